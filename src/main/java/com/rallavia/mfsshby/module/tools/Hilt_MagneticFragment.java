/*
 * Generic Hilt base whose inject only type-checks the component.
 */
package com.rallavia.mfsshby.module.tools;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for MagneticFragment.
 */
public abstract class Hilt_MagneticFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    /**
     * Throws ClassCastException unless the component is a MagneticFragmentInjector; sets no field.
     */
    @Override
    protected void inject(Object component) {
        ((MagneticFragmentInjector) component).getClass();
    }
}
