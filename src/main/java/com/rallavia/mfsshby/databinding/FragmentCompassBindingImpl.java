/*
 * Binds fragment_compass to a CompassViewModel and to four values set by the host. The constructor
 * puts tagged views 0 to 10 and the dial at 11 into one array, passes the buttons and dial to the
 * parent, wires the lock toggle's tap, and schedules a full pass. Setters and the five observed
 * LiveData set bits in mDirtyFlags. executeBindings takes those bits, updates only the views whose
 * mask they hit, and re-registers each LiveData it reads so that later emissions come back through
 * onFieldChange. As data binding requires, LiveData emissions reach this binding only once it has
 * a lifecycle owner.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.compass.CompassLambdaDispatcher;
import com.rallavia.mfsshby.module.compass.CompassViewModel;

public class FragmentCompassBindingImpl extends FragmentCompassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The dial has an id and no expression, so it follows the tagged indices 0 to 10.
        sViewsWithIds.put(R.id.panel, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView speedText;
    @NonNull
    private final android.widget.TextView altitudeText;
    @NonNull
    private final android.widget.TextView pressureText;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.LinearLayout permissionLayout;
    @NonNull
    private final android.widget.CheckedTextView lockText;
    // Flags: 0x1 to 0x10 the view model's speed, altitude, pressure, locationDisplay and lockState,
    // 0x20 vm, 0x40 granted, 0x80 locationGranted, 0x100 onClickListener, 0x200 everything.
    private long mDirtyFlags = -1L;

    public FragmentCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: indices 0 to 10 for the tagged views and 11 for the dial.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves observer slots 0 to 4, the same numbers executeBindings passes to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Index 0 is the root FrameLayout. Like the other tagged views, its tag is cleared once a
        // field holds it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.speedText = (android.widget.TextView) bindings[2];
        this.speedText.setTag(null);
        this.altitudeText = (android.widget.TextView) bindings[3];
        this.altitudeText.setTag(null);
        this.pressureText = (android.widget.TextView) bindings[4];
        this.pressureText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[5];
        this.locationText.setTag(null);
        // The parent constructor already stored the buttons, so only their tags are cleared here.
        this.btnOpenPermission.setTag(null);
        this.permissionLayout = (android.widget.LinearLayout) bindings[7];
        this.permissionLayout.setTag(null);
        this.btnGrant.setTag(null);
        this.btnSkip.setTag(null);
        this.lockText = (android.widget.CheckedTextView) bindings[10];
        this.lockText.setTag(null);
        // A tap toggles the view, then its checked state goes to the view model's lockState.
        this.lockText.setOnClickListener(v -> {
            new CompassLambdaDispatcher(4).invoke(v);
            // Reads the view model at tap time, so a view model set after construction is used.
            // With none set, no lock state is written.
            CompassViewModel vm = mVm;
            if (vm != null) {
                // If lockState is observed, this write sets flag 0x10, and the next pass calls
                // setChecked with the same value, so the toggle stays as tapped.
                vm.getLockState().setValue(lockText.isChecked());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so the first pass sets every
                // bound view.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter
            // that marks a flag or any LiveData emission.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Id 10 is accepted
        // even though its setter marks nothing.
        if (13 == variableId) {
            setVm((CompassViewModel) variable);
        }
        else if (2 == variableId) {
            setGranted((Boolean) variable);
        }
        else if (5 == variableId) {
            setLocationGranted((Boolean) variable);
        }
        else if (10 == variableId) {
            setSensorGranted((Boolean) variable);
        }
        else if (6 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CompassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of all five LiveData masks, so a new view model rebinds every text and
            // the lock state from its own LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setGranted(@Nullable Boolean Granted) {
        this.mGranted = Granted;
        synchronized(this) {
            // 0x40 is caught only by the 0x240 mask, which switches between the content and
            // permission layouts.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setLocationGranted(@Nullable Boolean LocationGranted) {
        this.mLocationGranted = LocationGranted;
        synchronized(this) {
            // 0x80 is caught only by the 0x280 mask, which controls the open-permission button.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /** No expression of the layout reads it, so it is only kept. */
    public void setSensorGranted(@Nullable Boolean SensorGranted) {
        this.mSensorGranted = SensorGranted;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x100 is caught only by the 0x300 mask, which sets the three button listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 are the five LiveData of the view model; each marks its own flag.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Example: a new speed value arrives as localFieldId 0 and sets 1 << 0 = 0x1, which
            // only the speed mask 0x221 catches. lockState arrives as 4 and sets 0x10, which only
            // 0x230 catches.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits added by a setter or
            // emission during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompassViewModel vm = mVm;
        // safeUnbox turns a null Boolean into false, so an unset granted value hides the content
        // and shows the permission layout.
        boolean granted = androidx.databinding.ViewDataBinding.safeUnbox(mGranted);
        // In the same way, an unset locationGranted leaves the open-permission button visible.
        boolean locationGranted = androidx.databinding.ViewDataBinding.safeUnbox(mLocationGranted);
        View.OnClickListener onClickListener = mOnClickListener;
        android.content.res.Resources resources = getRoot().getResources();

        // 0x221 is a speed change (0x1), a new view model (0x20) or a full pass (0x200).
        if ((dirtyFlags & 0x221L) != 0) {
            LiveData<String> speed = vm != null ? vm.getSpeed() : null;
            // Slot 0 now observes this LiveData in place of any earlier one. With no view model,
            // null drops the observer.
            updateLiveDataRegistration(0, speed);
            // With no view model, the format string still gets a null argument and the text is
            // rewritten rather than left as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText,
                    resources.getString(R.string.compass_speed, speed != null ? speed.getValue() : null));
        }
        // 0x222 is an altitude change (0x2), 0x20 or 0x200. The pressure and location blocks below
        // follow the same pattern with 0x4 and 0x8.
        if ((dirtyFlags & 0x222L) != 0) {
            LiveData<String> altitude = vm != null ? vm.getAltitude() : null;
            updateLiveDataRegistration(1, altitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altitudeText,
                    resources.getString(R.string.compass_altitude, altitude != null ? altitude.getValue() : null));
        }
        if ((dirtyFlags & 0x224L) != 0) {
            LiveData<String> pressure = vm != null ? vm.getPressure() : null;
            updateLiveDataRegistration(2, pressure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pressureText,
                    resources.getString(R.string.compass_pressure, pressure != null ? pressure.getValue() : null));
        }
        if ((dirtyFlags & 0x228L) != 0) {
            LiveData<String> locationDisplay = vm != null ? vm.getLocationDisplay() : null;
            updateLiveDataRegistration(3, locationDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText,
                    locationDisplay != null ? locationDisplay.getValue() : null);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            LiveData<Boolean> lockState = vm != null ? vm.getLockState() : null;
            updateLiveDataRegistration(4, lockState);
            // A missing LiveData or a null value unboxes to false and leaves the toggle unchecked.
            this.lockText.setChecked(androidx.databinding.ViewDataBinding.safeUnbox(
                    lockState != null ? lockState.getValue() : null));
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Without location permission the permission view shows until the user skips it.
            this.contentLayout.setVisibility(granted ? View.VISIBLE : View.GONE);
            this.permissionLayout.setVisibility(granted ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The way back to the permission view is offered only while location is not granted.
            this.btnOpenPermission.setVisibility(locationGranted ? View.GONE : View.VISIBLE);
        }
        // 0x300 is a listener change (0x100) or a full pass. A null listener clears the click
        // listener on all three buttons.
        if ((dirtyFlags & 0x300L) != 0) {
            this.btnGrant.setOnClickListener(onClickListener);
            this.btnSkip.setOnClickListener(onClickListener);
            this.btnOpenPermission.setOnClickListener(onClickListener);
        }
    }
}
