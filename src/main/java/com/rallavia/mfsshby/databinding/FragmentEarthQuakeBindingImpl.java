/*
 * Binds the latest earthquake entry to three banner texts and the page to the permission hint's
 * click. The constructor stores tagged views 0 to 4, passes the hint and the id views 5 to 9 to
 * the parent, then asks for a full pass. setLatest and setPage each set their own bit in
 * mDirtyFlags. executeBindings takes those bits, gathers values for the affected groups and then
 * applies them, so a new entry rewrites only the texts and a new page changes only the hint's
 * listener. The permission action object is created once and pointed at the current page on each
 * pass.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.data.net.EarthquakeItem;

public class FragmentEarthQuakeBindingImpl extends FragmentEarthQuakeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with an id but no expression follow the tagged indices 0 to 4.
        sViewsWithIds.put(R.id.filter_all, 5);
        sViewsWithIds.put(R.id.filter_m45, 6);
        sViewsWithIds.put(R.id.filter_m60, 7);
        sViewsWithIds.put(R.id.rv_earthquake, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView latestPlace;
    @NonNull
    private final android.widget.TextView latestMagnitude;
    @NonNull
    private final android.widget.TextView latestDetail;
    // variables
    private com.rallavia.mfsshby.databinding.LocationPermissionAction locationPermissionAction;
    /**
     * Starts at -1 so a pass counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentEarthQuakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: tagged views 0 to 4 and id views 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEarthQuakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The hint has tagged index 4, so it is passed up here and its tag is cleared below along
        // with the other tagged views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.latestPlace = (android.widget.TextView) bindings[1];
        this.latestPlace.setTag(null);
        this.latestMagnitude = (android.widget.TextView) bindings[2];
        this.latestMagnitude.setTag(null);
        this.latestDetail = (android.widget.TextView) bindings[3];
        this.latestDetail.setTag(null);
        this.locationPermissionHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 rebinds everything; 0x1 marks a new latest entry and 0x2 a new page.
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
        // Each id matches the one its setter notifies. 12 reaches setViewModel, which only stores
        // the value.
        if (4 == variableId) {
            setLatest((EarthquakeItem) variable);
        }
        else if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.tools.EarthQuakeFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.rallavia.mfsshby.module.tools.EarthQuakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLatest(@Nullable EarthquakeItem Latest) {
        this.mLatest = Latest;
        synchronized(this) {
            // 0x1 is caught only by the 0x9 masks. For example, 0x1 & 0xa = 0, so the hint's
            // listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.tools.EarthQuakeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x2 is caught only by the 0xa masks, so the banner texts are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.rallavia.mfsshby.module.tools.EarthQuakeViewModel ViewModel) {
        // No expression reads the view model, so setting it needs no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so outside changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EarthquakeItem latest = mLatest;
        com.rallavia.mfsshby.module.tools.EarthQuakeFragment page = mPage;
        // The locals start null, so a group whose mask misses, or a null source, binds null text
        // or no listener.
        String latestDisplayLocation = null;
        String latestMagnitudeText = null;
        String latestDetailText = null;
        com.rallavia.mfsshby.databinding.LocationPermissionAction pageOnRequestLocation = null;

        // 0x9 is a new latest entry (0x1) or a full pass (0x8). Values are read here and applied
        // to the views in the later block with the same mask.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null latest entry leaves the banner's texts empty.
                if (latest != null) {
                    latestDisplayLocation = latest.getDisplayLocation();
                    latestMagnitudeText = latest.getMagnitude();
                    latestDetailText = latest.getDetailText();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // With no page, the action stays null and the hint loses its click listener below.
                if (page != null) {
                    // Reused across passes; only its fragment field is replaced.
                    pageOnRequestLocation = ((locationPermissionAction == null) ? (locationPermissionAction = new com.rallavia.mfsshby.databinding.LocationPermissionAction()) : locationPermissionAction);
                    pageOnRequestLocation.fragment = page;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The text adapter skips setting the text when it has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestPlace, latestDisplayLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestMagnitude, latestMagnitudeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestDetail, latestDetailText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Copied into a final local so the lambda keeps this pass's action. A null action
            // gives a null listener instead of a lambda.
            final com.rallavia.mfsshby.databinding.LocationPermissionAction action = pageOnRequestLocation;
            this.locationPermissionHint.setOnClickListener(action == null ? null : v -> action.onAction());
        }
    }
}
