/*
 * Translates the checked radio button in the gender group into the numeric sex value stored on
 * AccountInfoActivity's view model, on every selection change.
 */
package com.md.playlet.feature.account.activity

import android.widget.RadioGroup
import com.md.playlet.feature.account.R

class GenderCheckListener(val activity: AccountInfoActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        val id = i
        val activity = this.activity
        // 0 = secret (also the fallback), 1 = male, 2 = female
        activity.viewModel.sex = if (id == R.id.tv_secrecy) 0 else if (id == R.id.tv_male) 1 else if (id == R.id.tv_female) 2 else 0
    }
}
