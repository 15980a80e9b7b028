package com.rallavia.mfsshby.module.tools

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.hilt.HiltFragment

/**
 * Hilt base for SosFragment. The page declares its view model.
 */
abstract class Hilt_SosFragment<T : ViewDataBinding, VM : ViewModel> : HiltFragment<T>() {
    abstract val viewModel: VM

    override fun inject(component: Any) {
        (component as SosFragmentInjector).javaClass
    }
}
