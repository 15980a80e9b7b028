package ui

import android.app.Activity
import viewcreation.ViewCreator

object NavigationUtil {
    /** What an activity builds its views in code with. */
    @JvmStatic
    fun inflaterHolderOf(activity: Activity): Any = ViewCreator()
}
