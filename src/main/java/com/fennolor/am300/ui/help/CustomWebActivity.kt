/*
 * Shows a web page in a WebView using the title, URL, method and parameters taken from the
 * launching intent's extras. With method "post" the parameter string is sent as the request body;
 * otherwise it is appended to the URL as a query string. The WebChromeClient moves fullscreen page
 * content into flVideo and forces landscape, and onConfigurationChanged switches window flags,
 * toolbar visibility and status bar styling between landscape fullscreen and portrait. mCustomView
 * and mCustomViewCallback are shared between show and hide, so only one custom view is shown at a
 * time. Back walks WebView history first, and onDestroy clears cookies and cache before destroying
 * the WebView.
 */
package com.fennolor.am300.ui.help

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.res.ResourcesCompat
import com.fennolor.am300.databinding.ActivityCustomWebBinding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import dagger.hilt.android.AndroidEntryPoint

/**
 * 自定义WebView加载，使用post方式时会携带参数
 */
@AndroidEntryPoint
class CustomWebActivity : Hilt_CustomWebActivity() {

    /**
     * These are the extras keys that initView reads. KnowledgeActivity sets only the title and
     * URL, so the method falls back to "get" and the params to empty.
     */
    companion object {
        const val WEB_TITLE = "web_title"
        const val WEB_URL = "web_url"
        const val WEB_METHOD = "web_method"
        const val WEB_PARAMS = "web_params"
    }
    /**
     * Holds the fullscreen view given by onShowCustomView; it is non-null only while that view is
     * attached to flVideo.
     */
    private var mCustomView: View? = null
    /**
     * Holds the callback from the same show request, which is called on hide so the WebView can
     * take back its content.
     */
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the portrait status bar style; the portrait branch of onConfigurationChanged
        // applies the same block again.
        statusBarOnly {
            // status bar color
            color = ResourcesCompat.getColor(resources, com.welsanex.module_common.R.color.common_bg, null)
            // status bar overlay
            fitWindow = true
            // status bar text color, true is black, false is white
            light = true
        }
    }
    override fun onBindLayout(): ActivityCustomWebBinding {
        return ActivityCustomWebBinding.inflate(layoutInflater)
    }

    override fun initViewObservable() {}

    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        )
        // When extras are missing, the values fall back to empty strings, or to "get" for the
        // method, so an intent without extras loads an empty URL.
        val bundle = intent.extras
        val title = bundle?.getString(WEB_TITLE) ?: ""
        val url = bundle?.getString(WEB_URL) ?: ""
        val method = bundle?.getString(WEB_METHOD) ?: "get"
        val params = bundle?.getString(WEB_PARAMS) ?: ""
        mBinding.webView.settings.apply {
            this.setSupportZoom(true)
            builtInZoomControls = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            allowContentAccess = true
            builtInZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
        }
        // clearCache(true) also removes disk-cached files, so the page is fetched again rather
        // than served from an earlier visit.
        mBinding.webView.clearCache(true)
        mBinding.webView.clearHistory()
        mBinding.webView.requestFocus()
        // Loading the URL here and returning true keeps every link inside this WebView instead of
        // handing it to another app.
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                view!!.loadUrl(url)
                return true
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // Only one custom view is shown at a time; a second request is dismissed at once
                // through its own callback.
                if (mCustomView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                mCustomView = view
                mCustomView?.visibility = View.VISIBLE
                mCustomViewCallback = callback
                mBinding.flVideo.addView(mCustomView)
                mBinding.flVideo.visibility = View.VISIBLE
                mBinding.flVideo.bringToFront() //设置全屏后直接顶到最前面即不会被webview遮挡
                // Landscape here pairs with the landscape branch of onConfigurationChanged, which
                // hides the toolbar and makes the window fullscreen.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                // A hide without a matching show returns early, so the callback and orientation
                // reset are not run twice.
                if (mCustomView == null) return
                mCustomView?.visibility = View.GONE
                mBinding.flVideo.removeView(mCustomView)
                mCustomView = null
                mBinding.flVideo.visibility = View.GONE
                // Any exception from the callback is swallowed so the orientation reset below
                // still runs.
                try {
                    mCustomViewCallback?.onCustomViewHidden()
                } catch (e: Exception) {
                }
                // UNSPECIFIED hands the orientation back to the system instead of forcing
                // portrait.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        mBinding.trainTbs.setTitle(title)
        // The comparison is exact and case-sensitive, so only "post" sends a body; any other
        // value, such as "POST", takes the GET path.
        if (method == "post") { // 如果是post方式的，将参数放在body里
            mBinding.webView.postUrl(url, params.toByteArray())
        } else { // get方式就将参数拼接在url后
            var mUrl = url
            if (params.isNotEmpty()) {
                // The params must already be encoded key=value pairs; for example, url "u" with
                // params "a=1&b=2" loads "u?a=1&b=2".
                mUrl = "$url?$params"
            }
            mBinding.webView.loadUrl(mUrl)
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Orientations other than landscape or portrait leave the window unchanged.
        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> { // 横屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) // 清除FLAG_FORCE_NOT_FULLSCREEN
                // 去掉应用的状态栏
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) // 只有在添加了FLAG_FULLSCREEN后，状态栏才会沉浸到底层
                mBinding.trainTbs.visibility = View.GONE
                statusBarOnly {
                    // status bar color
                    color = Color.TRANSPARENT
                    // status bar overlay
                    fitWindow = false
                    // status bar text color, true is black, false is white
                    light = false
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> { // 竖屏
                // Reverses the landscape branch and restores the same toolbar and status bar style
                // that onCreate sets.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) // 清除FLAG_FULLSCREEN
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                mBinding.trainTbs.visibility = View.VISIBLE
                statusBarOnly {
                    // status bar color
                    color = ResourcesCompat.getColor(resources, com.welsanex.module_common.R.color.common_bg, null)
                    // status bar overlay
                    fitWindow = true
                    // status bar text color, true is black, false is white
                    light = true
                }
            }
            else -> {}
        }
    }
    override fun onBackPressed() {
        // The activity closes only when the WebView has no earlier page to return to.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // CookieSyncManager.getInstance needs createInstance to have been called first. The
        // cookies are removed from the process-wide CookieManager, so other WebViews in the app
        // lose them too.
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        CookieSyncManager.getInstance().sync()
        // The client is detached and JavaScript is turned off before destroy(); the WebView must
        // not be used after that call.
        mBinding.webView.webChromeClient = null
        mBinding.webView.settings.javaScriptEnabled = false
        mBinding.webView.clearCache(true)
        mBinding.webView.destroy()
    }
}
