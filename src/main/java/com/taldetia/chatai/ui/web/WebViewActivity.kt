/*
 * Shows a web page under a custom title bar. start packs the title and URL into the launch Intent.
 * onCreate reads them back, sets the title text and hosts a WebViewFragment built from the URL in
 * the fragment container. The back icon closes the activity.
 */
package com.taldetia.chatai.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jaeger.library.StatusBarUtil
import com.taldetia.chatai.R
import com.taldetia.chatai.databinding.ActivityWebViewBinding
import me.yokeyword.fragmentation.SupportActivity

class WebViewActivity : SupportActivity() {

    private lateinit var binding:ActivityWebViewBinding

    companion object {
        fun start(context: Context,title:String,url:String) {
            var i = Intent(context, WebViewActivity::class.java)
            i.putExtra("url",url)
            i.putExtra("title",title)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Alpha 0 makes the status bar fully transparent over the title layout, and light mode
        // then draws the status bar icons dark.
        StatusBarUtil.setTranslucentForImageView(this,0, binding.layoutTitle)
        StatusBarUtil.setLightMode(this)
        binding.aivTitleLeft.setOnClickListener {
            finish()
        }
        var url = intent.getStringExtra("url")
        var title = intent.getStringExtra("title")
        binding.atvTitle.setText(title)
        // A url extra is required, because the non-null assertion throws if it is absent.
        loadMultipleRootFragment(R.id.fl_web_fragment_container,0,WebViewFragment.newInstance(url!!))

    }

}
