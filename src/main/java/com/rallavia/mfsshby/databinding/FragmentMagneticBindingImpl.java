/*
 * Binds the magnetic screen's minimum and maximum texts to two MutableLiveData<Float> values taken
 * from the page's view model. setPage, a LiveData change or invalidateAll sets a dirty bit and
 * schedules a rebind. executeBindings then takes the bits, re-registers observers on the current
 * page's LiveData, and writes both rounded readings. Any pass with a non-zero bit rewrites both
 * texts, whichever bit was set.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.MagneticFragment;

public class FragmentMagneticBindingImpl extends FragmentMagneticBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only four views are found by id. Slots 1 and 2, the min and max texts, come from their
        // binding tags, which with the root at 0 gives seven slots.
        sViewsWithIds.put(R.id.magnetic_value, 3);
        sViewsWithIds.put(R.id.magnetic_unit, 4);
        sViewsWithIds.put(R.id.magnetic_gauge, 5);
        sViewsWithIds.put(R.id.magnetic_status, 6);
    }
    /**
     * Dirty bits: 0x1 the page's minValue, 0x2 its peakValue (local fields 0 and 1), 0x4 the page,
     * 0x8 everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentMagneticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMagneticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields for the two observed LiveData values. bindings[2] becomes maxValue and
        // bindings[1] becomes minValue, matching the base constructor's argument order.
        super(bindingComponent, root, 2
            , (com.rallavia.mfsshby.view.MagneticGaugeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        this.minValue.setTag(null);
        this.maxValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bit by name: any non-zero value runs it in full, so 0x8
                // simply forces a pass.
                mDirtyFlags = 0x8L;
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
        // Only id 7 is accepted. For it, the object is cast to MagneticFragment, so a wrong type
        // throws ClassCastException.
        if (7 == variableId) {
            setPage((MagneticFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable MagneticFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 makes the next pass read the min and peak values from the new page's view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the peak LiveData is local field 1, so a change to it sets 1 << 1 = 0x2. Any
        // other id returns false and is ignored.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so a change during this pass schedules
            // a fresh one.
            mDirtyFlags = 0;
        }
        MagneticFragment page = mPage;
        if (dirtyFlags == 0) {
            return;
        }
        MutableLiveData<Float> min = page != null ? page.getViewModel().getMinValue() : null;
        MutableLiveData<Float> max = page != null ? page.getViewModel().getPeakValue() : null;
        // Registering on every pass moves the observers to the current page's LiveData. When no
        // page is set, passing null drops the old observers.
        updateLiveDataRegistration(0, min);
        updateLiveDataRegistration(1, max);
        // Both readings show rounded to whole microtesla, like the current value.
        TextViewBindingAdapter.setText(this.minValue, String.valueOf(Math.round(safeUnbox(min != null ? min.getValue() : null))));
        // Example: a peak of 61.5f rounds to 62 and shows "62", while a null value unboxes to 0f
        // and shows "0".
        TextViewBindingAdapter.setText(this.maxValue, String.valueOf(Math.round(safeUnbox(max != null ? max.getValue() : null))));
    }
}
