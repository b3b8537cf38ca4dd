/*
 * Binds each MineGridBean's icon and name into the item layout. Row clicks are handled by the
 * caller through setOnItemClickListener, not here.
 */
package com.taldetia.chatai.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.MineGridBean

class MineGridAdapter(layoutRes: Int, dataList: MutableList<MineGridBean>) :
    BaseQuickAdapter<MineGridBean, BaseViewHolder>(layoutRes, dataList) {


    override fun convert(holder: BaseViewHolder, item: MineGridBean) {
        holder.setImageResource(R.id.aiv_top, item.iconRes)
        holder.setText(R.id.atv_content, item.name)
    }
}
