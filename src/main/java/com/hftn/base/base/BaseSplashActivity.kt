/*
 * Walks adIds from index 0. Disabled ids, load errors and timeouts each move to the next index.
 * Reaching the end, or an ad being dismissed, calls navigateToMain.
 */
package com.hftn.base.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.provider.ObjectFactory
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.hftn.base.config.AppConfig
import util.SharedHelpers

/**
 * Base splash screen: tries the splash ad of each id in [adIds] whose [isAdEnabled] is true, in
 * order, and goes on to [navigateToMain] once an ad is dismissed or none is left to try.
 */
abstract class BaseSplashActivity : AppCompatActivity() {
    abstract val layoutResId: Int
    abstract val adLayout: ViewGroup
    abstract val adIds: Array<String>
    abstract fun isAdEnabled(index: Int): Boolean
    abstract fun navigateToMain()

    /**
     * Built on first use from ObjectFactory kind 1.
     */
    val serviceConfig: AppConfig by lazy { ObjectFactory(1)() as AppConfig }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        showSplashAd(0)
    }

    private fun showSplashAd(index: Int) {
        // With two ids that both fail, the index goes 0, 1, 2; 2 is not below the size, so the
        // main screen opens.
        if (index >= adIds.size) {
            navigateToMain()
            return
        }
        if (!isAdEnabled(index)) {
            showSplashAd(index + 1)
            return
        }
        // lateinit lets the callback refer to the ad being constructed, so onAdLoaded can show it.
        lateinit var ad: ATSplashAd
        ad = ATSplashAd(this, adIds[index], object : SharedHelpers() {
            override fun onAdLoaded(isTimeout: Boolean) {
                // A load flagged as timed out is not shown; it moves on only when onAdLoadTimeout
                // fires.
                if (!isTimeout) ad.show(this@BaseSplashActivity, adLayout)
            }

            override fun onNoAdError(adError: AdError) = showSplashAd(index + 1)

            override fun onAdLoadTimeout() = showSplashAd(index + 1)

            override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) = navigateToMain()
        })
        ad.loadAd()
    }
}
