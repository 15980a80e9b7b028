/*
 * Pushes a WeatherCity into the city row: its name goes into a text view, and its selected flag
 * picks the top button's text colour and background. setItem and invalidateAll only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and, when either of the two low bits is set, reads the item and writes all three view
 * properties. The four views are located once in the constructor through mapBindings, with
 * btn_delete registered by id in sViewsWithIds.
 */
package com.gartatra.weather.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gartatra.weather.R;

public class ItemWeatherCityBindingImpl extends ItemWeatherCityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the bindings array receives btn_delete, which the constructor passes on as
        // btnDelete.
        sViewsWithIds.put(R.id.btn_delete, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemWeatherCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root LinearLayout, 1 the name text view, 2
        // the top button, 3 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWeatherCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 so the first executeBindings writes the views even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 from setItem is dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings, so nothing is skipped.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the item variable
        if (3 == variableId) {
            setItem((com.gartatra.weather.data.bean.WeatherCity) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 3 returns false, telling the caller this layout has no such
            // variable.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartatra.weather.data.bean.WeatherCity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields whose
        // changes could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem racing with this pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartatra.weather.data.bean.WeatherCity item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSelectedField = false;
        java.lang.String itemName = null;
        int itemSelectedViewTextViewAndroidColorWhiteTextViewAndroidColorColorPrimary = 0;
        Drawable itemSelectedBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, selected stays false and itemName null, so the row gets the
                // unselected look: white text and the weather_city_top_selected background.
                if (item != null) {
                    // read item.selected
                    androidxDatabindingViewDataBindingSafeUnboxItemSelectedField = item.getSelected();
                    // read item.name
                    itemName = item.getName();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemSelectedField) {
                            dirtyFlags |= 0x14L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }
                    // Selected gives color_primary text and unselected gives white, both resolved
                    // through btnTop's context.
                    itemSelectedViewTextViewAndroidColorWhiteTextViewAndroidColorColorPrimary = ((androidxDatabindingViewDataBindingSafeUnboxItemSelectedField) ? (getColorFromResource(btnTop, R.color.color_primary)) : (getColorFromResource(btnTop, R.color.white)));
                    itemSelectedBackground = AppCompatResources.getDrawable(btnTop.getContext(), androidxDatabindingViewDataBindingSafeUnboxItemSelectedField ? R.drawable.weather_city_top_normal : R.drawable.weather_city_top_selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.btnTop, itemSelectedBackground);
            this.btnTop.setTextColor(itemSelectedViewTextViewAndroidColorWhiteTextViewAndroidColorColorPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
