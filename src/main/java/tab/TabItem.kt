/*
 * A bottom tab's look and page: the icon and title colour switch with the checked state, and each
 * page comes from the factory.
 */
package tab

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rallavia.mfsshby.R
import util.AppHelpers

/**
 * One bottom tab: its title, its icon when not checked and when checked, and the factory of its
 * page.
 */
class TabItem(
    val title: String,
    private val normalIcon: Int,
    private val factory: () -> Any,
    private val checkedIcon: Int,
) {
    val drawable: Drawable
        get() = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(AppHelpers.application(), checkedIcon))
            // An empty state set matches any state, so it must come after the checked one; the
            // first matching state wins, and checked would never show otherwise.
            addState(intArrayOf(), ContextCompat.getDrawable(AppHelpers.application(), normalIcon))
        }

    val textColor: ColorStateList
        get() = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(AppHelpers.application().getColor(R.color.color_primary), AppHelpers.application().getColor(R.color.color_99))
        )

    /**
     * A factory returning anything but a Fragment throws ClassCastException.
     */
    fun createFragment(): Fragment = factory() as Fragment
}
