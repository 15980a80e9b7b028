package com.hftn.base.base

import android.app.Activity
import com.anythink.interstitial.api.ATInterstitial
import com.hftn.base.di.ConfigEntryPoint
import dagger.hilt.EntryPoints
import util.AppHelpers

/** The ad manager: per-placement switches and interstitials. */
class AdConfig {
    /** Shows the interstitial of a placement when ads are on and one is ready, else loads one. */
    fun showInterstitial(activity: Activity, placementId: String) {
        val config = EntryPoints.get(AppHelpers.application(), ConfigEntryPoint::class.java).appConfig()
        if (!config.isEnabled(placementId)) return
        val ad = ATInterstitial(activity, placementId)
        if (ad.isAdReady) ad.show(activity) else ad.load()
    }

    companion object {
        /** Placement switches; a placement not listed is on. */
        @JvmStatic
        val configMap: MutableMap<String, Boolean> = HashMap()
    }
}
