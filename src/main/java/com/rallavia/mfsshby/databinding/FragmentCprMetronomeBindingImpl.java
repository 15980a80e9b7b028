/*
 * Locates fragment_cpr_metronome's views and fulfils the binding contract without binding any
 * value. The constructor collects the root at index 0 and the id views at 1 to 9, passes the id
 * views up, and schedules a pass that only clears mDirtyFlags. setPage stores the page without
 * marking flags or notifying, so changing the page never causes a rebind.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;

public class FragmentCprMetronomeBindingImpl extends FragmentCprMetronomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indices start at 1 because slot 0 holds the root view.
        sViewsWithIds.put(R.id.beat_button, 1);
        sViewsWithIds.put(R.id.beat_circle, 2);
        sViewsWithIds.put(R.id.beat_status, 3);
        sViewsWithIds.put(R.id.beatimage_button, 4);
        sViewsWithIds.put(R.id.compression_count, 5);
        sViewsWithIds.put(R.id.elapsed_time, 6);
        sViewsWithIds.put(R.id.frequency_label, 7);
        sViewsWithIds.put(R.id.frequency_seek_bar, 8);
        sViewsWithIds.put(R.id.frequency_value, 9);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCprMetronomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, for indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCprMetronomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2, which executeBindings clears without reading.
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
        // 7 is the only id accepted; any other id returns false.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.tools.CprMetronomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.tools.CprMetronomeFragment Page) {
        // No flag is set and no notifyPropertyChanged is called, so listeners to the page property
        // hear nothing. getPage simply returns this value.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view of fragment_cpr_metronome binds an expression.
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
