/*
 * Generic Hilt base whose inject only type-checks the component.
 */
package com.rallavia.mfsshby.module.step;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for StepSettingsFragment.
 */
public abstract class Hilt_StepSettingsFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    /**
     * Throws ClassCastException unless the component is a StepSettingsFragmentInjector; sets no
     * field.
     */
    @Override
    protected void inject(Object component) {
        ((StepSettingsFragmentInjector) component).getClass();
    }
}
