/*
 * Shows a drama's episodes as a grid, with a strip of range tabs above it, inside a bottom sheet
 * backed by the activity-shared PlayerViewModel. initListeners fills the header (avatar, nickname,
 * upload date) from detail, splits detailData's chapters into ranges of twenty and posts the
 * result to playerStateData. initView observes playerState to submit both lists and rebind batch
 * purchase, and reruns initListeners whenever purchaseDialog emits. Scrolling the grid moves the
 * tab highlight to the range holding the visible episode. TrackSelectionHelper.isFirstPlay picks
 * the sheet height and layout, while sliding and dismissing post dim values through
 * eventViewModel.
 */
package com.md.playlet.feature.theater.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.ChapterBean
import app.bean.ChapterRange
import app.bean.ProgramGroupBean
import app.adapter.click.setThrottledItemClick
import coil3.load
import coil3.request.lifecycle
import com.md.playlet.core.ui.ext.AdapterHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getScreenSize
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.core.ui.ext.setThrottledClick
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.ProgramAdapter
import com.md.playlet.feature.theater.adapter.ProgramTitleAdapter
import com.md.playlet.feature.theater.databinding.DialogProgramsBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import app.playback.TrackSelectionHelper

/**
 * 剧集列表对话框
 * 用于显示短剧的剧集列表，并支持章节切换和购买操作
 */
@AndroidEntryPoint
class ProgramsListDialog : Hilt_ProgramsListDialog<DialogProgramsBinding, PlayerViewModel>() {

	// 标题适配器，用于显示剧集分组标题
	private var titleAdapter: ProgramTitleAdapter? = null
	// 剧集适配器，用于显示剧集列表
	var programAdapter: ProgramAdapter? = null
	// 滚动偏移量
	var scrollOffset = 0
	// 当前选中的剧集索引
	private var selectedIndex: Int = 0
	// The name the openers (k1_2, WelfareUpdateCallback) set it by.
	var currentIndex by ::selectedIndex
	// 属性动画
	private var animator: ValueAnimator? = null

	/**
	 * 返回 BottomSheetDialog 主题样式。
	 *
	 * 使用隐藏背景遮罩的弹窗主题
	 */
	override val themeResId: Int get() {
		// The sheet's own dim is off in this theme; the alpha values posted through eventViewModel
		// in the slide callback, initWindow and onDismiss drive the dim instead.
		return com.md.playlet.core.ui.R.style.bottomSheetDialogDimDisable
	}

	/**
	 * 绑定布局文件
	 */
	override fun createBinding() = DialogProgramsBinding.inflate(layoutInflater)

	/**
	 * 事件 ViewModel
	 */
	@Inject
	lateinit var eventViewModel: EventViewModel

	/**
	 * 播放器 ViewModel，使用 Activity 级别的共享 ViewModel
	 */
	override val viewModel: PlayerViewModel by activityViewModels()

	/**
	 * 对话框高度
	 */
	override fun getSheetHeight(): Int =
		if (TrackSelectionHelper.isFirstPlay) peekHeight
		else getScreenSize().height

	/**
	 * 默认折叠高度
	 */
	private val peekHeight by lazy {
		// Multiplying before dividing keeps integer precision, e.g. a 2400 px screen gives a 1800
		// px peek height.
		val screenHeight = getScreenSize().height
		screenHeight * 3 / 4
	}

	/**
	 * 滑动回调，根据下滑偏移更新背景遮罩
	 */
	override val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback get() {
		// 创建底部 Sheet 回调
		return object : BottomSheetBehavior.BottomSheetCallback() {
			/**
			 * Only sliding affects the dim; state changes are ignored.
			 */
			override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

			// 滑动偏移处理
			override fun onSlide(bottomSheet: View, slideOffset: Float) {
				// A negative offset means the sheet is below its collapsed position. The posted
				// alpha runs from dimRatio at 0 to 1 at -1, e.g. -0.5 gives 0.55 * 0.5 + 0.45 =
				// 0.725.
				if (slideOffset < 0) {
					val elapsed = abs(slideOffset)
					val alpha = (1.0f - dimRatio) * elapsed + dimRatio
					eventViewModel.postGesture(alpha, elapsed, false)
				}
			}
		}
	}

	/**
	 * 对话框背景遮罩比例
	 */
	private val dimRatio = 0.45f

	/**
	 * 是否启用对话框背景遮罩
	 */
	private var isDialogDimEnable = true

	/**
	 * 设置初始化数据
	 */
	override fun setupArguments() = Unit

