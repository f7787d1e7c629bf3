package com.md.playlet.core.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.md.playlet.MainActivity
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.databinding.BaseActivityBinding
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.core.ui.widget.TitleBarLayout
import com.md.playlet.feature.account.activity.AccountInfoActivity
import ui.events.EventLiveDataHolder
import observer.ActivityObserver
import app.ui.feature.OrientationUtil

abstract class BaseVmActivity : AppCompatActivity() {
    // The binding is inflated reflectively through its static inflate(LayoutInflater)
    val baseBinding: BaseActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        BaseActivityBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BaseActivityBinding
    }

    /**
     * Set only when hasTitleBar() is true; reading this lateinit otherwise throws.
     */
    lateinit var titleBarLayout: TitleBarLayout

    @JvmField
    var bottomInset: Int = DEFAULT_FLAG

    @JvmField
    var topInset: Int = DEFAULT_FLAG
    lateinit var activity: AppCompatActivity
    /**
     * Must be assigned before onCreate reaches initViewModelObservers and before any configuration
     * change, since reading an unset lateinit throws.
     */
    lateinit var eventViewModel: EventViewModel

    @JvmField
    var isFullScreen: Boolean = false

    open fun handleIntent(intent: Intent?, isNewIntent: Boolean) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val widthDp = newConfig.screenWidthDp
        val heightDp = newConfig.screenHeightDp
        val smallestWidthDp = newConfig.smallestScreenWidthDp
        "ConfigUtil, widthDp: $widthDp, heightDp: $heightDp, smallestScreenWidthDp: $smallestWidthDp".logVerbose()
        // Every new configuration is published, but orientation is reapplied only where
        // isStatusBarAdaptable() is true, which by default excludes MainActivity.
        eventViewModel.configEvent.value = newConfig
        if (isStatusBarAdaptable()) {
            OrientationUtil.applyOrientation(this, newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, drawing content behind a transparent
        // status bar and a half-transparent (alpha 128 of 255) dark navigation bar.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.argb(128, 27, 27, 27))
        )
        super.onCreate(savedInstanceState)
        activity = this
        setContentView(baseBinding.root)
        // The launch intent arrives with isNewIntent false, before the title bar and observers
        // exist; onNewIntent later passes true.
        handleIntent(intent, false)
        initViewModelObservers()
        if (hasTitleBar()) {
            // The stub must be inflated before findViewById can find R.id.titleLayout and before
            // the content constraints below refer to it.
            baseBinding.titleStub.inflate()
            titleBarLayout = findViewById(R.id.titleLayout)
            titleBarLayout.setLeftIconClickListener { _: View -> goBack() }
        }
        // Content sits below the title bar when there is one, otherwise it is inserted first and fills from the top
        var index = -1
        // Height 0 means match constraints, so the content stretches from its top constraint to
        // the parent bottom.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        // Example: AccountInfoActivity has a title bar but fails isNotAccountInfo(), so its
        // content starts at the parent top and is inserted first rather than placed below the
        // title bar.
        if (hasTitleBar() && isNotAccountInfo()) {
            params.topToBottom = R.id.titleLayout
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            index = 0
        }
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        baseBinding.contentLayout.addView(contentBinding.root, index, params)
        // Pads the content for the system bars and hands the insets on to onTopInsetApplied,
        // onBottomInsetApplied and onInsetsApplied.
        ViewCompat.setOnApplyWindowInsetsListener(
            baseBinding.contentLayout, androidx.media3.exoplayer.source.preload.e(this)
        )
        initView(savedInstanceState)
        initListeners()
        // LiveData hands its latest value to a new observer, so onLoadData also runs at start when
        // the last posted flag is true; false values do nothing.
        EventLiveDataHolder.events.observe(this) {
            if (it.enabled) {
                onLoadData()
            }
        }
        initObservers()
        // At creation, orientation is applied with no configuration, whatever
        // isStatusBarAdaptable() returns.
        OrientationUtil.applyOrientation(this, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, true)
    }

    private fun initViewModelObservers() {
        viewModel.uiState.showLoading.observe(this, Observer {
            showLoadingDialog(it)
        })
        viewModel.uiState.dismissLoading.observe(this, Observer {
            onLoadData()
        })
        viewModel.eventLiveData.observe(this, ActivityObserver(this))
        viewModel.exceptionLiveData.observe(this, Observer {
        })
        eventViewModel.refreshEvent.observe(this, Observer {
            titleBarLayout.setTitle(it)
        })
    }

    fun goBack() {
        // Going through the dispatcher lets registered OnBackPressedCallbacks handle the title
        // bar's back tap before the activity finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    open fun isHomePage(): Boolean {
        return this is MainActivity
    }

    open fun isMainActivity(): Boolean {
        return this is MainActivity
    }

    open fun isNotAccountInfo(): Boolean {
        return this !is AccountInfoActivity
    }

    open fun isStatusBarAdaptable(): Boolean {
        return this !is MainActivity
    }

    abstract fun initListeners()

    abstract fun initObservers()

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Shows the loading dialog with message (viewModel.uiState.showLoading).
     */
    abstract fun showLoadingDialog(message: String)

    open fun onInsetsApplied(insets: Insets) {
    }

    /**
     * Dismisses the loading dialog (viewModel.uiState.dismissLoading), and runs when the network
     * comes back.
     */
    abstract fun onLoadData()

    /**
     * Receives the bottom system bar inset.
     */
    open fun onBottomInsetApplied(bottomInset: Int) {
    }

    /**
     * Receives the top system bar inset.
     */
    open fun onTopInsetApplied(topInset: Int) {
    }

    /**
     * onCreate checks this twice, for the stub and for the content constraints, so overrides
     * should return the same answer both times.
     */
    open fun hasTitleBar(): Boolean {
        return this !is MainActivity
    }

    abstract fun onItemClicked(
        itemIndex: Int,
        item: View
    )

    abstract fun onViewAction(
        sender: View,
        actionParam: String
    )

    abstract val contentBinding: ViewBinding

    abstract val viewModel: BaseViewModel

    companion object {
        /**
         * Starting value for topInset and bottomInset before any inset is recorded.
         */
        const val DEFAULT_FLAG = 0
    }
}
