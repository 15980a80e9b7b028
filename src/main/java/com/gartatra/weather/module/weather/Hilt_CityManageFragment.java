/*
 * Base of CityManageFragment: inject only casts the component to WeatherContentInjector, which
 * throws ClassCastException for any other component.
 */
package com.gartatra.weather.module.weather;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for CityManageFragment.
 */
public abstract class Hilt_CityManageFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    @Override
    protected void inject(Object component) {
        ((WeatherContentInjector) component).getClass();
    }
}
