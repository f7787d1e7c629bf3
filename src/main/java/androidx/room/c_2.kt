/*
 * Runs one of several callbacks picked by the integer kind a, with b as its receiver and the
 * invoke argument as its input. Kind 2 takes a CommentDeleteEvent on a MessageDetailActivity,
 * removes the affected rows from its adapter and then posts a video action. Kind 3 opens the
 * comment input from a CommentListDialog behind a login check. Both of these kinds return Unit.
 */
package androidx.room

import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.feature.account.activity.MessageDetailActivity
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.feature.theater.dialog.CommentsLoadedCallback
import ads.config.CommentDeleteEvent
import ads.config.CommentEntity
import ads.config.VideoActionEntity
import navigation.OpenCommentInputAction

class c_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (a) {
            // Kinds 0 and 1 were lambdas of Room's column resolver and of WorkManager's WorkSpec
            // DAO, which those libraries keep internal.
            0 -> throw UnsupportedOperationException("AmbiguousColumnResolver lambda is internal to Room")
            1 -> throw UnsupportedOperationException("WorkSpecDao_Impl query is internal to WorkManager")
            2 -> {
                val activity = b as MessageDetailActivity
                val deleteEvent = value as CommentDeleteEvent
                val startIndex = deleteEvent.index
                val relatedId = deleteEvent.commentId
                val type = deleteEvent.type
                // Type 0 removes a range of rows and type 1 removes a single row. Any other type
                // removes nothing but still posts the video action below.
                if (type == 0) {
                    val list = activity.mAdapter.items
                    // If no matching viewType 3 row follows, endIndex stays at startIndex and only
                    // that one row is removed. For example, deleting at 4 with the footer at 7
                    // removes rows 4 to 7.
                    var endIndex = startIndex
                    // Look for the reply footer that belongs to the deleted comment
                    for (index in startIndex + 1 until list.size) {
                        val entity = list[index] as CommentEntity
                        if (entity.commentId == relatedId && entity.viewType == 3) {
                            endIndex = index
                            break
                        }
                    }
                    activity.mAdapter.removeAtRange(IntRange(startIndex, endIndex))
                    // && binds tighter than ||, so this holds on page 1 when the deleted id equals
                    // rootCommentId, or on page 2 when row 0 was deleted. In either case a task
                    // runs 500 ms later on the main handler.
                    if (activity.viewModel.page == 1 &&
                        activity.viewModel.repository.rootCommentId?.let { relatedId == it } == true ||
                        activity.viewModel.page == 2 && startIndex == 0
                    ) {
                        AppGlobals.mainHandler.postDelayed(androidx.media3.exoplayer.dash.d(activity, 1), 500L)
                    }
                } else if (type == 1) {
                    val previousIndex = startIndex - 1
                    val previous = activity.mAdapter.getItem(previousIndex) as CommentEntity?
                    val nextIndex = startIndex + 1
                    val next = activity.mAdapter.getItem(nextIndex) as CommentEntity?
                    if (previous != null && previous.viewType == 0 && next != null && next.viewType == 2) {
                        previous.hasChildren = false
                        activity.mAdapter.removeAtRange(IntRange(startIndex, nextIndex))
                    } else {
                        activity.mAdapter.removeAt(startIndex)
                        activity.mAdapter.notifyItemRangeChanged(previousIndex, 2, "")
                    }
                }
                // setValue must run on the main thread, and this step runs for every delete type.
                activity.eventViewModel.videoActions.setValue(arrayListOf(VideoActionEntity(activity.viewModel.repository.commentId, 3, false)))
                return Unit
            }

            3 -> {
                val dialog = b as CommentListDialog
                // index is fixed at 0, and the dialog's targetId becomes the chapterId.
                val param = CommentParams(chapterId = dialog.viewModel.targetId, index = 0)
                val childFragmentManager = dialog.childFragmentManager
                val callback = CommentsLoadedCallback(dialog, param)
                // The action holds the child fragment manager and a callback tied to this dialog
                // and these params. It is passed to LoginGuard.requireLogin rather than run
                // directly.
                LoginGuard.requireLogin(OpenCommentInputAction(childFragmentManager, callback, param))
                return Unit
            }

            // The last kind was a lambda of kotlinx.serialization's descriptor printing, which the
            // library keeps internal.
            else -> throw UnsupportedOperationException("SerialDescriptor element printing is internal to kotlinx.serialization")

        }
    }
}
