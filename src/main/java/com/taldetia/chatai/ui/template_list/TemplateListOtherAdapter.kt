/*
 * Binds each TemplateBean of a category grid to one cell by setting its title text and its icon
 * image. The fragment supplies the cell layout and handles the clicks.
 */
package com.taldetia.chatai.ui.template_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.TemplateBean

class TemplateListOtherAdapter(layoutRes: Int, dataList: MutableList<TemplateBean>) :
    BaseQuickAdapter<TemplateBean, BaseViewHolder>(layoutRes, dataList) {

    override fun convert(holder: BaseViewHolder, item: TemplateBean) {
        holder.setText(R.id.atv_content, item.title)
        holder.setImageResource(R.id.aiv_title, item.resourceId)
    }
}
