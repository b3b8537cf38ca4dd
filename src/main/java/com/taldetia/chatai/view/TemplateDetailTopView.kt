/*
 * Builds the top section of a template detail screen: a question box with a character counter, and
 * one row per template parameter. setData stores the template and callback, then adds either a
 * tag-choice row or a text-input row for each parameter. Both row types write the user's choice
 * straight into that parameter's finalValue. On submit, the trimmed question text is copied into
 * the "question" parameter and handed to the callback.
 */
package com.taldetia.chatai.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.TemplateBean
import com.taldetia.chatai.bean.TemplateParamBean
import com.taldetia.chatai.callback.OneResultListener
import com.taldetia.chatai.databinding.ItemTemplateDetailInputBinding
import com.taldetia.chatai.databinding.ItemTemplateDetailTagListBinding
import com.taldetia.chatai.databinding.ItemTemplateTagBinding
import com.taldetia.chatai.databinding.LayoutTemplateDetailTopBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class TemplateDetailTopView : FrameLayout {
    private lateinit var binding: LayoutTemplateDetailTopBinding
    /**
     * Both lateinit fields are assigned only in setData, so a submit click before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: OneResultListener<String, Any>
    private lateinit var templateBean: TemplateBean

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        binding = LayoutTemplateDetailTopBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.atvClearEt.setOnClickListener {
            binding.etQuestion.setText("")
        }
        binding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter reports the current length only and does not cap input, e.g. 12
                // characters show "12/100".
                binding.atvCount.text = "${s?.length ?: 0}/100"
            }
        })
        binding.atvSubmit.setOnClickListener {
            // Only the first parameter whose tagName is "question" receives the trimmed text, and
            // nothing is written if none matches. The callback is still invoked with the same
            // trimmed string either way.
            templateBean.paramBeanList.filter { it.tagName == "question" }.firstOrNull()?.apply {
                tagValue = binding.etQuestion.text?.trim()?.toString() ?: ""
            }

            callBack.callBack((binding.etQuestion.text ?: "").toString().trim())
        }
    }

    fun setData(templateBean: TemplateBean, callBack: OneResultListener<String, Any>) {
        this.callBack = callBack
        this.templateBean = templateBean
        binding.atvQuestTips.text = "你想写关于什么的${templateBean.title}"

        // A tagValue containing "|" is treated as a list of choices, e.g. "short|long" gives two
        // tags. Any other value becomes an editable field prefilled with that value.
        templateBean.paramBeanList.forEach {
            if (it.tagValue.contains("|")) {
                addTagListView(it)
            } else {
                addInputView(it)
            }
        }
    }

    private fun addTagListView(templateParamBean: TemplateParamBean) {
        val tagListBinding = ItemTemplateDetailTagListBinding.inflate(LayoutInflater.from(context))
        binding.llParams.addView(tagListBinding.root)
        tagListBinding.atvTagName.text = templateParamBean.tagTip

        // Each piece between bars becomes one tag, with positions matching the adapter's positions
        // used below.
        val tagList = templateParamBean.tagValue.split("|")
        tagListBinding.flowlayout.apply {
            adapter = object : TagAdapter<String>(tagList) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val binding = ItemTemplateTagBinding.inflate(LayoutInflater.from(this@TemplateDetailTopView.context))
                    binding.atvContent.text = tagList[position]
                    return binding.root
                }

                // The selection state comes from the flow layout, and these overrides only swap
                // the background drawable to show it.
                override fun onSelected(position: Int, view: View?) {
                    super.onSelected(position, view)
                    view?.setBackgroundResource(R.drawable.shape_template_detail_tag_selected)
                }

                override fun unSelected(position: Int, view: View?) {
                    super.unSelected(position, view)
                    view?.setBackgroundResource(R.drawable.shape_template_detail_tag_normal)
                }
            }

            // finalValue changes only when a tag is tapped, so it keeps whatever the bean already
            // held until the user picks one.
            setOnTagClickListener { view, position, parent ->
                templateParamBean.finalValue = tagList[position]
                true
            }
        }
    }

    private fun addInputView(templateParamBean: TemplateParamBean) {
        val inputBinding = ItemTemplateDetailInputBinding.inflate(LayoutInflater.from(context))
        binding.llParams.addView(inputBinding.root)
        inputBinding.atvTagName.text = templateParamBean.tagTip
        // The prefill runs before the watcher is attached, so finalValue is not set from tagValue
        // here, only after the user edits the field.
        inputBinding.etContent.setText(templateParamBean.tagValue)
        inputBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                templateParamBean.finalValue = s?.trim()?.toString() ?: ""
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * Setting empty text fires the question watcher, which resets the counter to "0/100".
     */
    fun clearEt() {
        binding.etQuestion.setText("")
        binding.etQuestion.clearFocus()
    }
}
