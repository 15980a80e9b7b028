/*
 * Builds a FragmentStepSettingsBinding from the step settings layout by mapping twelve views by id
 * into an array and casting each slot into the base constructor. Nothing is observed, so the dirty
 * flags only record that a pass is pending. invalidateAll sets 0x2 and schedules a rebind, and
 * executeBindings clears the flags.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;

/**
 * The page's views are all found by id; nothing is bound by expression, so setPage only stores the
 * page.
 */
public class FragmentStepSettingsBindingImpl extends FragmentStepSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root is index 0; the views follow in the base constructor's order.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.calories_goal, 2);
        sViewsWithIds.put(R.id.calories_minus, 3);
        sViewsWithIds.put(R.id.calories_plus, 4);
        sViewsWithIds.put(R.id.distance_goal_value, 5);
        sViewsWithIds.put(R.id.distance_minus, 6);
        sViewsWithIds.put(R.id.distance_plus, 7);
        sViewsWithIds.put(R.id.native_ad_view, 8);
        sViewsWithIds.put(R.id.save_button, 9);
        sViewsWithIds.put(R.id.steps_goal, 10);
        sViewsWithIds.put(R.id.steps_minus, 11);
        sViewsWithIds.put(R.id.steps_plus, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentStepSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root LinearLayout at 0 and the twelve id-mapped views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStepSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. For example, native_ad_view sits at slot 8
        // and is cast to FrameLayout, the only argument that is not a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root is not one of the base class's fields, so it is kept here and its tag is
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets the library find this binding from its root view.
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
            // Stays true from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only accepted id. The object is cast to StepSettingsFragment, so a wrong
        // type throws ClassCastException.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.step.StepSettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.step.StepSettingsFragment Page) {
        // Assigns mPage directly, without setting a dirty bit, so hasPendingBindings is not
        // affected.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
}
