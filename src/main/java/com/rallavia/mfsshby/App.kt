/*
 * The application class, which owns the app-wide dependency component and starts LibManager at
 * launch.
 */
package com.rallavia.mfsshby

import app.hilt.ApplicationContextModule
import app.hilt.SingletonComponentImpl
import com.hftn.base.base.BaseApp
import dagger.hilt.internal.GeneratedComponentManager
import viewx.LibManager

/** The application: holds the dependency graph and starts the libraries. */
class App : BaseApp(), GeneratedComponentManager<Any> {
    /**
     * Built on the first call to generatedComponent, not at construction.
     */
    private val component by lazy { SingletonComponentImpl(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // Reading instance before this line throws UninitializedPropertyAccessException.
        instance = this
        LibManager.init(this)
    }

    companion object {
        lateinit var instance: App
    }
}
