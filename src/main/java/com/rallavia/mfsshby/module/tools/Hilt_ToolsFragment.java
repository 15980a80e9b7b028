/*
 * Base fragment that connects tools screens to Hilt: it lazily builds one
 * FragmentComponentManager, wraps the host context and the layout inflater through it, and routes
 * the default view model factory through ViewModelFactories. On attach it creates the context
 * wrapper first, then fetches the component once and casts it to ToolsComponentEntryPoint, guarded
 * by the injected flag. getContext and the inflater both hand out the wrapped context rather than
 * the raw host one.
 */
package com.rallavia.mfsshby.module.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.hftn.base.base.BaseVmFragment;

import common.ContextFlags;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodels.ViewModelFactories;

public abstract class Hilt_ToolsFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements ComponentProvider {
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean contextInjectable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads each creating a manager.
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
            // Only set together with the wrapper, so a true flag always means fragmentContext is
            // already non-null.
            contextInjectable = ContextFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach there is no context unless the flag allows falling through to the wrapper.
        if (super.getContext() == null && !contextInjectable) {
            // Without the flag, a detached fragment reports no context instead of a stale wrapper.
            return null;
        }
        ensureFragmentContext();
        return fragmentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContext();
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component lacks the interface;
            // getClass forces a null check.
            ToolsComponentEntryPoint entryPoint = (ToolsComponentEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this inflater see the Hilt-wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = fragmentContext;
        // Re-attaching to a different activity than the one the existing wrapper holds fails here
        // with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        if (!injected) {
            injected = true;
            ToolsComponentEntryPoint entryPoint = (ToolsComponentEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }
}
