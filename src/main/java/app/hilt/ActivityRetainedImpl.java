/*
 * Retained component that makes a new ActivityCBuilder on each request and exposes one retained
 * lifecycle, which is created lazily the first time it is asked for.
 */
package app.hilt;

import app.di.component.GeneratedComponentMarker;
import app.di.scoped.DoubleCheckProvider;
import app.di.scoped.ValueProvider;

// ====== ActivityRetainedImpl（对外组件入口） ======
final public class ActivityRetainedImpl implements
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent,
        GeneratedComponentMarker {
    public final ActivityRetainedImpl self = this;
    public final SingletonComponentImpl impl;
    public final ValueProvider factoryProvider;
    public ActivityRetainedImpl(SingletonComponentImpl impl) {
        this.impl = impl;
        // DoubleCheckProvider calls FactoryProvider at most once, so every
        // getActivityRetainedLifecycle call on this instance returns the lifecycle of the same
        // holder.
        this.factoryProvider =
                DoubleCheckProvider.wrap(new FactoryProvider());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(impl, this);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast relies on FactoryProvider returning a RetainedLifecycleHolder.
        return ((app.di.lifecycle.RetainedLifecycleHolder) factoryProvider.get()).lifecycle;
    }
}
