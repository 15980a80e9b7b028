/*
 * Data binding for one emergency contact row, which shows an initial, a name, a relationship/phone
 * line and call, SMS and delete buttons. setItem and setDeleteMode store a value, set a dirty bit
 * and request a rebind. executeBindings then reads and clears the bits under a lock and updates
 * only the views those bits cover. The item's bit and the invalidate bit drive the three texts.
 * The delete mode's bit and the invalidate bit drive button visibility.
 */
package com.rallavia.mfsshby.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.model.EmergencyContact

/**
 * Slots 4, 6 and 5 of the mapped views go to the superclass as btnCall, btnDelete and btnSms;
 * slots 0 to 3 are kept here.
 */
class ItemEmergencyContactBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemEmergencyContactBinding(
    bindingComponent, root, 0,
    bindings[4] as ImageView, bindings[6] as ImageView, bindings[5] as ImageView
) {
    private val mboundView0: FrameLayout
    private val mboundView1: TextView
    private val mboundView2: TextView
    private val mboundView3: TextView
    /**
     * Bit 1 marks the item, bit 2 marks delete mode and bit 4 marks a full refresh; the start
     * value of -1 has every bit set, so the first pass binds everything.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Maps 7 views from the root with no includes and no id table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    init {
        btnCall.tag = null
        btnDelete.tag = null
        btnSms.tag = null
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as TextView
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        setRootTag(root)
        this.invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 is covered by both the 5 (item) and the 6 (delete mode) masks, so this one bit
            // refreshes every view.
            mDirtyFlags = 4L
        }
        this.requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable ids 3 and 1 are the ones setItem and setDeleteMode report through
        // notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setItem(variable as EmergencyContact?)
        } else if (1 == variableId) {
            setDeleteMode(variable as Boolean)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: EmergencyContact?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setDeleteMode(deleteMode: Boolean) {
        this.mDeleteMode = deleteMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        this.notifyPropertyChanged(1)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets its bit for the next pass.
            mDirtyFlags = 0
        }
        val currentItem: EmergencyContact? = this.mItem
        val currentDeleteMode: Boolean = this.mDeleteMode
        var initialText: String? = null
        var nameText: String? = null
        var phoneText: String? = null
        // If the item is null, the three texts stay null and are still written below, which clears
        // the row.
        if (dirtyFlags and 5L != 0L && currentItem != null) {
            val name: String = currentItem.name
            // An empty name gives an empty initial rather than throwing.
            initialText = name.firstOrNull()?.toString() ?: ""
            nameText = name
            val relationship: String = currentItem.relationship
            var phoneNumber: String = currentItem.phoneNumber
            // With a relationship, long numbers are cut to their last four characters and shown after it
            if (!relationship.isBlank()) {
                // Example: relationship "Mother" with "13800001234" shows "Mother · 1234", while a
                // 6-character number is shown in full after the relationship.
                if (phoneNumber.length >= 7) {
                    phoneNumber = phoneNumber.substring(phoneNumber.length - 4)
                }
                phoneNumber = relationship + " · " + phoneNumber
            }
            phoneText = phoneNumber
        }
        val deleteModeNot: Boolean? = if (dirtyFlags and 6L != 0L) !currentDeleteMode else false
        if (dirtyFlags and 6L != 0L) {
            // In delete mode only the delete button shows; otherwise call and SMS show and delete
            // is hidden.
            btnCall.visibility = if (deleteModeNot!!) View.VISIBLE else View.GONE
            btnDelete.visibility = if (currentDeleteMode) View.VISIBLE else View.GONE
            btnSms.visibility = if (deleteModeNot) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 5L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, initialText)
            TextViewBindingAdapter.setText(this.mboundView2, nameText)
            TextViewBindingAdapter.setText(this.mboundView3, phoneText)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

}
