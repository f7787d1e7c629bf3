/*
 * Shows a WebView that loads the URL given in the intent's "key_url" extra, with a title bar that
 * shows the page title and a back action that steps through the WebView history before leaving the
 * screen. A JS bridge named "playlet" is removed and then added back only when a page's scheme,
 * host and port match the "key_base_url" domain. This check runs when the activity loads a URL, on
 * each page start and on each main-frame navigation. Image file-chooser requests go to the system
 * photo picker. The chosen Uri, or a file path from the view model's imagePath, goes back to the
 * page through the stored filePathCallback. The lifecycle overrides pause, resume and tear down
 * the WebView.
 */
package com.md.playlet.feature.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import java.io.File
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.common.databinding.ActivityWebBinding
import com.md.playlet.feature.common.viewmodel.WebViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.web.WebJsBridge
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding, WebViewModel>() {

    /**
     * Holds the callback from the latest onShowFileChooser call. Both the photo picker result and
     * the imagePath observer deliver to it, and a null result is passed on as a null array.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override val viewModel: WebViewModel by viewModels()

    private var webView: WebView? = null

    var headerVisible: Boolean = false

    var footerVisible: Boolean = false

    /**
     * Calls the generated static inflate(LayoutInflater) by reflection. LazyThreadSafetyMode.NONE
     * adds no locking, so the first read must not race across threads.
     */
    private val binding: ActivityWebBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebBinding
    }

    /**
     * Only a new intent replaces the activity's intent and reloads. The first load happens at the
     * end of initView.
     */
    override fun handleIntent(intent: Intent?, isNew: Boolean) {
        if (isNew) {
            setIntent(intent)
            loadUrl()
        }
    }

    override val contentBinding: ActivityWebBinding get() = binding

    override fun initObservers() {
    }

    override fun initListeners() {
        viewModel.imagePath.observe(this) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(Uri.fromFile(File(it))) })
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // The WebView is built in code and added to the binding root at full size, so the layout
        // itself does not declare it.
        webView = WebView(this@WebActivity).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Colour int 0 is fully transparent, so the root's background shows until the page paints.
        webView?.setBackgroundColor(0)
        binding.root.addView(webView)

        // Goes back in web history while there is some, and only then calls the activity's goBack.
        titleBarLayout.setLeftIconClickListener {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                goBack()
            }
        }

        WebView.setWebContentsDebuggingEnabled(false)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // The launcher is created here so that onShowFileChooser can start it. A cancelled pick
        // gives a null Uri, which reaches the page as a null array.
        pickMediaLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        }

        webView?.run {
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

            settings.run {
                setSupportZoom(true)
                builtInZoomControls = true
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                displayZoomControls = false

                // Fall back to the cache when no network is available
                val connectivityManager = this@WebActivity.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
                // The cache mode is decided once, at setup. For example, with no active network it
                // becomes LOAD_CACHE_ELSE_NETWORK, and that mode stays even if the network comes
                // back later.
                cacheMode = if (networkInfo != null && networkInfo.isAvailable) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_CACHE_ELSE_NETWORK
                }

                setAllowFileAccess(false)
                setDomStorageEnabled(true)
                setLoadWithOverviewMode(true)
                useWideViewPort = true
            }

            webChromeClient = object : WebChromeClient() {

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Skips title updates that arrive after the activity has begun finishing or
                    // was destroyed.
                    if (!isFinishing && !isDestroyed && !title.isNullOrEmpty()) {
                        titleBarLayout.setTitle(title)
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ): Boolean {
                    this@WebActivity.filePathCallback = filePathCallback

                    val mimeType =
                        fileChooserParams?.acceptTypes?.firstOrNull { it.startsWith("image/") }

                    val onlyImg = !mimeType.isNullOrEmpty()

                    if (onlyImg) {
                        pickMediaLauncher?.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    }
                    return onlyImg
                }
            }

            //加载
            webViewClient = object : WebViewClient() {

                // A page that leaves the app's server loses the bridge, and one that comes back to it
                // gets it again; the WebView goes on loading the page either way.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Subframe navigations do not change the bridge. Returning false lets the
                    // WebView load the URL itself.
                    if (request.isForMainFrame) exposeBridgeFor(request.url.toString())
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Runs the same origin check for loads that do not pass through
                    // shouldOverrideUrlLoading, such as the first loadUrl and redirects.
                    exposeBridgeFor(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Errors from subresources such as images or scripts are ignored. Only a
                    // failed main page hides and clears the view.
                    if (!request.isForMainFrame) {
                        return
                    }
                    view.visibility = View.GONE
                    view.stopLoading()
                    view.clearView()
                    val connectivityManager = this@WebActivity.applicationContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
                    // The toast only appears when no network is available. With a network, the
                    // error leaves the view hidden and says nothing.
                    if (networkInfo != null && networkInfo.isAvailable) {
                        return
                    }
                    showToast(R.string.net_disconnect_check)
                }
            }

            setDownloadListener(WebDownloadListener(this@WebActivity))
        }

        //加载
        loadUrl()
    }

    /**
     * The base class's home-page flag comes from headerVisible.
     */
    override fun isHomePage(): Boolean = headerVisible

    override fun isMainActivity(): Boolean = footerVisible

    private fun loadUrl() {
        // A missing extra means nothing is loaded and the WebView stays blank.
        val url = intent.getStringExtra("key_url")

        logVerbose("loadUrl: $url")
        if (url != null) {
            // The bridge is decided from the target URL before loading, so the first page sees the
            // right interface set.
            exposeBridgeFor(url)
            webView?.loadUrl(url)
        }
    }

    /** The JS bridge is only for pages of the app's own server (the key_base_url address). */
    private fun exposeBridgeFor(url: String?) {
        val server = RetrofitUrlManager.getInstance().fetchDomain("key_base_url")
        val page = url?.toHttpUrlOrNull()
        // Removing first ensures that a page from another origin never keeps a bridge added for an
        // earlier page.
        webView?.removeJavascriptInterface("playlet")
        if (server != null && page != null && page.scheme == server.scheme && page.host == server.host && page.port == server.port) {
            //交互
            webView?.addJavascriptInterface(WebJsBridge(this), "playlet")
        }
    }

    override fun onDestroy() {
        webView?.run {
            // Loads an empty page and clears history, then detaches the view from its parent
            // before destroy().
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()

            (this.parent as? ViewGroup?)?.removeView(this)
            destroy()
        }
        // After the WebView is set to null, later calls made through webView?. do nothing.
        webView = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key walks the WebView history first, the same as the title bar's left
        // icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.run {
            // resumeTimers() restarts JavaScript timers for every WebView in the process, not only
            // this one.
            resumeTimers()
            onResume()
        }
    }
}
