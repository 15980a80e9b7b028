/*
 * Generic Hilt base whose inject only type-checks the component.
 */
package com.rallavia.mfsshby.module.tools;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for CprMetronomeFragment.
 */
public abstract class Hilt_CprMetronomeFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    /**
     * Throws ClassCastException unless the component is a CprMetronomeFragmentInjector; sets no
     * field.
     */
    @Override
    protected void inject(Object component) {
        ((CprMetronomeFragmentInjector) component).getClass();
    }
}
