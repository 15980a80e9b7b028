package ui

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Window setup of the app's pages: a white status bar with dark icons. */
object ActivityInitializer {
    @JvmStatic
    fun initialize(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
