/*
 * Confirmation dialog that works on the activity-scoped PlayerViewModel. The cancel button
 * dismisses it. The confirm button passes the click to PlayerClickDispatcher with selector 0. The
 * dialog observes buyResult through a DislikeStateCallback with selector 2.
 */
package com.md.playlet.feature.theater.dialog

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.account.activity.DislikeStateCallback
import com.md.playlet.feature.theater.databinding.DialogShieldBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel

class ShieldDialog : Hilt_ShieldDialog<DialogShieldBinding, PlayerViewModel>() {

    /**
     * Scoped to the host activity, so this state is shared with the screen and any other fragment
     * using activityViewModels, and it outlives the dialog.
     */
    private val playerViewModelLazy by activityViewModels<PlayerViewModel>()

    override fun setupArguments() {}

    override fun initWindow(savedInstanceState: Bundle?) {

        // Clears the shared purchase result each time the window is set up, since a value from an
        // earlier showing would otherwise still be held by the activity-scoped model.
        playerViewModelLazy.buyResultData.value = null

        (binding!! as DialogShieldBinding).cancelText.setOnClickListener {
            dismiss()
        }
        (binding!! as DialogShieldBinding).confirmText.setOnClickListener {
            PlayerClickDispatcher(this, 0).onClick(it)
        }
    }

    override fun initListeners() {
    }

    override fun initView() {
        playerViewModelLazy.buyResult.observe(this, DislikeStateCallback(this, 2)::invoke)
    }


    /**
     * Exposes the shared activity model as this dialog's view model rather than a dialog-scoped
     * one.
     */
    override val viewModel: PlayerViewModel get() {
        return playerViewModelLazy
    }

    override fun createBinding(): DialogShieldBinding {
        return DialogShieldBinding.inflate(layoutInflater)
    }

}
