/*
 * Hilt base for a data-bound page with a MyBaseViewModel; inject only type-checks the component.
 */
package com.rallavia.mfsshby.module.tools;

import androidx.databinding.ViewDataBinding;
import app.hilt.HiltFragment;
import com.rallavia.mfsshby.module.base.MyBaseViewModel;

/**
 * Hilt base for AddEmergencyContactFragment; the page supplies its view model.
 */
public abstract class Hilt_AddEmergencyContactFragment<T extends ViewDataBinding, VM extends MyBaseViewModel> extends HiltFragment<T> {
    /**
     * Each subclass supplies its view model, typed as the base MyBaseViewModel rather than VM.
     */
    public abstract MyBaseViewModel getViewModel();

    @Override
    protected void inject(Object component) {
        ((AddEmergencyContactFragmentInjector) component).getClass();
    }
}
