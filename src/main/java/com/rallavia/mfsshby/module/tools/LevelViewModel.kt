/*
 * Holds the level page's LiveData: ticks, their text, and the mode, starting at zero and
 * HORIZONTAL.
 */
package com.rallavia.mfsshby.module.tools

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.rallavia.mfsshby.module.base.MyBaseViewModel
import java.util.Locale

class LevelViewModel(app: Application) : MyBaseViewModel(app) {

    val rollTicks = MutableLiveData(0)

    val pitchTicks = MutableLiveData(0)

    val rollText = MutableLiveData("0.0°")

    val pitchText = MutableLiveData("0.0°")

    val mode = MutableLiveData(LevelMode.HORIZONTAL)

    companion object {
        @JvmStatic
        fun formatDegrees(i: Int): String {
            // Float division by 6 keeps one decimal, so 7 gives "1.2°". Locale.US keeps the dot as
            // the separator.
            return String.format(Locale.US, "%.1f°", i / 6.0f)
        }
    }
}
