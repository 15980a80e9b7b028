package com.gartatra.weather.module.weather

import androidx.databinding.ViewDataBinding
import com.hftn.base.base.BaseVmFragment

/**
 * Kotlin does not see BaseVmFragment.getBinding() on a page whose Hilt base is Java; this lets the
 * pages of this package call it.
 */
internal fun <B : ViewDataBinding> BaseVmFragment<B>.getBinding(): B = binding
