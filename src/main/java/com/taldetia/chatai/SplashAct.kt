/*
 * Shows a splash screen with a short countdown, then opens MainActivity and closes itself. The
 * countdown starts only after the privacy agreement has been accepted, which is a flag kept in
 * SharedPreferences. On first launch a dialog asks: agreeing saves the flag and starts the
 * countdown, declining finishes the activity, and its two links open the terms in WebViewActivity.
 */
package com.taldetia.chatai

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.taldetia.chatai.constants.SPConstants
import com.taldetia.chatai.databinding.ActSplashBinding
import com.taldetia.chatai.dialog.PrivacyAgreementDialog
import com.taldetia.chatai.ui.main.MainActivity
import com.taldetia.chatai.ui.web.WebViewActivity
import java.util.Timer
import java.util.TimerTask

class SplashAct : AppCompatActivity() {
    private lateinit var binding: ActSplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkPrivacyAgreement()
    }

    private fun checkPrivacyAgreement() {
        if (SPUtils.getInstance().getBoolean(SPConstants.PRIVACY_AGREEMENT)) {
            startTimer()
        } else {
            // 展示隐私协议
            val dialog = PrivacyAgreementDialog.newInstance()
            // If no dialog is returned, neither the dialog nor the countdown runs.
            if (dialog != null) {
                dialog.setAgreeListener(object : PrivacyAgreementDialog.AgreeListener {
                    override fun onAgree() {
                        // Saving the flag first means later launches go straight to the countdown
                        // in checkPrivacyAgreement.
                        SPUtils.getInstance().put(SPConstants.PRIVACY_AGREEMENT, true)
                        startTimer()
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onDisAgree() {
                        finish()
                    }

                    override fun jumpUserProtocol() {
                        WebViewActivity.start(
                            dialog.requireContext(),
                            "用户协议",
                            "https://app.example/h5/userAgreement.html"
                        )
                    }

                    override fun jumpPrivacyAgreement() {
                        WebViewActivity.start(
                            dialog.requireContext(),
                            "隐私政策",
                            "https://app.example/h5/privacy.html"
                        )
                    }

                })
                dialog.show(supportFragmentManager, "privacy_agreement")
            }
        }
    }

    private fun startTimer() {

        val period: Long = 1000 // 每1000ms执行一次
        // Ticks run at 0 ms and 1000 ms. The first shows "2s" and leaves count at 1, and the
        // second shows "1s" and leaves 0, which opens MainActivity about one second in.
        var count: Long = 2

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {

                // Timer ticks on its own thread, so the view update and the count change are
                // posted to the UI thread, where they run one after another.
                runOnUiThread {
                    binding.atvTime.text = "${count--}s"
                    if (count <= 0) {
                        startIntent()
                        // Cancelling the timer stops further ticks, so MainActivity is started
                        // once, and ends the timer's thread.
                        timer.cancel()
                    }
                }
            }
        }, 0, period)
    }

    private fun startIntent() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps the splash out of the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
