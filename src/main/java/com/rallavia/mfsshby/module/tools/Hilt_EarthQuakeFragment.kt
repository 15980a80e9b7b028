package com.rallavia.mfsshby.module.tools

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.hilt.HiltFragment

/**
 * Hilt base for EarthQuakeFragment. It supplies the fragment component, a context wrapped for
 * injection, and the Hilt view-model factory; the page declares its view model.
 */
abstract class Hilt_EarthQuakeFragment<T : ViewDataBinding, VM : ViewModel> : HiltFragment<T>() {
    abstract val viewModel: VM

    override fun inject(component: Any) {
        (component as EarthQuakeFragmentInjector).javaClass
    }
}
