/*
 * Drives the city-search layout from a page and a view model. A page change (bit 0x2) rebuilds
 * three click listeners that carry the page. A view-model change (bit 0x4) or a change of the
 * observed isSearching LiveData (bit 0x1, through onFieldChange) re-registers the observer and
 * flips the search text, the result list and the history block. The setters and the observer
 * callback only set bits; executeBindings does the view work in one pass.
 */
package com.gartatra.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartatra.weather.R;

public class FragmentSelectCityBindingImpl extends FragmentSelectCityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The tagged views fill slots 0 to 5, so these three views found by id take slots 6, 7 and
        // 8.
        sViewsWithIds.put(R.id.et_city, 6);
        sViewsWithIds.put(R.id.rv_history, 7);
        sViewsWithIds.put(R.id.rv_hot_city, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView closeText;
    @NonNull
    private final android.widget.LinearLayout historyLayout;
    @NonNull
    private final android.widget.TextView clearText;
    // variables
    private SelectCityClickListener searchListener;
    private SelectCityCloseListener closeListener;
    private ClearSelectCityListener clearListener;
    /**
     * Dirty bits: 0x1 viewModel.isSearching (local field 0), 0x2 page, 0x4 viewModel, 0x8
     * everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields a 9-slot array; the private constructor hands slots 6, 3, 7, 8 and 2
        // to the parent's public fields and keeps slots 1, 4 and 5 itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the isSearching LiveData registered at index 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        ((android.view.View) bindings[0]).setTag(null);
        this.closeText = (android.widget.TextView) bindings[1];
        this.closeText.setTag(null);
        this.historyLayout = (android.widget.LinearLayout) bindings[4];
        this.historyLayout.setTag(null);
        this.clearText = (android.widget.TextView) bindings[5];
        this.clearText.setTag(null);
        // rvCity and tvSearch are bound by expressions, so their tags are cleared like those of
        // the private views.
        this.rvCity.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setPage((com.gartatra.weather.module.city.SelectCityFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.gartatra.weather.module.city.SelectCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.gartatra.weather.module.city.SelectCityFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.gartatra.weather.module.city.SelectCityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is viewModel.isSearching.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class the change matters, so it requests a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartatra.weather.module.city.SelectCityFragment page = mPage;
        com.gartatra.weather.module.city.SelectCityViewModel viewModel = mViewModel;
        SelectCityClickListener pageOnSearch = null;
        SelectCityCloseListener pageOnClose = null;
        ClearSelectCityListener pageOnClear = null;

        // 0xa is the page bit (0x2) or the full-rebind bit (0x8). Example: setPage(null) sets all
        // three listeners to null so the buttons stop reacting, while the cached listener objects
        // stay for the next non-null page.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null page leaves the three buttons without a listener.
                if (page != null) {
                    pageOnSearch = ((searchListener == null) ? (searchListener = new SelectCityClickListener()) : searchListener);
                    pageOnSearch.cityFragment = page;
                    pageOnClose = ((closeListener == null) ? (closeListener = new SelectCityCloseListener()) : closeListener);
                    pageOnClose.fragment = page;
                    pageOnClear = ((clearListener == null) ? (clearListener = new ClearSelectCityListener()) : clearListener);
                    pageOnClear.fragment = page;
                }
                this.tvSearch.setOnClickListener(pageOnSearch);
                this.closeText.setOnClickListener(pageOnClose);
                this.clearText.setOnClickListener(pageOnClear);
        }
        // 0xd is isSearching (0x1), view model (0x4) or full rebind (0x8); a page change alone
        // (0x2) skips this block. Example: when isSearching changes to true, 0x1 is set and the
        // next pass shows rvCity and hides historyLayout.
        if ((dirtyFlags & 0xdL) != 0) {
                // While searching the button cancels and the results replace the history and hot
                // cities.
                updateLiveDataRegistration(0, viewModel == null ? null : viewModel.isSearching());
                // A null view model, or a null or false value, counts as not searching.
                boolean searching = viewModel != null && Boolean.TRUE.equals(viewModel.isSearching().getValue());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, searching ? "取消" : "搜索");
                this.rvCity.setVisibility(searching ? View.VISIBLE : View.GONE);
                this.historyLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
        }
    }
}
