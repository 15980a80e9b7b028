/*
 * The inject step only checks that the component is a PageContentInjector, and throws
 * ClassCastException otherwise.
 */
package com.hftn.base.page;

import app.hilt.HiltPlainFragment;

/**
 * Hilt base for PrivacyListActivity.
 */
public abstract class Hilt_PrivacyListActivity extends HiltPlainFragment {
    @Override
    protected void inject(Object component) {
        ((PageContentInjector) component).getClass();
    }
}
