/*
 * Keeps the detail page's two texts in step with the view model's city and trend LiveData.
 * setViewModel marks bit 0x4 and requests a rebind. Each pass registers both LiveData values again
 * as local fields 0 and 1 and rewrites both texts; later changes to those values arrive through
 * onFieldChange.
 */
package com.gartatra.weather.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.gartatra.weather.module.weather.WeatherDetailFragment
import com.gartatra.weather.module.weather.WeatherDetailViewModel

/**
 * Binds the detail page's texts to the view model's city and trend. Local fields 0 and 1 observe
 * those two LiveData values; dirty bits: 0x1 city, 0x2 trend, 0x4 view model, 0x8 full rebind.
 */
class FragmentWeatherDetailBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentWeatherDetailBinding(bindingComponent, root, 2) {
    private val mboundView1 = bindings[1] as TextView
    private val mboundView2 = bindings[2] as TextView
    private var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * Kotlin runs property initializers and init in declaration order, so init must stay below
     * these properties: the views must be cast first, and an mDirtyFlags initializer placed later
     * would overwrite the 0x8 that invalidateAll sets.
     */
    init {
        (bindings[0] as View).tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            7 -> setPage(variable as WeatherDetailFragment?)
            12 -> setViewModel(variable as WeatherDetailViewModel?)
            else -> return false
        }
        return true
    }

    /** The page binds no expression; it is only kept. */
    override fun setPage(page: WeatherDetailFragment?) {
        mPage = page
    }

    override fun setViewModel(viewModel: WeatherDetailViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) {
            // The shift turns the local field index into its bit: city (0) gives 0x1 and trend (1)
            // gives 0x2.
            mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // Any bit in 0xf redoes both texts, so a change of city alone also reads trend again. A
        // null view model drops both registrations and sets both texts to null.
        if ((dirtyFlags and 0xfL) != 0L) {
            updateLiveDataRegistration(0, viewModel?.city)
            updateLiveDataRegistration(1, viewModel?.trend)
            TextViewBindingAdapter.setText(mboundView1, viewModel?.city?.value)
            TextViewBindingAdapter.setText(mboundView2, viewModel?.trend?.value)
        }
    }
}
