package com.md.playlet.feature.account.activity

import android.widget.CompoundButton

/**
 * The follow-system switch of the language screen: the list dims and loses its tick while the
 * switch is on, and the confirm button is recomputed.
 */
class LanguageFollowSystemCheckListener(private val activity: LanguageSettingsActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val adapter = activity.mAdapter
        adapter.followSystem = isChecked
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "follow_sys")
        activity.updateConfirmButton()
    }
}
