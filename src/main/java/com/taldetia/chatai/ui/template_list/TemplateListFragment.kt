/*
 * Shows the template screen as a top grid plus three titled category grids, each three columns
 * wide, filled from the fixed lists in TemplateConstants. onCreateView inflates the binding, and
 * onViewCreated then builds every grid from it. Each tap checks the login state at that moment. A
 * logged-in user is sent to the template detail screen with the tapped item, and anyone else is
 * sent to the login screen.
 */
package com.taldetia.chatai.ui.template_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.TemplateBean
import com.taldetia.chatai.constants.TemplateConstants
import com.taldetia.chatai.databinding.FragTemplateListBinding
import com.taldetia.chatai.databinding.LayoutTemplateListType1Binding
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.template_detail.TempDetailAct
import com.taldetia.chatai.util.UserInfoManager
import me.yokeyword.fragmentation.SupportFragment
import androidx.lifecycle.ViewModelProvider

/**
 * 模板列表
 */
class TemplateListFragment : SupportFragment() {
    /**
     * Assigned in onCreateView and read from onViewCreated on, so using it before onCreateView
     * runs throws because it is lateinit.
     */
    private lateinit var binding: FragTemplateListBinding
    private lateinit var viewModel: TemplateViewModel

    companion object {
        fun newInstance() = TemplateListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragTemplateListBinding.inflate(inflater)
        return binding.root
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TemplateViewModel::class.java)

        initTop()
        // Each category gets its own list built by toMutableList. The adapter and the click
        // handler both index that list by position, and the icon and title label the section
        // header.
        initCategoryList(binding.layoutFont, TemplateConstants.fontDataList.toMutableList(), R.mipmap.ic_font, "文字工作")
        initCategoryList(binding.layoutMusic, TemplateConstants.musicDataList.toMutableList(), R.mipmap.ic_music, "诗词歌赋")
        initCategoryList(binding.layoutOther, TemplateConstants.otherDataList.toMutableList(), R.mipmap.ic_other, "其他")
    }

    /**
     * 分类模板列表
     */
    private fun initCategoryList(layout: LayoutTemplateListType1Binding, dataList: MutableList<TemplateBean>, titleRes: Int, title: String) {
        layout.aivTitle.setImageResource(titleRes)
        layout.atvTitle.text = title

        layout.rcv.apply {
            setHasFixedSize(true)
            // Turned off so this grid does not consume nested scroll events and leaves scrolling
            // to its parent.
            isNestedScrollingEnabled = false
            isFocusable = false
            // Three cells per row, so seven templates would fill rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(activity, 3)
            adapter = TemplateListOtherAdapter(R.layout.item_pic_and_font_line_template, dataList).apply {
                // The adapter's reported position indexes dataList. Because login is checked on
                // every tap, logging in later takes effect without rebuilding the grid.
                this.setOnItemClickListener { _, _, position ->
                    if (UserInfoManager.isLogin()) {
                        TempDetailAct.newInstance(this.context, dataList[position])
                    } else {
                        startActivity(Intent(requireContext(), LoginAct::class.java))
                    }
                }
            }
        }
    }

    /**
     * 置顶布局
     */
    private fun initTop() {
        binding.rcvTop.layoutManager = GridLayoutManager(activity, 3)
        binding.rcvTop.adapter =
            TemplateListTopAdapter(R.layout.item_template_top, TemplateConstants.topDataList.toMutableList()).apply {
                this.setOnItemClickListener { _, _, position ->
                    if (UserInfoManager.isLogin()) {
                        // Reads the item from TemplateConstants.topDataList by position. The
                        // adapter was given a copy of that list with the same order.
                        TempDetailAct.newInstance(this.context, TemplateConstants.topDataList[position])
                    } else {
                        startActivity(Intent(requireContext(), LoginAct::class.java))
                    }
                }
            }
    }
}
