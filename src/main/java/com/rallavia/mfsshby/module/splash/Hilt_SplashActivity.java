/*
 * Gives the splash activity a Hilt activity component that is built on first use. As soon as a
 * context is attached, it casts the component once to SplashActivityInjector, and it wraps the
 * default view-model factory.
 */
package com.rallavia.mfsshby.module.splash;

import androidx.lifecycle.ViewModelProvider;

import com.hftn.base.base.BaseSplashActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import viewmodels.ViewModelFactories;

/**
 * Hilt base for SplashActivity. It supplies the activity component and the Hilt view-model
 * factory.
 */
public abstract class Hilt_SplashActivity extends BaseSplashActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked locking in componentManager. A manager built under
     * componentManagerLock on one thread is then seen whole on others, and only one is ever made.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject do nothing after its first run.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        // The component is looked up as soon as a context is attached, before onCreate.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the factory from super on to ViewModelFactories.activityFactory together with
        // this activity.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
