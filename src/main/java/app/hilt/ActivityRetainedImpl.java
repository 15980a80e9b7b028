package app.hilt;

import app.di.component.GeneratedComponentMarker;
import app.di.scoped.DoubleCheckProvider;
import app.di.scoped.ValueProvider;

// ====== ActivityRetainedImpl（对外组件入口） ======
final public class ActivityRetainedImpl implements
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f,
        GeneratedComponentMarker {
    public final ActivityRetainedImpl self = this;
    public final SingletonComponentImpl impl;
    public final ValueProvider factoryProvider;
    public ActivityRetainedImpl(SingletonComponentImpl impl) {
        this.impl = impl;
        // Wrapped so every get() on this component returns the same RetainedLifecycleHolder
        // instead of a new one.
        this.factoryProvider =
                DoubleCheckProvider.wrap(new FactoryProvider());
    }
}
