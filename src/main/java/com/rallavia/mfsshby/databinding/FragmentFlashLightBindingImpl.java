/*
 * Turns the flashlight layout's view tree into a FragmentFlashLightBinding by collecting its views
 * into an array and casting each slot into the base constructor. The layout has no variables,
 * observed fields or expressions, so the dirty-flag cycle only records that a pass is pending.
 * invalidateAll sets a bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether that has happened yet.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;

public class FragmentFlashLightBindingImpl extends FragmentFlashLightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 15 and the array has 16 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_normal, 1);
        sViewsWithIds.put(R.id.tab_sos, 2);
        sViewsWithIds.put(R.id.tab_morse, 3);
        sViewsWithIds.put(R.id.normal_content, 4);
        sViewsWithIds.put(R.id.normal_button, 5);
        sViewsWithIds.put(R.id.brightness_seek_bar, 6);
        sViewsWithIds.put(R.id.brightness_value, 7);
        sViewsWithIds.put(R.id.brightness_unsupported, 8);
        sViewsWithIds.put(R.id.sos_content, 9);
        sViewsWithIds.put(R.id.sos_button, 10);
        sViewsWithIds.put(R.id.sos_count, 11);
        sViewsWithIds.put(R.id.morse_content, 12);
        sViewsWithIds.put(R.id.morse_input, 13);
        sViewsWithIds.put(R.id.morse_preview, 14);
        sViewsWithIds.put(R.id.morse_button, 15);
    }
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows the value to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentFlashLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns one object per slot, and the private
        // constructor casts by slot. For example, brightness_seek_bar is put at slot 6, so
        // bindings[6] becomes the SeekBar field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFlashLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // setRootTag lets the library find this binding from its root view. invalidateAll then
        // schedules the first pass, which does nothing but clear the flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returning false for every id tells the caller that the variable was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // fragment_flash_light declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is ever registered, so no field change can arrive, and false
        // requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view of fragment_flash_light binds an expression.
        synchronized(this) {
            // Clearing the flags is all a pass does. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
