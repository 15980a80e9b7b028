/*
 * Wires the city-management layout's close and add texts to click listeners that carry the current
 * page. setPage stores the page, sets dirty bit 0x1 and asks for a rebind. executeBindings later
 * copies and clears the dirty bits under the lock and, if 0x1 or the full-rebind bit 0x2 is set,
 * points both listeners at the page.
 */
package com.gartatra.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartatra.weather.R;

public class FragmentCityManageBindingImpl extends FragmentCityManageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_w_city, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView closeText;
    @NonNull
    private final android.widget.TextView addText;
    // variables
    private CityManageCloseListener closeListener;
    /**
     * Each listener object is created at most once and then reused; a rebind only swaps the page
     * it points to.
     */
    private OpenSelectCityListener addListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass reads it.
     */
    private long mDirtyFlags = -1L;

    public FragmentCityManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: the tagged root at 0, the close and add texts at 1 and
        // 2, and the list at 3 through sViewsWithIds; the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCityManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((android.view.View) bindings[0]).setTag(null);
        this.closeText = (android.widget.TextView) bindings[1];
        this.closeText.setTag(null);
        this.addText = (android.widget.TextView) bindings[2];
        this.addText.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Queues the first pass; a setPage made before that pass runs ORs its bit into the same
        // pending flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 rebinds everything and 0x1 marks a new page.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 goes to setPage and 12 to setViewModel; any other id returns false, so the
        // caller knows it was not taken. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (7 == variableId) {
            setPage((com.gartatra.weather.module.weather.CityManageFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.gartatra.weather.module.weather.CityManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.gartatra.weather.module.weather.CityManageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /** No view binds the view model; it is only kept. */
    public void setViewModel(@Nullable com.gartatra.weather.module.weather.CityManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        com.gartatra.weather.module.weather.CityManageFragment page = mPage;
        CityManageCloseListener pageOnClose = null;
        OpenSelectCityListener pageOnAdd = null;

        // Example: after setPage alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; a pass with no flags set changes no view.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null page leaves both buttons without a listener.
                if (page != null) {
                    pageOnClose = ((closeListener == null) ? (closeListener = new CityManageCloseListener()) : closeListener);
                    pageOnClose.fragment = page;
                    pageOnAdd = ((addListener == null) ? (addListener = new OpenSelectCityListener()) : addListener);
                    pageOnAdd.fragment = page;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeText.setOnClickListener(pageOnClose);
            this.addText.setOnClickListener(pageOnAdd);
        }
    }
}
