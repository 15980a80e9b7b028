/*
 * Base of SelectCityFragment whose inject casts the component to WeatherContentInjector, throwing
 * ClassCastException when it is not one; getClass only keeps the cast as a statement.
 */
package com.gartatra.weather.module.city;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;
import com.gartatra.weather.module.weather.WeatherContentInjector;

/**
 * Hilt base for SelectCityFragment.
 */
public abstract class Hilt_SelectCityFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    @Override
    protected void inject(Object component) {
        ((WeatherContentInjector) component).getClass();
    }
}
