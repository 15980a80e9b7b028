/*
 * The inject step only checks that the component is a PageHostInjector; a mismatch throws
 * ClassCastException.
 */
package com.hftn.base.page;

import app.hilt.HiltPlainFragment;

/**
 * Hilt base for CustomerServiceActivity.
 */
public abstract class Hilt_CustomerServiceActivity extends HiltPlainFragment {
    @Override
    protected void inject(Object component) {
        ((PageHostInjector) component).getClass();
    }
}
