/*
 * Puts a row's String item into its single text. setItem stores the string, sets bit 0x1 and
 * requests a rebind. The next pass clears the bits under the lock and, when 0x1 or the full-rebind
 * bit 0x2 is set, writes the text.
 */
package com.gartatra.weather.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binds one city name. Dirty bit 0x1 means the item changed and 0x2 a full rebind.
 */
class ItemHotCityBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemHotCityBinding(bindingComponent, root, 0) {
    private val mboundView0 = bindings[0] as FrameLayout
    private val mboundView1 = bindings[1] as TextView
    private var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * init runs after the properties above, so the views are cast before their tags are cleared,
     * and invalidateAll's 0x2 replaces the -1 start value.
     */
    init {
        mboundView0.tag = null
        mboundView1.tag = null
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
        // Only id 3 is taken; a value that is not a String fails the cast.
        if (3 != variableId) return false
        setItem(variable as String?)
        return true
    }

    override fun setItem(item: String?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null item empties the text.
            TextViewBindingAdapter.setText(mboundView1, item)
        }
    }
}
