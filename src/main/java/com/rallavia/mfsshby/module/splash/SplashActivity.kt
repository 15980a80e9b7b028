/*
 * Shows the splash layout with a simulated loading bar and supplies its base class, through
 * overrides, with the ad container, two placement ids, a per-index ad switch and the move to
 * MainActivity.
 */
package com.rallavia.mfsshby.module.splash

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.rallavia.mfsshby.R
import com.rallavia.mfsshby.module.main.MainActivity
import com.hftn.base.base.BaseSplashActivity
import com.hftn.base.util.ContextUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random
import util.CommonHelpers

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override val layoutResId: Int get() = R.layout.activity_splash
    override val adLayout: ViewGroup get() = findViewById(R.id.ad_layout)
    override val adIds: Array<String> get() = arrayOf(
        "SPLASH_PLACEMENT_ID_1",
        "SPLASH_PLACEMENT_ID_2"
    )
    /**
     * Looks up a remote switch by index into a two-entry key array, so only indices 0 and 1 are
     * valid; both currently map to the same key.
     */
    override fun isAdEnabled(index: Int): Boolean {
        return serviceConfig.isEnabled(arrayOf("splash_ad", "splash_ad")[index])
    }

    /**
     * Finishing after the start removes the splash from the back stack, so Back from MainActivity
     * does not return here.
     */
    override fun navigateToMain() {
        startActivity(Intent(ContextUtil.getContext(this), MainActivity::class.java), null)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonHelpers.layOutUnderStatusBar(this)
        // Fake loading progress while the splash is shown
        lifecycleScope.launch {
            val pb = findViewById<ProgressBar?>(R.id.pb)
            // Adds 0 to 4 every 150 ms and stops once progress passes 90, ending between 91 and
            // 94; the loop ends early if the activity's scope is cancelled or the bar is absent.
            while (isActive && pb != null && pb.progress <= 90) {
                pb.progress += Random.nextInt(5)
                delay(150)
            }
        }
    }
}
