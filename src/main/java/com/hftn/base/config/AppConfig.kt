package com.hftn.base.config

import android.content.Context
import com.hftn.base.base.AdConfig
import prefs.EncryptedPreferences

/** The app's service switches; the channel settings come from the channel dialog's preferences. */
class AppConfig(private val context: Context) {
    var channelMode: Int = 0

    /** Whether a switch is on: never when ads are forced off, else as AdConfig.configMap says. */
    fun isEnabled(key: String): Boolean {
        if (EncryptedPreferences.encryptedSp(context).getBoolean("forceNoAd", false)) return false
        return AdConfig.configMap[key] ?: true
    }
}
