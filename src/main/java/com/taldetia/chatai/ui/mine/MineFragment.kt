/*
 * Shows the "mine" screen: a header with the user's name, avatar and VIP status, plus a
 * three-column grid of fixed entries. onViewCreated wires the click handlers once.
 * onSupportVisible re-reads UserInfoManager each time the fragment is shown, so the header tracks
 * the latest login and VIP state. Most click paths send logged-out users to LoginAct instead of
 * their target. The socket callbacks only write to the log.
 */
package com.taldetia.chatai.ui.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.taldetia.chatai.R
import com.taldetia.chatai.bean.MineGridBean
import com.taldetia.chatai.constants.HeaderConstants
import com.taldetia.chatai.databinding.FragMineBinding
import com.taldetia.chatai.dialog.VipConfirmDialog
import com.taldetia.chatai.ui.kefu.KeFuActivity
import com.taldetia.chatai.ui.login.LoginAct
import com.taldetia.chatai.ui.setting.AccountActivity
import com.taldetia.chatai.ui.web.WebViewActivity
import com.taldetia.chatai.util.UserInfoManager
import com.taldetia.chatai.websocket.IReceiveMessage
import me.yokeyword.fragmentation.SupportFragment

class MineFragment : SupportFragment(), IReceiveMessage {
    private lateinit var binding: FragMineBinding
    /**
     * An entry with a non-empty url opens that page in a web view; an entry with an empty url acts
     * only through its type, and type 1 leads to KeFuActivity.
     */
    private val gridList: MutableList<MineGridBean> = mutableListOf(
        MineGridBean(1, "在线客服", "", R.mipmap.ic_mine_grid1),
        MineGridBean(2, "使用教程", "https://www.app-site.example/h5/useHelp.html", R.mipmap.ic_mine_grid2),
        MineGridBean(3, "隐私政策", "https://www.app-site.example/h5/privacy.html", R.mipmap.ic_mine_grid3),
        MineGridBean(4, "用户协议",  "https://www.app-site.example/h5/userAgreement.html", R.mipmap.ic_mine_grid4),
        MineGridBean(5, "关于我们","https://www.app-site.example/h5/app.html", R.mipmap.ic_mine_grid5),
    )


    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragMineBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.aivOpenVipNotice.setOnClickListener {
            VipConfirmDialog().show(childFragmentManager,"VipConfirmDialog")
        }

        binding.aivMore.setOnClickListener {
            // Logged-in users go to AccountActivity; everyone else goes to LoginAct.
            if (UserInfoManager.isLogin()){
                startActivity(Intent(activity, AccountActivity::class.java))
            }else{
                startActivity(Intent(activity,LoginAct::class.java))
            }
        }

        binding.rcv.layoutManager = GridLayoutManager(activity, 3)
        val adapter = MineGridAdapter(R.layout.item_mine_grid, gridList)
        // The position indexes gridList directly, because it is the same list the adapter was
        // given, so positions match the rows shown.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = gridList[position]
            // The url is checked before the type: entry 2 opens its page, while entry 1 has an
            // empty url and falls through to the login check. An entry with an empty url and a
            // type other than 1 does nothing.
            if (item.url.isNotEmpty()) {
                WebViewActivity.start(requireContext(), item.name, item.url)
            } else if (item.type == 1) {
                if (UserInfoManager.isLogin()) {
                    startActivity(Intent(activity, KeFuActivity::class.java))
                } else {
                    startActivity(Intent(activity, LoginAct::class.java))
                }
            }
        }
        binding.rcv.adapter = adapter

        binding.aivHavor.setOnClickListener {
            // Tapping the avatar only acts when logged out; for a logged-in user it does nothing.
            if (!UserInfoManager.isLogin()){
                startActivity(Intent(activity,LoginAct::class.java))
            }
        }

    }

    /**
     * Runs on every return to this screen, so coming back from LoginAct or AccountActivity
     * refreshes the header.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val userInfo = UserInfoManager.getUserInfo()
        // The name falls back from nickName to phone to a fixed placeholder. An empty nickName
        // with a phone set shows the phone, and a null userInfo shows the placeholder.
        var userName = userInfo?.nickName
        if (userName.isNullOrEmpty()){
            userName = userInfo?.phone
        }
        if (userName.isNullOrEmpty()){
            userName = "未登录"
        }
        // Only an explicit vip == true shows the end date; a null userInfo, DTO or flag counts as
        // non-member.
        binding.atvTips.text = if (userInfo?.userVipLimitInfoDTO?.vip == true){
            "${userInfo?.userVipLimitInfoDTO?.endDate}到期"
        } else "您暂时还不是会员"

        binding.atvName.text = userName
        // The open-VIP button is hidden only for members, so logged-out users also see it.
        binding.aivOpenVipNotice.visibility = if (userInfo?.userVipLimitInfoDTO?.vip == true){
            View.GONE
        }else View.VISIBLE

        if (UserInfoManager.isLogin()) {

            // Remote avatars are loaded by URL; otherwise the head value is a key of a bundled avatar
            if (userInfo?.head?.startsWith("http") == true || userInfo?.head?.startsWith("https") == true) {
                Glide.with(this)
                    .load(UserInfoManager.getUserInfo()?.head)
                    .into(binding.aivHavor)
            } else {
                // A null head becomes an empty key, and any key missing from headerMap falls back
                // to head_1.
                val key = userInfo?.head?:""
                val resId = HeaderConstants.headerMap[key]
                if (resId!=null){
                    binding.aivHavor.setImageResource(resId)
                }else{
                    binding.aivHavor.setImageResource(R.mipmap.head_1)
                }
            }
        } else {
            // Logged-out users always get this default avatar, whatever head value is stored.
            binding.aivHavor.setImageResource(R.mipmap.ic_rob_round)
        }
    }


    /**
     * Logs the socket callbacks and changes no UI.
     */
    override fun onConnectSuccess() {
        Log.e("lxxx", "onConnectSuccess")
    }

    override fun onMessage(msg: String) {
        Log.e("lxxx", "onMessage --- $msg")
    }

    override fun onClose() {
        Log.e("lxxx", "onClose")
    }

    override fun onConnectFailed() {
        Log.e("lxxx", "onConnectFailed")

    }
}
