/*
 * Binds each VipBean to a plan card showing the name, the current price, the price per day and the
 * original price struck through. The selected plan gets a highlighted background. Per-item margins
 * give the first card a wider start gap and the last card an end gap.
 */
package com.taldetia.chatai.ui.vip

import android.graphics.Paint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.VipBean
import android.view.View

class VipAdapter(layoutRes: Int, var dataList: MutableList<VipBean>) :
    BaseQuickAdapter<VipBean, BaseViewHolder>(layoutRes, dataList) {

    override fun convert(holder: BaseViewHolder, item: VipBean) {
        holder.setText(R.id.atv_vip_name, item.name)
        holder.setText(R.id.atv_vip_now_price, item.nowPrice)
        holder.setText(R.id.atv_vip_day_price, "${item.dayPrice}元/天")
        holder.setText(R.id.atv_vip_price, "¥${item.price}")
        // Hides the extra-payment label when isMaxSelected is true and shows it otherwise.
        holder.setGone(R.id.atv_more_pay, item.isMaxSelected)
        holder.getView<AppCompatTextView>(R.id.atv_vip_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG

        holder.getView<View>(R.id.view_bg)
            .setBackgroundResource(if (item.selected) R.drawable.shape_g_fef0b3_f3d192_16 else R.drawable.shape_ffffff_16)

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Recomputed on every bind because recycled views keep their earlier params. A holder
        // moved from position 0 to position 2 must drop from 24dp back to 10dp.
        layoutParams.marginStart = if (holder.absoluteAdapterPosition == 0) {
            ConvertUtils.dp2px(24f)
        } else {
            ConvertUtils.dp2px(10f)
        }
        layoutParams.marginEnd = if (holder.absoluteAdapterPosition == dataList.size - 1) {
            ConvertUtils.dp2px(22f)
        } else {
            ConvertUtils.dp2px(0f)
        }
        holder.itemView.layoutParams = layoutParams
    }
}
