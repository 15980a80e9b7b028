/*
 * The inject step only checks that the component is a PageEntryInjector, and throws
 * ClassCastException otherwise.
 */
package com.hftn.base.page;

import app.hilt.HiltPlainFragment;

/**
 * Hilt base for FeedbackActivity.
 */
public abstract class Hilt_FeedbackActivity extends HiltPlainFragment {
    @Override
    protected void inject(Object component) {
        ((PageEntryInjector) component).getClass();
    }
}
