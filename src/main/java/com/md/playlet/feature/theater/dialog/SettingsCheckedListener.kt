package com.md.playlet.feature.theater.dialog

import android.widget.CompoundButton

class SettingsCheckedListener(
    val dialog: PlayerSettingsDialog,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Every toggle, on or off, is applied at once as openBarrage.
        dialog.viewModel.applySettings(openBarrage = isChecked)
    }
}
