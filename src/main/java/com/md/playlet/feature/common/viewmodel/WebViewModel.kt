/*
 * Copies an image picked by URI into app-private storage as a compressed JPEG and publishes its
 * path. saveSelectImage first shows loading. It then reads, compresses and writes the image on the
 * IO dispatcher inside runCatching. Finally it dismisses loading and publishes the path, or null
 * if any step threw.
 */
package com.md.playlet.feature.common.viewmodel

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import livedata.switchUserData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewModel : BaseViewModel() {

    private val mutableImagePath = MutableLiveData<String>()
    val imagePath = mutableImagePath.switchUserData()

    fun saveSelectImage(uri: Uri) {
        uiState.showLoading.postValue(R.string.net_loading.getStringCompat())
        viewModelScope.launch {
            val imagePath = withContext(Dispatchers.IO) {
                runCatching {
                    val inputStream =
                        AppGlobals.getApp().contentResolver.openInputStream(uri)
                    val imageQuality =
                        ImageUtils.compressByQuality(inputStream?.let { BitmapFactory.decodeStream(it) }, 512000L)
                    val path =
                        AppGlobals.getApp().filesDir.toString() + "/h5select_image/temp.jpeg"
                    // Create the folders along the path, then clear whatever sits at the path itself
                    val dir = if (StringUtils.isSpace(path)) null else File(path)
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs()
                    }
                    // This is the same path as dir, checked again after mkdirs, so a directory
                    // just made at the path is removed before the write.
                    val oldFile = if (StringUtils.isSpace(path)) null else File(path)
                    if (oldFile != null) {
                        if (oldFile.isDirectory) {
                            FileUtils.delete(oldFile)
                        } else if (oldFile.exists() && oldFile.isFile) {
                            oldFile.delete()
                        }
                    }
                    // Each call overwrites the one fixed temp.jpeg, so a path returned earlier
                    // points at the newest image.
                    FileOutputStream(File(path)).use { it.write(imageQuality) }
                    return@runCatching path
                }.onFailure {
                    logDebug("Save select image failed, msg: ${it.message}")
                }.getOrNull()
            }
            // Runs whether saving succeeded or failed, because runCatching turned any error into
            // null.
            uiState.dismissLoading.postValue(true)
            // Assigned with value on viewModelScope's main thread, and observers get null when
            // saving failed.
            mutableImagePath.value = imagePath
        }
    }

}
