/*
 * Base fragment that inflates the shared BaseFragmentBinding shell and places the subclass's
 * binding inside its contentLayout. The host must be an AppCompatActivity, which is captured in
 * onAttach. onCreate calls setupArguments. onViewCreated re-arms shouldRefresh, then runs
 * initData, initView, the view-model observers and afterViewCreated, in that order. On resume,
 * while shouldRefresh is set, onRetry is posted to the view.
 */
package com.md.playlet.core.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.network.AppException
import com.md.playlet.core.ui.databinding.BaseFragmentBinding
import com.md.playlet.core.ui.viewmodel.BaseViewModel

abstract class BaseVmFragment<VB : ViewBinding> : Fragment() {
	/**
	 * Filled by attachRootView; the binding getter casts it to VB without a check.
	 */
	private var _binding: ViewBinding? = null
	var baseBinding: BaseFragmentBinding? = null
	lateinit var hostActivity: AppCompatActivity
	var shouldRefresh = true

	@Suppress("UNCHECKED_CAST")
	val binding: VB get() = _binding as VB

	/**
	 * 用于附着布局到基类布局的内容区域
	 */
	open fun attachRootView(rootView: View?) {
		// Full width and a MATCH_CONSTRAINT height pinned to the parent's top and bottom make the
		// content fill the shell's content area.
		val layoutParam = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
		)
		layoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
		layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
		// An override that skips this call leaves binding unset.
		_binding = createBinding()
		val view = _binding?.root
		if (view != null) {
			baseBinding?.contentLayout?.addView(view, layoutParam)
		}
	}

	abstract fun initView()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws ClassCastException when the host isn't an AppCompatActivity.
		this.hostActivity = context as AppCompatActivity
	}

	/**
	 * 解析Fragment的参数
	 */
	abstract fun setupArguments()

	/**
	 * 创建ViewBinding实例
	 */
	abstract fun createBinding(): ViewBinding

	final override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupArguments()
	}

	final override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		baseBinding = BaseFragmentBinding.inflate(inflater, container, false)
		val rootView = baseBinding?.root
		attachRootView(rootView)
		return rootView
	}

	override fun onDestroyView() {
		_binding = null
		baseBinding = null
		super.onDestroyView()
	}

	abstract fun onVisible()

	open fun onDetached() {}

	override fun onResume() {
		super.onResume()
		// During onResume the fragment lifecycle is still STARTED, because it moves to RESUMED
		// only after this callback returns. onRetry is posted, so it runs after the resume pass;
		// if there is no view, nothing is posted.
		if (lifecycle.currentState == Lifecycle.State.STARTED) {
			if (shouldRefresh) {
				view?.post { onRetry() }
			}
			onVisible()
		}
	}

	/**
	 * Loads the page's data; runs on resume while shouldRefresh is set.
	 */
	abstract fun onRetry()

	abstract fun onReload()

	abstract val viewModel: BaseViewModel

	abstract fun initData(savedInstanceState: Bundle?)

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Set again on each new view so the next resume reloads data.
		shouldRefresh = true
		initData(savedInstanceState)

		initView()

		// showLoading values go to showMessage and dismissLoading emissions go to onReload. Both
		// are bound to the view lifecycle, so a recreated view doesn't stack observers.
		viewModel.uiState.showLoading.observe(viewLifecycleOwner) {
			showMessage(it)
		}
		viewModel.uiState.dismissLoading.observe(viewLifecycleOwner) {
			onReload()
		}
		// Observe the events dispatched from the ViewModel (an observer of its own per fragment: the
		// fragments of one activity can share that activity's view model)
		with(viewLifecycleOwner) {
			viewModel.eventLiveData.observe(this, object : Observer<Any> { override fun onChanged(value: Any) {}
			})
			viewModel.exceptionLiveData.observe(this, object : Observer<AppException> { override fun onChanged(value: AppException) {}
			})
		}

		afterViewCreated()
	}

	open fun afterViewCreated() {}

	/**
	 * Shows the loading dialog with message (viewModel.uiState.showLoading). onReload dismisses it.
	 */
	abstract fun showMessage(message: String)

	abstract fun onItemClick(clickId: Int, param: View?)

	abstract fun onItemAction(view: View?, action: String)
}
