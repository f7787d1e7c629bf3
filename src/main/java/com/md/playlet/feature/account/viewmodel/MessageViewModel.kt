/*
 * Loads the message list page by page through MessageRepository and can mark every message as
 * read. Results go into MutableLiveData fields exposed through switchUserData. getData also
 * updates refreshLiveData from BaseRefreshViewModel, which tells the refresh and load-more UI how
 * the load ended.
 */
package com.md.playlet.feature.account.viewmodel

import androidx.lifecycle.MutableLiveData
import livedata.switchUserData
import app.model.MessageBean
import ads.config.DataResult
import app.ui.config.ViewOptions
import com.md.playlet.core.data.repository.MessageRepository
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel

class MessageViewModel(private val repository: MessageRepository) : BaseRefreshViewModel() {

    val messagesState = MutableLiveData<DataResult<MessageBean>>()
    val messagesLiveData = messagesState.switchUserData()

    private val readState = MutableLiveData<Boolean>()
    val readStateLiveData = readState.switchUserData()

    fun getData(isRefresh: Boolean, showLoading: Boolean) {
        // A null nextIndex means there is no further page, so a load-more only finishes the
        // refresh; a refresh always sends the request.
        if (!isRefresh && repository.nextIndex == null) {
            finishRefresh()
            return
        }
        request(
            { repository.getData(isRefresh) },
            success = {
                val result = DataResult(true, isRefresh, it?.items)
                messagesState.value = result
                refreshLiveData.value =
                    ViewOptions(isRefresh, true, result.hasItems())
            },
            error = MessageErrorHandler(this, isRefresh),
            showLoading = showLoading,
        )
    }

    /**
     * readState is set to true only after markMessagesRead succeeds; no error handler is passed,
     * so a failure never changes readState.
     */
    fun setAllMsgToReadState() {
        request(
            { repository.service.markMessagesRead() },
            success = {
                readState.value = true
            }
        )
    }

}
