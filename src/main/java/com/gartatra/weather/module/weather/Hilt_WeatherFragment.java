/*
 * Base of WeatherFragment: inject only casts the component to WeatherEntryInjector, which throws
 * ClassCastException for any other component.
 */
package com.gartatra.weather.module.weather;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for WeatherFragment.
 */
public abstract class Hilt_WeatherFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    @Override
    protected void inject(Object component) {
        ((WeatherEntryInjector) component).getClass();
    }
}
