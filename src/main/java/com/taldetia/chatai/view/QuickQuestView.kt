/*
 * A card that shows a titled list of quick questions and reports which one the user taps. Title
 * text, title icon, description, show-more flag and top background are read from XML attributes
 * once during construction, and the layout is attached right after. setData applies the title
 * fields and builds a vertical list with QuickQuestionAdapter over the given list.
 * notifyDataChanged refreshes that list after it is edited in place. setCallBack must run before
 * any item is tapped, since the click handler reads the lateinit callback.
 */
package com.taldetia.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.ChatHeadQuestionBean
import com.taldetia.chatai.callback.OneResultListener
import com.taldetia.chatai.databinding.ItemChatQuickQuestBinding

class QuickQuestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding:ItemChatQuickQuestBinding

    private lateinit var callback: OneResultListener<ChatHeadQuestionBean.QuestionBea,Any>

    private var mView:View? = null

    var mTopBackGround:Int = 1
    var mTitleResId:Int = 1
    var mTitle:String = ""
    var mDesc:String = ""
    var mShowMore:Boolean = false

    init {
        //得到属性集合
        val typeArr =
            context.obtainStyledAttributes(attrs, R.styleable.QuickQuestView)
        //得到自定义属性的个数
        val indexCount = typeArr.indexCount
        // 通过循环进行解析属性
        for (i in 0 until indexCount) {
            // 为了解析，首先要拿到索引值
            when (typeArr.getIndex(i)) {
                R.styleable.QuickQuestView_desc -> {
                    mDesc = typeArr.getString(R.styleable.QuickQuestView_desc).toString()
                }
                R.styleable.QuickQuestView_showmore -> {
                    mShowMore = typeArr.getBoolean(R.styleable.QuickQuestView_showmore,false)
                }
                R.styleable.QuickQuestView_title -> {
                    mTitle = typeArr.getString(R.styleable.QuickQuestView_title).toString()
                }
                R.styleable.QuickQuestView_title_res -> {
                    mTitleResId = typeArr.getResourceId(R.styleable.QuickQuestView_title_res,R.mipmap.ic_font_3)
                }
                R.styleable.QuickQuestView_top_background -> {
                    mTopBackGround = typeArr.getResourceId(R.styleable.QuickQuestView_top_background,R.drawable.shape_e4c835_2_bea000_top_12)
                }
            }
        }
        // Recycling returns the TypedArray to its pool, so it must not be read after this line.
        typeArr.recycle();
        initView()
    }

    private fun initView() {
        binding = ItemChatQuickQuestBinding.inflate(LayoutInflater.from(context))
        // Clearing first leaves the inflated root as the only child.
        removeAllViews()
        addView(binding.root)
    }

    public fun setData(dataList:MutableList<ChatHeadQuestionBean.QuestionBea>) {
        binding.atvTitle.setText(mTitle)
        binding.aivTitle.setImageResource(mTitleResId)
        binding.atvDesc.setText(mDesc)
            //设置item
        binding.rcv.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = QuickQuestionAdapter(R.layout.item_chat_quick_quest_content,dataList).apply {
                // The click passes on the item at the tapped position, taken from the same list
                // the adapter displays.
                setOnItemClickListener { adapter, view, position ->
                    callback.callBack(dataList[position])
                }
            }
        }
    }

    public fun setCallBack(callBack:OneResultListener<ChatHeadQuestionBean.QuestionBea,Any>) {
        callback = callBack
    }

    fun notifyDataChanged() {
        // Does nothing when setData has not yet installed an adapter.
        binding.rcv?.adapter?.let {
            it.notifyDataSetChanged()
        }
    }

}