	/**
	 * 初始化数据监听器
	 * 监听剧集数据和购买状态变化
	 */
	override fun initView() {
		// 剧集数据变化时刷新列表
		viewModel.playerState.observe(this) { group ->
			titleAdapter?.submitList(group.titleList)
			programAdapter?.submitList(group.programList)
			// The listener is rebuilt on each emission, so batch purchase always acts on the
			// latest group.
			binding.batchPurchaseText.setOnClickListener(ActionClickListener(0, this, group))
		}
		viewModel.purchaseDialog.observe(this) {
			// Each purchase-dialog event rebuilds the header and the range tabs from the current
			// detail data.
			initListeners()
		}
	}

	/**
	 * 初始化界面
	 * 设置列表、适配器和用户监听
	 */
	override fun initWindow(savedInstanceState: Bundle?) {
		super.initWindow(savedInstanceState)
		// In a full-height sheet the grid gets a 10dp bottom padding, the top line is hidden and
		// the avatar sits 20dp from the top instead of 38dp.
		if (!TrackSelectionHelper.isFirstPlay) {
			binding.rvProgramList.setPadding(
				binding.rvProgramList.paddingLeft,
				binding.rvProgramList.paddingTop,
				binding.rvProgramList.paddingRight,
				10.dpToPx()
			)
		}
		binding.ivTopLine.isVisible = TrackSelectionHelper.isFirstPlay
		binding.ivAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
			topMargin = if (TrackSelectionHelper.isFirstPlay) 38.dpToPx() else 20.dpToPx()
		}
		// 初始化购买对话框状态
		viewModel.purchaseDialogData.value = null
		// 初始化底部 Sheet 状态
		eventViewModel.postGesture(dimRatio)

