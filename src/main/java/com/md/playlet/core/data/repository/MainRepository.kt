/*
 * Holds the config and video API services and persists an operation config bean into MMKV under a
 * fixed key.
 */
package com.md.playlet.core.data.repository

import app.network.api.ConfigApi
import app.network.api.VideoApi
import com.md.playlet.core.model.bean.theater.OperationConfigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage.MmkvStore

class MainRepository(
    val service: ConfigApi,
    val theaterService: VideoApi
) {
    suspend fun saveAdConfigData(bean: OperationConfigBean?) {
        // Moves the MMKV write onto Dispatchers.IO so the calling thread is not blocked by
        // storage.
        withContext(Dispatchers.IO) {
            MmkvStore.kv.encode("key_splash_ad_data_v2", bean)
        }
    }
}
