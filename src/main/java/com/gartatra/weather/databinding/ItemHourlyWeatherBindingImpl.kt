/*
 * Fills one hourly cell from a HourlyWeatherItem. setItem and invalidateAll set dirty bits under
 * the object lock. executeBindings reads and clears those bits under the same lock, then writes
 * the label, colour, icon and temperature. BaseAdapter drives this by setting variable 3 and
 * calling executePendingBindings.
 */
package com.gartatra.weather.databinding

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.net.AppUtils
import com.gartatra.weather.data.bean.HourlyWeatherItem

/**
 * Binding for one hourly cell: label (the selected "现在" cell highlighted), weather icon and
 * temperature. Dirty bit 0x1 means the item changed and 0x2 a full rebind.
 */
class ItemHourlyWeatherBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemHourlyWeatherBinding(bindingComponent, root, 0) {
    private val mboundView0 = bindings[0] as LinearLayout
    private val mboundView1 = bindings[1] as TextView
    private val mboundView2 = bindings[2] as ImageView
    private val mboundView3 = bindings[3] as TextView
    /**
     * Starts at -1 but is replaced by 0x2 when init calls invalidateAll, so the first pass always
     * binds.
     */
    private var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        mboundView0.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        mboundView3.tag = null
        setRootTag(root)
        // Runs after the tags are cleared and the root tagged, so the first rebind sees finished
        // views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, so a pending 0x1 is replaced; both bits lead to the same
            // full update.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 3 is the one BaseAdapter.ITEM uses; any other id returns false so the caller knows it
        // was not handled.
        if (3 != variableId) return false
        setItem(variable as HourlyWeatherItem?)
        return true
    }

    override fun setItem(item: HourlyWeatherItem?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * No observable fields are tracked (local field count 0), so field changes never trigger a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing inside the lock means a setItem that arrives during binding sets a fresh
            // bit and is not lost.
            mDirtyFlags = 0
        }
        val item = mItem
        // Mask 0x3 covers both bits; after setItem following invalidateAll the flags are 0x3 and
        // the branch runs once.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, item?.label)
            // A null item or selected false gives the dark grey colour; only selected == true
            // gives the highlight.
            mboundView1.setTextColor(Color.parseColor(if (item?.selected == true) "#0119FF" else "#333333"))
            AppUtils.setWeatherIcon(mboundView2, item?.weather)
            // A temp of 25 shows as 25°; a null item leaves the text null.
            TextViewBindingAdapter.setText(mboundView3, item?.let { it.temp + "°" })
        }
    }
}
