/*
 * Base of WeatherDetailFragment: inject only casts the component to WeatherDetailInjector, which
 * throws ClassCastException for any other component.
 */
package com.gartatra.weather.module.weather;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for WeatherDetailFragment.
 */
public abstract class Hilt_WeatherDetailFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    @Override
    protected void inject(Object component) {
        ((WeatherDetailInjector) component).getClass();
    }
}
