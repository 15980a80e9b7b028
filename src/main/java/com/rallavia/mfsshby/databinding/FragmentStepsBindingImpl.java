/*
 * Binds the steps page layout, whose root is a ScrollView, by collecting eighteen views by id into
 * one array and passing them to the FragmentStepsBinding constructor in slot order. The dirty
 * flags only record that a full pass is due. The constructor's invalidateAll sets them,
 * executeBindings clears them, and hasPendingBindings reports true in between. Setting the page
 * variable marks nothing dirty and asks for no rebind, so the views are left as they are.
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
public class FragmentStepsBindingImpl extends FragmentStepsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The cast on each slot in the private
     * constructor must match the type of the view at that id, or construction fails with
     * ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root is index 0; the views follow in the base constructor's order.
        sViewsWithIds.put(R.id.activity_title, 1);
        sViewsWithIds.put(R.id.activity_unit, 2);
        sViewsWithIds.put(R.id.activity_value, 3);
        sViewsWithIds.put(R.id.calories_goal, 4);
        sViewsWithIds.put(R.id.calories_value, 5);
        sViewsWithIds.put(R.id.chart_day, 6);
        sViewsWithIds.put(R.id.chart_month, 7);
        sViewsWithIds.put(R.id.chart_summary, 8);
        sViewsWithIds.put(R.id.chart_year, 9);
        sViewsWithIds.put(R.id.goal_status, 10);
        sViewsWithIds.put(R.id.goal_summary, 11);
        sViewsWithIds.put(R.id.step_chart, 12);
        sViewsWithIds.put(R.id.step_goal_progress, 13);
        sViewsWithIds.put(R.id.step_permission_hint, 14);
        sViewsWithIds.put(R.id.step_progress_view, 15);
        sViewsWithIds.put(R.id.steps_goal_value, 16);
        sViewsWithIds.put(R.id.steps_value, 17);
        sViewsWithIds.put(R.id.target_card_value, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any read. Any
     * nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentStepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the eighteen ids mapped to 1 through 18. There are no
        // included layouts, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.rallavia.mfsshby.view.StepBarChartView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.rallavia.mfsshby.view.StepProgressView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's binding tag once mapBindings has read it, and setRootTag then tags the
        // root with this binding instead.
        this.mboundView0.setTag(null);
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
        // 7 is the page variable's id. Any other id is left unset and returns false, and an object
        // of another type throws ClassCastException at the cast.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.step.StepFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.step.StepFragment Page) {
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
}
