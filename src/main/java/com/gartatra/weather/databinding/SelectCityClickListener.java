/*
 * Forwards each click on the view it is set on to the fragment's onSearchClick.
 */
package com.gartatra.weather.databinding;

import android.view.View;

import com.gartatra.weather.module.city.SelectCityFragment;

public final class SelectCityClickListener implements View.OnClickListener{
        public SelectCityFragment cityFragment;

        @Override
        public final void onClick(View view) {
            // cityFragment must be assigned before any click, or this throws NullPointerException.
            this.cityFragment.onSearchClick(view);
    }
}
