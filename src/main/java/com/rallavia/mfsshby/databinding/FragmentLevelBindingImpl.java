/*
 * Drives the level screen from LevelViewModel: five LiveData values (mode, roll and pitch ticks,
 * roll and pitch text) feed the measure view and two text views. Setting the view model, or a
 * change in any observed value, raises a dirty bit and schedules a rebind. executeBindings then
 * takes and clears the bits under the lock, re-registers observers on the current view model's
 * LiveData, and pushes the latest values into the views. A page change on its own leaves the views
 * untouched.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rallavia.mfsshby.R;
import com.rallavia.mfsshby.module.tools.LevelMode;
import com.rallavia.mfsshby.module.tools.LevelViewModel;

public class FragmentLevelBindingImpl extends FragmentLevelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the two tabs are found by id. Slots 1 to 3 (the measure view and the roll and pitch
        // texts) are filled by mapBindings from their binding tags, and the constructor clears
        // those tags.
        sViewsWithIds.put(R.id.tab_horizontal, 4);
        sViewsWithIds.put(R.id.tab_vertical, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView rollText;
    /**
     * The roll and pitch texts stay private because within this class only executeBindings writes
     * to them after construction.
     */
    @NonNull
    private final android.widget.TextView pitchText;
    /**
     * Dirty bits: 0x1 to 0x10 are the view model's mode, rollTicks, pitchTicks, rollText and
     * pitchText (local fields 0 to 4), 0x20 the page, 0x40 the view model, 0x80 everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged views at 1 to 3, and the tabs at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, so updateLiveDataRegistration ids 0 to 4 and onFieldChange ids 0 to 4
        // are valid.
        super(bindingComponent, root, 5
            , (com.rallavia.mfsshby.view.LevelMeasureView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.view.View) bindings[0]).setTag(null);
        this.levelMeasureView.setTag(null);
        this.rollText = (android.widget.TextView) bindings[2];
        this.rollText.setTag(null);
        this.pitchText = (android.widget.TextView) bindings[3];
        this.pitchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x80 rather than ORing it in. Since executeBindings rebinds on any bit
                // except the page's, earlier bits need not be kept.
                mDirtyFlags = 0x80L;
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
        // Id 7 goes to setPage and id 12 to setViewModel. Any other id returns false without a
        // cast, so a wrong object type only fails for a matching id.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.tools.LevelFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((LevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.tools.LevelFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that the page changed. requestRebind then
        // schedules a pass, which returns early if 0x20 is the only bit set.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 passes the 0xdf mask, so a new view model, or null, leads to a full rebind
            // of all five values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the five LiveData fields changing marks its own bit for the next pass.
        if (localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                // Example: a change to the rollText LiveData, local field 3, sets 1 << 3 = 0x8.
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
            // Taking and clearing the flags together under the lock means a change arriving during
            // this pass sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        LevelViewModel viewModel = mViewModel;
        // The page takes part in no expression; every other bit rebinds the view model's values.
        if ((dirtyFlags & 0xdfL) == 0) {
            // Example: flags of 0x20 give 0x20 & 0xdf = 0, so the pass ends here, while 0x40 or
            // 0x80 continue.
            return;
        }
        LevelMode mode = null;
        Integer rollTicks = null;
        Integer pitchTicks = null;
        String roll = null;
        String pitch = null;
        // Registration runs on every pass so the observers follow the current view model. Passing
        // null when there is no view model drops the observers left over from an earlier one.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getMode() : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.getRollTicks() : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.getPitchTicks() : null);
        updateLiveDataRegistration(3, viewModel != null ? viewModel.getRollText() : null);
        updateLiveDataRegistration(4, viewModel != null ? viewModel.getPitchText() : null);
        if (viewModel != null) {
            mode = viewModel.getMode().getValue();
            rollTicks = viewModel.getRollTicks().getValue();
            pitchTicks = viewModel.getPitchTicks().getValue();
            roll = viewModel.getRollText().getValue();
            pitch = viewModel.getPitchText().getValue();
        }
        // Roll moves the ball sideways and pitch up and down; vertical mode shows the capsule.
        this.levelMeasureView.setVertical(mode == LevelMode.VERTICAL);
        // safeUnbox turns a missing tick count into 0, so a null value gives an offset of 0 on
        // that axis.
        this.levelMeasureView.setOffsetDegreeX(safeUnbox(rollTicks));
        this.levelMeasureView.setOffsetDegreeY(safeUnbox(pitchTicks));
        // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a null
        // string leaves the view empty.
        TextViewBindingAdapter.setText(this.rollText, roll);
        TextViewBindingAdapter.setText(this.pitchText, pitch);
    }
}
