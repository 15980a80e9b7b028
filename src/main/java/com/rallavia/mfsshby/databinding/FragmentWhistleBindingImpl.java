/*
 * Builds the whistle page binding by mapping ten view ids to slots 1 through 10, with the root at
 * 0, and passing those views to FragmentWhistleBinding's constructor. The layout binds no
 * expressions, so its only state is the dirty flags. invalidateAll, which the constructor calls,
 * sets them to 0x2, executeBindings clears them, and hasPendingBindings is true in between.
 * setPage stores the page without marking anything dirty.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;

public class FragmentWhistleBindingImpl extends FragmentWhistleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the bindings indexes cast in the private constructor. A
     * view of another type at one of these ids makes that cast fail.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.beatimage_button, 1);
        sViewsWithIds.put(R.id.frequency_seek_bar, 2);
        sViewsWithIds.put(R.id.frequency_value, 3);
        sViewsWithIds.put(R.id.tab_alarm, 4);
        sViewsWithIds.put(R.id.tab_continuous, 5);
        sViewsWithIds.put(R.id.tab_intermittent, 6);
        sViewsWithIds.put(R.id.waveform, 7);
        sViewsWithIds.put(R.id.whistle_circle, 8);
        sViewsWithIds.put(R.id.whistle_glow, 9);
        sViewsWithIds.put(R.id.whistle_status, 10);
    }
    private long mDirtyFlags = -1L;

    public FragmentWhistleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWhistleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.rallavia.mfsshby.view.WaveformView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((android.view.View) bindings[0]).setTag(null);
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
        // 7 is the page id. Any other id is left unset and returns false, and a value that is not
        // a WhistleFragment fails the cast.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.tools.WhistleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.tools.WhistleFragment Page) {
        // Sets no dirty bit and requests no rebind, so once a pass has run, hasPendingBindings
        // still returns false after a page is set.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view of fragment_whistle binds an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
