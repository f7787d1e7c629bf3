/*
 * Keeps the ranking tabs and the pager in step. When a RadioGroup button is checked, each TextView
 * child is made bold only if it is the checked one, and the pager jumps to the matching page
 * without animation.
 */
package com.md.playlet.feature.theater.activity

import android.graphics.Typeface
import android.widget.RadioGroup
import android.widget.TextView
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ActivityRankingListBinding

class RankingTabListener(
    private val binding: ActivityRankingListBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // 更新所有TextView的字体样式
        val count = group.childCount
        for (i in 0 until count) {
            (group.getChildAt(i) as? TextView)?.let {
                it.typeface = if (it.id == checkedId) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        // Hot, soaring, search and newest map to pages 0 to 3. Any other id falls back to page 0,
        // including the -1 a RadioGroup reports when its check is cleared.
        val position = when (checkedId) {
            R.id.rb_hot -> 0
            R.id.rb_soaring -> 1
            R.id.rb_search -> 2
            R.id.rb_newest -> 3
            else -> 0
        }

        binding.viewPager.setCurrentItem(position, false)
    }
}
