/*
 * Binds each pinned TemplateBean to a top-grid cell that shows only its image and no title text.
 * The cell layout and click handling come from the fragment.
 */
package com.taldetia.chatai.ui.template_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.TemplateBean

class TemplateListTopAdapter(layoutRes: Int, dataList: MutableList<TemplateBean>) :
    BaseQuickAdapter<TemplateBean, BaseViewHolder>(layoutRes, dataList) {

    override fun convert(holder: BaseViewHolder, item: TemplateBean) {
        holder.setImageResource(R.id.aiv_content, item.resourceId)
    }
}
