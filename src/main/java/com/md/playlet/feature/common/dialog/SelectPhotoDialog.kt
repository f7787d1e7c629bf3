/*
 * Dialog that offers a photo from the visual media picker or the camera, or cancels. Crop
 * parameters and a content string come from arguments. initWindow registers three result launchers
 * and hands the crop launcher to both the picker and camera callbacks. The buttons then start the
 * picker or the camera through their listeners.
 */
package com.md.playlet.feature.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.media3.cast.q0_2
import com.google.android.material.search.g_2
import com.md.playlet.core.common.util.TakePictureContract
import com.md.playlet.core.model.entity.CropParams
import com.md.playlet.core.ui.util.Router
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.common.databinding.DialogSelectPhotoBinding

class SelectPhotoDialog :
    Hilt_SelectPhotoDialog<DialogSelectPhotoBinding, BaseViewModel>() {

    override val viewModel: BaseViewModel by viewModels()

    @JvmField
    var cropParams: CropParams? = null
    @JvmField
    var content: String? = null

    override fun setupArguments() {
        // Typed lookup: cropParams is null when there are no arguments or no such entry.
        cropParams = arguments?.let { BundleCompat.getParcelable(it, "key_parcel", CropParams::class.java) }
        content = arguments?.getString("key_content")
    }

    // 通过反射调用 inflate 创建绑定
    override fun createBinding() = DialogSelectPhotoBinding::class.java
        .getDeclaredMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as DialogSelectPhotoBinding

    override fun initWindow(savedInstanceState: Bundle?) {
        // registerForActivityResult throws if the fragment is already past CREATED, so initWindow
        // has to be called before that point.
        val cropContract = registerForActivityResult(Router.CropImageContract(), q0_2(this))
        val pickMediaContract = registerForActivityResult(ActivityResultContracts.PickVisualMedia(),
            PhotoPickResultCallback(this, cropContract)
        )
        val takePhotoContract = registerForActivityResult(TakePictureContract(), SelectPhotoResultCallback(this, cropContract))
        binding.run {
            tvSelectPhoto.setOnClickListener(SwitchClickListener(pickMediaContract, 0))
            tvTakePicture.setOnClickListener(
                CameraLaunchClickListener(
                    this@SelectPhotoDialog,
                    takePhotoContract
                )
            )
            tvCancel.setOnClickListener(g_2(
                this@SelectPhotoDialog,
                1
            ))
        }
    }

    /**
     * No separate listeners or view setup is needed, because all wiring happens in initWindow.
     */
    override fun initListeners() = Unit

    override fun initView() = Unit
}
