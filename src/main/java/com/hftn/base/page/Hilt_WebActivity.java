/*
 * The inject step only checks that the component is a PageDetailInjector; otherwise it throws
 * ClassCastException.
 */
package com.hftn.base.page;

import app.hilt.HiltPlainFragment;

/**
 * Hilt base for WebActivity.
 */
public abstract class Hilt_WebActivity extends HiltPlainFragment {
    @Override
    protected void inject(Object component) {
        ((PageDetailInjector) component).getClass();
    }
}