		/*注册监听器*/
		binding.confirmText.setOnClickListener {
			/*打开支付对话框*/
			LoginGuard.requireLogin(androidx.compose.runtime.d(this@ProgramsListDialog, 1))
		}
		binding.programTitleView.run {
			// Nested scrolling is disabled so the tab strip's scrolls are not passed to the bottom
			// sheet as nested scrolls.
			isNestedScrollingEnabled = false
			val adapter = ProgramTitleAdapter().also {
				titleAdapter = it
			}
			val listener = ProgramTitleScrollListener(adapter, this@ProgramsListDialog)
			adapter.setThrottledItemClick(listener)
			setAdapter(adapter)
		}
		binding.rvProgramList.run {
			// selectedIndex is read once here, so currentIndex must be set before initWindow runs
			// to affect the highlighted episode.
			val adapter = ProgramAdapter(viewModel.dramaId, this@ProgramsListDialog.selectedIndex).also {
				programAdapter = it
				AdapterHelper.setStateView(it, context, R.string.none_program, null, null, 60)
			}
			val listener = ProgramItemClickListener(adapter, this@ProgramsListDialog, this)
			adapter.setThrottledItemClick(listener)
			setAdapter(adapter)
			val decoration = GridItemDecoration(GridItemDecoration.Builder().apply {
				isSpace = true
				dividerSize = 8.dpToPx()
			})
			removeItemDecoration(decoration)
			addItemDecoration(decoration)
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					// scrollOffset sums every vertical delta, giving the grid's total scroll
					// distance.
					scrollOffset += dy
					val layoutManager = this@run.layoutManager as GridLayoutManager
					val end = layoutManager.findLastCompletelyVisibleItemPosition()
					val position = layoutManager.findFirstCompletelyVisibleItemPosition()
					// The last fully visible item is used only once it is the final episode, so
					// the last tab can be selected even when the top rows still belong to the
					// previous range.
					val result = if (end == programAdapter?.items?.lastIndex) end else position
					val chapterBean = programAdapter?.getItem(result) as ChapterBean?
					if (chapterBean != null) {
						// Without tabs there is nothing to highlight.
						if (titleAdapter?.items == null) return
						val index = titleAdapter?.items?.indexOfFirst {
							// Matching uses the chapter's sort value against each range's
							// inclusive start and end, not the list position.
							it.start <= chapterBean.sort && chapterBean.sort <= it.end
						} ?: return
						logError("scrollToPosition: $index")
						binding.programTitleView.scrollToPosition(index)
						titleAdapter?.apply {
							val previous = this.selectedPosition
							// Only a changed selection is redrawn, and the payload lets the old
							// and new tabs rebind partially rather than fully.
							if (previous != index) {
								this.selectedPosition = index
								notifyItemChanged(previous, "")
								notifyItemChanged(index, "")
							}
						}
					}
				}
			})
		}
		binding.ivTopLine.setOnClickListener {
			dismiss()
		}
	}

	/**
	 * 初始化剧集数据
	 */
	override fun initListeners() {
		viewModel.apply {
			detail.value?.run {
				binding.ivAvatar.load(avatar) {
					lifecycle(this@ProgramsListDialog)
					setDefaultAvatar()
				}
				binding.tvNickname.text = nickName
				// 昵称是否显示
				binding.tvNickname.isVisible = !nickName.isNullOrEmpty()
				binding.tvNickname.setThrottledClick(500L) {
					androidx.work.impl.model.t_2(2, this@ProgramsListDialog, this).invoke(it)
				}
				// onlineTime is treated as seconds and multiplied by 1000 to milliseconds before
				// formatting; a zero or negative value leaves the time text unchanged.
				if (onlineTime > 0) {
					binding.timeText.text = R.string.upload_time.formatString(onlineTime.times(1000).formatDate("yyyy-MM-dd")
					)
				}
			}

			detailData.value?.run {
				val titles = repository.run {
					val all = chapters
					// With no chapters the block yields null and nothing is posted.
					if (all.isNullOrEmpty()) return@run null
					val titles = mutableListOf<ChapterRange>()
					/*构建每二十个剧集一组的分组逻辑*/
					if (20 < all.size) {//需要分页
						// For 45 chapters with sort 1..45, indices 0, 20 and 40 open ranges 1-20,
						// 21-40 and 41-min(60, 45) = 45.
						for (i in all.indices) {
							// 每20集作为一组，计算每组的起始和结束章节
							if (i % 20 == 0) {
								//根据页码计算起始章节和结束章节
								val start = all[i].sort
								// 确保结束索引不超过列表长度
								val end = (start + 19).coerceAtMost(all.size)
								// 创建章节范围对象
								titles += ChapterRange(
									all[i].chapterId,
									all[i].sort,
									end
								)
							}
						}
					} else {//不需要分页
						// Twenty or fewer chapters form one range from the first chapter's sort to
						// the last one's.
						titles += ChapterRange(
							all.firstOrNull()?.chapterId.unboxLongOrZero(),
							all.firstOrNull()?.sort.unboxIntOrZero(),
							all.lastOrNull()?.sort.unboxIntOrZero()
						)
					}
					// 返回构建好的章节范围列表
					ProgramGroupBean(
						titles, all,
						seriesName,
						all.count { it.isPay },
						isFullSeriesPaid, totalPrice, unlockByAd
					)
				}
				// Posting here triggers the playerState observer in initView, provided both expose
				// the same data.
				if (titles != null) {
					(playerStateData as MutableLiveData<ProgramGroupBean>).value = titles//初始化剧集信息
				}
			}
		}
	}

	/**
	 * 销毁对象参数
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Dismissing restores full alpha, the same value a fully hidden sheet reaches in onSlide.
		eventViewModel.postGesture(1f)
	}

	/**
	 * 打开支付对话框
	 * @param index 当前选中的剧集索引
	 * @param chapter 当前章节信息
	 * @param batchPrice 一键付费金额
	 */
	fun openPayDialog(index: Int, chapter: ChapterBean?, batchPrice: Int?) {
		// Nothing opens until detail has loaded.
		val detail = viewModel.detail.value ?: return
		// A null chapter or batch price becomes a zero price via unboxIntOrZero, while a null
		// chapter also leaves the chapter id and name null.
		val info = PayInfo(
			detail.seriesId,
			detail.seriesName,
			chapter?.chapterId,
			chapter?.chapterName,
			chapter?.price.unboxIntOrZero(),
			detail.totalPrice,
			index,
			batchPrice.unboxIntOrZero()
		)

		// When the pay dialog invokes its callback, detail is requested again with false; if that
		// reload updates detail and detailData, the header and ranges can be rebuilt.
		Router.showPayChaptersDialog(childFragmentManager, info) {
			viewModel.getDetail(false)
		}
	}

}

// The view names this dialog reads, on DialogProgramsBinding's fields.
private val DialogProgramsBinding.rvProgramList get() = programListView
/**
 * Short view names used above, each forwarding to a field of DialogProgramsBinding.
 */
private val DialogProgramsBinding.ivTopLine get() = topLineImage
private val DialogProgramsBinding.ivAvatar get() = avatarImage
private val DialogProgramsBinding.tvNickname get() = nicknameText
