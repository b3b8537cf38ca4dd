/*
 * Binds each quick question's text into a row and hides the divider view on the last row only. The
 * list therefore shows separators between items but not after the final one.
 */
package com.taldetia.chatai.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.ChatHeadQuestionBean

class QuickQuestionAdapter(layoutRes:Int, var dataList: MutableList<ChatHeadQuestionBean.QuestionBea>) :
    BaseQuickAdapter<ChatHeadQuestionBean.QuestionBea, BaseViewHolder>(layoutRes,dataList) {

    override fun convert(holder: BaseViewHolder, item: ChatHeadQuestionBean.QuestionBea) {
        holder.setText(R.id.atv_title,item.question)
        // With 3 items, only position 2 matches size minus 1 and has its divider set to gone;
        // positions 0 and 1 keep theirs visible.
        if (holder.bindingAdapterPosition == (dataList.size-1)) {
            holder.setGone(R.id.view_split,true)
        } else {
            holder.setGone(R.id.view_split,false)
        }
    }
}
