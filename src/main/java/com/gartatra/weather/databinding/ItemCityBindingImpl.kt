/*
 * Shows a City's name and label in a row's two texts. setItem stores the city, sets bit 0x1 and
 * requests a rebind. executeBindings clears the bits under the lock and, on 0x1 or the full-rebind
 * bit 0x2, writes both texts.
 */
package com.gartatra.weather.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.gartatra.weather.data.bean.City

/**
 * Binds one found city: its name and its province. Dirty bit 0x1 means the item changed and
 * 0x2 a full rebind.
 */
class ItemCityBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemCityBinding(bindingComponent, root, 0) {
    private val mboundView0 = bindings[0] as LinearLayout
    private val mboundView1 = bindings[1] as TextView
    private val mboundView2 = bindings[2] as TextView
    /**
     * The -1 start value is overwritten by invalidateAll in init, which runs after this
     * initializer.
     */
    private var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    init {
        mboundView0.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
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
        // Only variable id 3 is taken; other ids return false without touching the item.
        if (3 != variableId) return false
        setItem(variable as City?)
        return true
    }

    override fun setItem(item: City?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Nothing is observed, so changing a City's fields after setItem does not refresh the row
     * until setItem is called again.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null item sets both texts to null, which empties them.
            TextViewBindingAdapter.setText(mboundView1, item?.name)
            TextViewBindingAdapter.setText(mboundView2, item?.label)
        }
    }
}
