package app.di.lifecycle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/** Holds the retained component's lifecycle, which Hilt clears when the activity is finished. */
public final class RetainedLifecycleHolder {
    public final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
}
