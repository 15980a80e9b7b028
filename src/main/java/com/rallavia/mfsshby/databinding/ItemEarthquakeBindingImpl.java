/*
 * Binds an earthquake row: three TextViews under a LinearLayout root show the item's display
 * location, magnitude and detail text. setItem, or setVariable with id 3, marks bit 0x1 dirty and
 * requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags
 * under the lock, reads the three strings from the item, and writes them when either bit is set.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.data.net.EarthquakeItem;

public class ItemEarthquakeBindingImpl extends ItemEarthquakeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public ItemEarthquakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings finds the root and the three TextViews by their binding
        // tags and fills 4 slots. The constructor then clears each tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEarthquakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((EarthquakeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EarthquakeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then binds outside it. A setItem that
        // arrives during the pass therefore sets its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EarthquakeItem item = mItem;
        String itemDisplayLocation = null;
        String itemMagnitude = null;
        String itemDetailText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three strings null, so each TextView ends up with empty
                // text instead of keeping the previous row's values.
                if (item != null) {
                    itemDisplayLocation = item.getDisplayLocation();
                    itemMagnitude = item.getMagnitude();
                    itemDetailText = item.getDetailText();
                }
        }
        // Example: a fresh binding has flags 0x2, and setting an item adds 0x1. Either one makes
        // flags & 0x3 nonzero, so both the read above and these writes run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDisplayLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMagnitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDetailText);
        }
    }
}
