package com.rallavia.mfsshby.module.tools

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.crypto.tink.shaded.protobuf.j2
import com.hftn.base.base.BaseVmFragment
import common.ContextFlags
import components.ComponentProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import viewmodels.ViewModelFactories

/**
 * Hilt base for LevelFragment. It supplies the fragment component, a context wrapped for
 * injection, and the Hilt view-model factory; the page declares its view model.
 */
abstract class Hilt_LevelFragment<T : ViewDataBinding, VM : ViewModel> : BaseVmFragment<T>(), ComponentProvider {
    abstract val viewModel: VM

    private var fragmentContext: ContextWrapper? = null
    private var contextInjectable = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun ensureFragmentContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjectable = ContextFlags.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjectable) return null
        ensureFragmentContext()
        return fragmentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureFragmentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        j2.j(
            fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureFragmentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as LevelFragmentInjector).javaClass
        }
    }
}
