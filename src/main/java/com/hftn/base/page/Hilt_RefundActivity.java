/*
 * The inject step only checks that the component is the app.pages PageFragmentInjector, and throws
 * ClassCastException otherwise; nothing is stored.
 */
package com.hftn.base.page;

import androidx.fragment.app.Fragment;
import app.hilt.HiltPlainFragment;
import app.pages.PageFragmentInjector;

/**
 * Hilt base for RefundActivity.
 */
public abstract class Hilt_RefundActivity extends HiltPlainFragment {
    @Override
    protected void inject(Object component) {
        ((PageFragmentInjector) component).getClass();
    }
}
