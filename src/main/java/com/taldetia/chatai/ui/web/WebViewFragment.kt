/*
 * Hosts one WebView that loads the URL passed in through the argument bundle built by newInstance.
 * onCreateView inflates the binding. onViewCreated then configures the settings and the client
 * before loading, so the JavaScript, storage and viewport flags already apply to the first
 * request. Link navigation is sent back into the same WebView.
 */
package com.taldetia.chatai.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taldetia.chatai.databinding.FragmentWebViewBinding
import me.yokeyword.fragmentation.SupportFragment

class WebViewFragment : SupportFragment() {

    companion object {
        fun newInstance(url: String) : WebViewFragment {
            var fragment = WebViewFragment()
            var bunlde = Bundle()
            bunlde.putString("url",url)
            fragment.arguments = bunlde
            return fragment
        }
    }

    private lateinit var binding:FragmentWebViewBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentWebViewBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        initData()
    }

    private fun initData() {
        var url = arguments?.getString("url")
        // The url argument must be present; newInstance is the path shown that sets it.
        binding.webview.loadUrl(url!!)
    }

    fun initWebView() {
        val webSettings: WebSettings = binding.webview.getSettings()
        //参数使用说明详见API文档
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // A wide viewport combined with overview mode starts pages zoomed out to fit the screen
        // width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        binding.webview.webViewClient = object :  WebViewClient() {
            // Returning true tells the WebView that the host handled the navigation, and reloading
            // the URL here keeps every followed link inside this view.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //使用WebView加载显示url
                binding.webview.loadUrl(url!!)
                //返回true
                return true
            }

        }
    }

}
