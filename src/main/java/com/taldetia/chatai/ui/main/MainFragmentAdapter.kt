/*
 * Supplies a pager with one page per entry in mTitles: position 0 builds a new template-list
 * fragment and any other position builds a new mine fragment, while the page count and titles come
 * from mTitles.
 */
package com.taldetia.chatai.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.taldetia.chatai.ui.mine.MineFragment
import com.taldetia.chatai.ui.template_list.TemplateListFragment

class MainFragmentAdapter(fm: FragmentManager, private val mTitles: Array<String>) :
    FragmentPagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            return TemplateListFragment.newInstance()
        } else {
            return MineFragment.newInstance()
        }
    }

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
