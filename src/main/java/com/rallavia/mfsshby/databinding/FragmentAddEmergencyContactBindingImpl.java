/*
 * Connects the fragment_add_emergency_contact views to its page. The constructor collects the
 * tagged views 0 to 2 and the id views 3 to 10 into one array, stores them, and schedules a first
 * pass. setPage and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and, if any are set, gives the finish and save buttons click
 * listeners aimed at the current page. Each listener object is created once and reused, and only
 * its fragment field changes between passes.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;

public class FragmentAddEmergencyContactBindingImpl extends FragmentAddEmergencyContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids get the slots after the three tagged views; mapBindings puts the view with
        // each id at the given index of the bindings array.
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.relation_child, 5);
        sViewsWithIds.put(R.id.relation_colleague, 6);
        sViewsWithIds.put(R.id.relation_father, 7);
        sViewsWithIds.put(R.id.relation_friend, 8);
        sViewsWithIds.put(R.id.relation_mother, 9);
        sViewsWithIds.put(R.id.relation_spouse, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView saveButton;
    // variables
    private FinishClickListener finishListener;
    private AddEmergencyContactSubmitter submitter;
    /**
     * Bit 0x1 marks a new page and 0x2 a full rebind. Starting at -1 keeps hasPendingBindings true
     * before anything has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddEmergencyContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one slot for each index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddEmergencyContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.finishButton.setTag(null);
        this.saveButton = (android.widget.TextView) bindings[2];
        this.saveButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings calls bindClick on both buttons
        // even if no page is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every later read and write of mDirtyFlags happens under this same lock.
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
        // 7 is the id setPage reports through notifyPropertyChanged. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.tools.AddEmergencyContactFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.tools.AddEmergencyContactFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // OR-ing keeps a pending full rebind (0x2) when a page arrives before that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means bits set by a setter during this pass
            // survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallavia.mfsshby.module.tools.AddEmergencyContactFragment page = mPage;
        FinishClickListener pageOnFinish = null;
        AddEmergencyContactSubmitter pageOnSave = null;

        // 0x3 covers both bits. After invalidateAll, 0x2 & 0x3 = 0x2, and after setPage, 0x1 & 0x3
        // = 0x1, so either one rebinds both buttons.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no page, both listeners stay null and bindClick receives null for each
                // button.
                if (page != null) {
                    // Reusing the instance keeps the same listener object on the button across
                    // passes; only its fragment target is swapped.
                    pageOnFinish = ((finishListener == null) ? (finishListener = new FinishClickListener()) : finishListener);
                    pageOnFinish.fragment = page;
                    pageOnSave = ((submitter == null) ? (submitter = new AddEmergencyContactSubmitter()) : submitter);
                    pageOnSave.fragment = page;
                }
            adapters.ViewBindingAdapters.bindClick(this.finishButton, pageOnFinish);
            adapters.ViewBindingAdapters.bindClick(this.saveButton, pageOnSave);
        }
    }
}
