/*
 * Connects five ListMenuItem rows to click listeners that forward to a MineFragment page. The
 * constructor collects the views with mapBindings, clears their tags and marks everything dirty.
 * setPage stores the page, sets a dirty bit and asks for a rebind. executeBindings later reads and
 * clears the dirty bits under the lock. If either bit is set, it points five lazily created
 * listener objects at the page and hands each one, with its row, to ViewClickUtils.bindClick.
 * mDirtyFlags, guarded by this object's monitor, is the state shared between the setter and the
 * binding pass.
 */
package com.rallavia.mfsshby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallavia.mfsshby.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * No included sub-layouts, so mapBindings has no include table to walk.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag; here only
     * the view native_ad_view, in slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.native_ad_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.hfarl.widget.view.ListMenuItem feedbackItem;
    @NonNull
    private final com.hfarl.widget.view.ListMenuItem contactUsItem;
    @NonNull
    private final com.hfarl.widget.view.ListMenuItem userAgreementItem;
    @NonNull
    private final com.hfarl.widget.view.ListMenuItem privacyItem;
    @NonNull
    private final com.hfarl.widget.view.ListMenuItem checkVersionItem;
    // variables
    private PrivacyClickListener privacyListener;
    /**
     * Listener holders are created on the first pass with a non-null page and reused afterwards;
     * later passes only repoint their fragment field.
     */
    private MineEmptyClickListener checkVersionListener;
    private UserAgreementClickListener userAgreementListener;
    private FeedbackClickListener feedbackListener;
    private CustomerServiceClickListener contactUsListener;
    /**
     * Bit 0x1 means the page changed and bit 0x2 means invalidate everything; the start value -1
     * has every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 to 5 come from the tagged root and menu rows, and 6 comes
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, leaving the tag free for
        // other use.
        this.contentLayout.setTag(null);
        this.feedbackItem = (com.hfarl.widget.view.ListMenuItem) bindings[1];
        this.feedbackItem.setTag(null);
        this.contactUsItem = (com.hfarl.widget.view.ListMenuItem) bindings[2];
        this.contactUsItem.setTag(null);
        this.privacyItem = (com.hfarl.widget.view.ListMenuItem) bindings[3];
        this.privacyItem.setTag(null);
        this.userAgreementItem = (com.hfarl.widget.view.ListMenuItem) bindings[4];
        this.userAgreementItem.setTag(null);
        this.checkVersionItem = (com.hfarl.widget.view.ListMenuItem) bindings[5];
        this.checkVersionItem.setTag(null);
        setRootTag(root);
        // Forces a first full pass even if setPage is never called; that pass binds every row with
        // a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but a pending 0x1 is still covered because
                // executeBindings tests the mask 0x3.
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
        // Only variable id 7 is handled; a value that is not a MineFragment fails the cast, and
        // any other id returns false.
        if (7 == variableId) {
            setPage((com.rallavia.mfsshby.module.main.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.rallavia.mfsshby.module.main.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // ORs so that a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 7 that setVariable accepts.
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
            // Snapshot and clear under the lock, so a setPage arriving mid-pass sets a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallavia.mfsshby.module.main.MineFragment page = mPage;
        PrivacyClickListener pageOnPrivacyJavaLangObjectAndroidViewView = null;
        MineEmptyClickListener pageOnCheckVersionJavaLangObjectAndroidViewView = null;
        UserAgreementClickListener pageOnUserAgreementJavaLangObjectAndroidViewView = null;
        FeedbackClickListener pageOnFeedbackJavaLangObjectAndroidViewView = null;
        CustomerServiceClickListener pageOnContactUsJavaLangObjectAndroidViewView = null;

        // Example: after setPage alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the listeners are
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null page all five locals stay null.
                if (page != null) {
                    pageOnUserAgreementJavaLangObjectAndroidViewView = ((userAgreementListener == null) ? (userAgreementListener = new UserAgreementClickListener()) : userAgreementListener);
                    pageOnUserAgreementJavaLangObjectAndroidViewView.fragment = page;
                    pageOnCheckVersionJavaLangObjectAndroidViewView = ((checkVersionListener == null) ? (checkVersionListener = new MineEmptyClickListener()) : checkVersionListener);
                    pageOnCheckVersionJavaLangObjectAndroidViewView.fragment = page;
                    pageOnFeedbackJavaLangObjectAndroidViewView = ((feedbackListener == null) ? (feedbackListener = new FeedbackClickListener()) : feedbackListener);
                    pageOnFeedbackJavaLangObjectAndroidViewView.fragment = page;
                    pageOnContactUsJavaLangObjectAndroidViewView = ((contactUsListener == null) ? (contactUsListener = new CustomerServiceClickListener()) : contactUsListener);
                    pageOnContactUsJavaLangObjectAndroidViewView.fragment = page;
                    pageOnPrivacyJavaLangObjectAndroidViewView = ((privacyListener == null) ? (privacyListener = new PrivacyClickListener()) : privacyListener);
                    pageOnPrivacyJavaLangObjectAndroidViewView.fragment = page;
                }
        }
        // Every row is rebound whenever either bit is set, including with null listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            com.hftn.base.util.ViewClickUtils.bindClick(this.feedbackItem, pageOnFeedbackJavaLangObjectAndroidViewView);
            com.hftn.base.util.ViewClickUtils.bindClick(this.contactUsItem, pageOnContactUsJavaLangObjectAndroidViewView);
            com.hftn.base.util.ViewClickUtils.bindClick(this.privacyItem, pageOnPrivacyJavaLangObjectAndroidViewView);
            com.hftn.base.util.ViewClickUtils.bindClick(this.userAgreementItem, pageOnUserAgreementJavaLangObjectAndroidViewView);
            com.hftn.base.util.ViewClickUtils.bindClick(this.checkVersionItem, pageOnCheckVersionJavaLangObjectAndroidViewView);
        }
    }
}
