package com.hftn.base.base

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import app.factory.LazyProvider

/**
 * The maker's base application: keeps the running instance and the ad manager, and watches the
 * app going to the background.
 */
abstract class BaseApp : Application() {
    val adConfig = AdConfig()

    val backgroundLifecycleObserver: DefaultLifecycleObserver by lazy(LazyProvider(5, adConfig) as () -> DefaultLifecycleObserver)

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApp
    }
}
