/*
 * Keeps the flashlight screen's settings and progress flags in a Hilt-injected ViewModel, so they
 * survive configuration changes. It holds only defaults and no logic.
 */
package com.rallavia.mfsshby.module.tools

import android.app.Application
import com.rallavia.mfsshby.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlashLightViewModel @Inject constructor(
    app: Application,
) : MyBaseViewModel(app) {

    var mode: FlashMode = FlashMode.NORMAL

    var speed: Int = 60

    var flashOn = false

    /** Torch brightness in percent, as the slider shows it. */
    @JvmField
    var brightness = 100

    var running = false

    var step = 0

    var morseText = ""

    var supported = false
}
