/*
 * On injection, casts the component to CompassFragmentInjector, which throws ClassCastException if
 * it does not implement it.
 */
package com.rallavia.mfsshby.module.compass;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for CompassFragment.
 */
public abstract class Hilt_CompassFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    @Override
    protected void inject(Object component) {
        ((CompassFragmentInjector) component).getClass();
    }
}
