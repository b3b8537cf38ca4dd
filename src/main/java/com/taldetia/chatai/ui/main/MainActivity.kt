/*
 * Hosts the two-tab home screen. onCreate builds the view, attaches or recovers the template-list
 * and mine fragments, wires the buttons, checks for an upgrade and opens login when no user is
 * signed in. Tab clicks go through changeFrag, which shows the chosen fragment and hides the one
 * at currentIndex, so mFragments and currentIndex must stay in step. Each onResume fetches the
 * user profile again, merges it into the cached user, stores it as JSON and reloads
 * UserInfoManager.
 */
package com.taldetia.chatai.ui.main

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.taldetia.chatai.R
import com.taldetia.chatai.constants.SPConstants
import com.taldetia.chatai.databinding.ActivityMainBinding
import com.taldetia.chatai.dialog.UpdateDialog
import com.taldetia.chatai.entity.UpdateEntity
import com.taldetia.chatai.entity.User2Entity
import com.taldetia.chatai.ui.chat_ai.ChatAiAct
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.mine.MineFragment
import com.taldetia.chatai.ui.setting.AccountActivity
import com.taldetia.chatai.ui.template_list.TemplateListFragment
import com.taldetia.chatai.util.UserInfoManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @Description:首页
 */
class MainActivity : SupportActivity() {

    private lateinit var binding: ActivityMainBinding
    private var templateListFragment: TemplateListFragment? = null

    /**
     * Slot 0 holds the template list and slot 1 the mine fragment; these are the indices the tab
     * clicks pass to changeFrag.
     */
    private val mFragments = arrayOfNulls<SupportFragment>(2)
    /**
     * Index of the fragment now shown; it starts at 0, so the template list is the first visible
     * tab.
     */
    private var currentIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
        StatusBarUtil.setLightMode(this)
        initFragments()
        setOnClick()
        getUpdate()
        UserInfoManager.getUserInfo()
        // Login is started on top of this activity rather than replacing it, so the home screen
        // stays in the back stack.
        if (!UserInfoManager.isLogin()) {
            startActivity(Intent(this, LoginAct::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // The map stays empty, so the request body is an empty JSON object with no parameters.
        val map = mutableMapOf<String, Any>()
        EasyHttp.post("api/user/selectUserInfo")
            .requestBody(
                RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map))
            ).execute(object :
                SimpleCallBack<User2Entity>() {
                override fun onError(e: ApiException?) {
                }

                override fun onSuccess(t: User2Entity?) {
                    // Server fields are copied onto the stored user object instead of replacing
                    // it, so any field not listed below keeps its cached value.
                    val info: User2Entity = UserInfoManager.getUserInfo()
                    info.createTime = t?.createTime
                    info.updateTime = t?.updateTime
                    // gender falls back to 0 when the response is null; the other fields become
                    // null.
                    info.gender = t?.gender ?: 0
                    info.head = t?.head
                    info.id = t?.id
                    info.nickName = t?.nickName
                    info.openId = t?.openId
                    info.phone = t?.phone
                    info.status = t?.status
                    info.unionId = t?.unionId
                    info.uuid = t?.uuid
                    info.userVipLimitInfoDTO = t?.userVipLimitInfoDTO
                    // The merged user is saved under USER_INFO before reloadUserInfo is called.
                    SPUtils.getInstance().put(SPConstants.USER_INFO, GsonUtils.toJson(info))
                    UserInfoManager.reloadUserInfo()
                }
            })
    }


    /**
     * 获取是否需要升级
     */
    private fun getUpdate() {
        EasyHttp.get("api/upgrade/info")
            .execute(object : SimpleCallBack<UpdateEntity>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

                override fun onSuccess(t: UpdateEntity?) {
                    // Only a nonzero upgradeType opens the dialog, which receives the whole
                    // response.
                    if (t!!.upgradeType != 0) {
                        UpdateDialog().apply {
                            updateEntity = t
                            show(this@MainActivity.supportFragmentManager, AccountActivity::class.java.simpleName)
                        }
                    }
                }
            })
    }

    private fun setOnClick() {
        binding.aivChatAi.setOnClickListener {
            // Chat needs a signed-in user; otherwise this click opens login instead.
            if (UserInfoManager.isLogin()) {
                ChatAiAct.newInstance(this)
            } else {
                startActivity(Intent(this, LoginAct::class.java))
            }
        }
        //我的页面
        binding.aivMine.setOnClickListener {
            // Switches to slot 1 and swaps both icons so that only the mine tab looks selected.
            changeFrag(1)
            binding.aivMine.setImageResource(R.mipmap.ic_tab_mine)
            binding.atvTemplateChat.setImageResource(R.mipmap.ic_tab_template_unselected)
        }
        //AI模板
        binding.atvTemplateChat.setOnClickListener {
            changeFrag(0)
            binding.aivMine.setImageResource(R.mipmap.ic_tab_mine_unselected)
            binding.atvTemplateChat.setImageResource(R.mipmap.ic_tab_template)
        }
    }

    private fun changeFrag(index: Int) {
        // For example, from currentIndex 0, changeFrag(1) shows mFragments[1], hides mFragments[0]
        // and sets currentIndex to 1.
        showHideFragment(mFragments[index], mFragments[currentIndex])
        currentIndex = index
    }


    private fun initFragments() {
        // A fragment found here means the activity is being recreated, so the existing instances
        // are reused instead of loading new roots that would duplicate them.
        var firstFragment = findFragment(TemplateListFragment::class.java)
        if (firstFragment == null) {
            mFragments[0] = TemplateListFragment.newInstance()
            mFragments[1] = MineFragment.newInstance()
            // Both fragments are loaded into the container at once, with the one at currentIndex
            // visible.
            loadMultipleRootFragment(
                R.id.fl_tab_container, currentIndex,
                mFragments[0],
                mFragments[1]
            )
        } else {
            // 恢复时复用已存在的Fragment
            mFragments[0] = firstFragment
            mFragments[1] = findFragment(MineFragment::class.java)
        }
    }

}
