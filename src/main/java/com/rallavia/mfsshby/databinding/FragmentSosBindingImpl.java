/*
 * Connects the SOS screen's clickable views to listener objects that forward to a SosFragment
 * page, and exposes the contact list and three text views to the base class. The constructor fills
 * ten slots with mapBindings: six from binding tags and four from an id table. It clears the tags
 * and marks everything dirty. setPage records the page and sets a dirty bit. executeBindings takes
 * and clears the bits under the lock, repoints four cached listeners at the page, and passes them
 * to ViewBindingAdapters.bindClick for five views.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;

public class FragmentSosBindingImpl extends FragmentSosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with ids but no click binding take slots 6 to 9; the constructor relies on this
        // order, reading 9, 8 and 7 for address, altitude and coordinates.
        sViewsWithIds.put(R.id.rv_contacts, 6);
        sViewsWithIds.put(R.id.tv_coordinates, 7);
        sViewsWithIds.put(R.id.tv_altitude, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout contentLayout;
    @NonNull
    private final android.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView addContactText;
    @NonNull
    private final android.widget.LinearLayout addContactLayout;
    @NonNull
    private final android.widget.LinearLayout copyLayout;
    // variables
    private AddContactClickListener addContactListener;
    private SosCopyAction copyAction;
    private FinishClickListener finishListener;
    private RequestLocationPermissionClickListener requestLocationPermissionListener;
    /**
     * Bit 0x1 means the page changed and bit 0x2 means invalidate everything; -1 starts with all
     * bits set.
     */
    private long mDirtyFlags = -1L;

    public FragmentSosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: 0 to 5 come from tagged views and 6 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is locationPermissionHint; the superclass assigns it, so its tag can be cleared
        // only after super returns.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.contentLayout = (android.widget.FrameLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.finishButton.setTag(null);
        this.addContactText = (android.widget.TextView) bindings[2];
        this.addContactText.setTag(null);
        this.addContactLayout = (android.widget.LinearLayout) bindings[3];
        this.addContactLayout.setTag(null);
        this.copyLayout = (android.widget.LinearLayout) bindings[5];
        this.copyLayout.setTag(null);
        // Needed because this view carries a click binding and still holds the tag mapBindings
        // used to find it.
        this.locationPermissionHint.setTag(null);
        setRootTag(root);
        // Schedules an initial full pass; without a page it binds null listeners.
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
        // Only variable id 7 is handled; any other id returns false.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.tools.SosFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.tools.SosFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // ORs so that a pending invalidate bit survives.
            mDirtyFlags |= 0x1L;
        }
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
            // Clearing under the lock means a concurrent setPage re-marks the flags and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        com.rallavia.mfsshby.module.tools.SosFragment page = mPage;
        AddContactClickListener pageOnAddContactJavaLangObjectAndroidViewView = null;
        SosCopyAction pageOnSosCopyJavaLangObjectAndroidViewView = null;
        FinishClickListener pageOnFinishJavaLangObjectAndroidViewView = null;
        RequestLocationPermissionClickListener pageOnRequestLocationPermissionJavaLangObjectAndroidViewView = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the listeners are
        // prepared.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null page the four locals stay null and every view is bound to null.
                if (page != null) {
                    pageOnAddContactJavaLangObjectAndroidViewView = ((addContactListener == null) ? (addContactListener = new AddContactClickListener()) : addContactListener);
                    pageOnAddContactJavaLangObjectAndroidViewView.fragment = page;
                    pageOnRequestLocationPermissionJavaLangObjectAndroidViewView = ((requestLocationPermissionListener == null) ? (requestLocationPermissionListener = new RequestLocationPermissionClickListener()) : requestLocationPermissionListener);
                    pageOnRequestLocationPermissionJavaLangObjectAndroidViewView.fragment = page;
                    pageOnFinishJavaLangObjectAndroidViewView = ((finishListener == null) ? (finishListener = new FinishClickListener()) : finishListener);
                    pageOnFinishJavaLangObjectAndroidViewView.fragment = page;
                    pageOnSosCopyJavaLangObjectAndroidViewView = ((copyAction == null) ? (copyAction = new SosCopyAction()) : copyAction);
                    pageOnSosCopyJavaLangObjectAndroidViewView.fragment = page;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.ViewBindingAdapters.bindClick(this.addContactLayout, pageOnAddContactJavaLangObjectAndroidViewView);
            // Both the layout and its text get the same add-contact listener, so a tap on either
            // reaches one handler.
            adapters.ViewBindingAdapters.bindClick(this.addContactText, pageOnAddContactJavaLangObjectAndroidViewView);
            adapters.ViewBindingAdapters.bindClick(this.copyLayout, pageOnSosCopyJavaLangObjectAndroidViewView);
            adapters.ViewBindingAdapters.bindClick(this.finishButton, pageOnFinishJavaLangObjectAndroidViewView);
            adapters.ViewBindingAdapters.bindClick(this.locationPermissionHint, pageOnRequestLocationPermissionJavaLangObjectAndroidViewView);
        }
    }
}
