/*
 * Binds the tools page by setting the page as click listener on nine entry views, which are found
 * by their binding tags rather than by an id table. setPage marks bit 0x1 dirty and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * lock, then reapplies the listener when either bit is set.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views: the entries flash, level, magnetic, earthquake, cpr, sos, whistle, decibel and step
    @NonNull
    private final View[] entries = new View[9];
    private long mDirtyFlags = -1L;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((android.view.View) bindings[0]).setTag(null);
        for (int i = 0; i < entries.length; i++) {
            entries[i] = (View) bindings[i + 1];
            entries[i].setTag(null);
        }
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
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.tools.ToolsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.tools.ToolsFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the page id also matched in setVariable. Property callbacks hear of the change
        // first, and the rebind itself is only scheduled by requestRebind, not run here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first
        // pass sets the listener even before any page is set. A later setPage gives 0x1, which
        // also passes the test.
        com.rallavia.mfsshby.module.tools.ToolsFragment page = mPage;
        // android:onClick="@{page}" on every entry; a null page clears the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            for (View entry : entries) {
                entry.setOnClickListener(page);
            }
        }
    }
}
