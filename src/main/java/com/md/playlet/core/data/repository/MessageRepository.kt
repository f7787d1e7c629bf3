/*
 * Pages the user's message list 20 at a time, keeping the cursor returned by each response;
 * refresh clears it so the request starts from the first page.
 */
package com.md.playlet.core.data.repository

import app.model.MessageBean
import app.network.api.UserApi
import com.md.playlet.core.model.bean.common.PagingBean
import com.md.playlet.core.network.ApiResponse

class MessageRepository(
    val service: UserApi
) {
    var nextIndex: Long? = null

    suspend fun getData(refresh: Boolean): ApiResponse<PagingBean<MessageBean>> {
        if (refresh) {
            nextIndex = null
        }
        return service.getUserMessageList(startIndex = nextIndex, limit = 20).apply {
            nextIndex = responseData?.nextIndex
        }
    }
}
