/*
 * Generic Hilt base that passes the StepFragment page to its component for injection.
 */
package com.rallavia.mfsshby.module.step;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;

/**
 * Hilt base for StepFragment.
 */
public abstract class Hilt_StepFragment<T extends ViewDataBinding> extends HiltFragment<T> {
    /**
     * Both casts throw ClassCastException unless the component is a StepsFragmentInjector and this
     * object is a StepFragment.
     */
    @Override
    protected void inject(Object component) {
        ((StepsFragmentInjector) component).injectStepFragment((StepFragment) this);
    }
}
