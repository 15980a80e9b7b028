package com.hftn.base.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.crypto.tink.shaded.protobuf.j2;

import app.pages.PageFragmentInjector;
import common.ContextFlags;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodels.ViewModelFactories;

/**
 * Hilt base for RefundActivity. It supplies the fragment component, a context wrapped for
 * injection, and the Hilt view-model factory.
 */
public abstract class Hilt_RefundActivity extends Fragment implements ComponentProvider {
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean contextInjectable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureFragmentContext() {
        if (fragmentContext == null) {
            fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjectable = ContextFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjectable) {
            return null;
        }
        ensureFragmentContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j2.j(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            PageFragmentInjector injector = (PageFragmentInjector) generatedComponent();
            injector.getClass();
        }
    }
}
