/*
 * Builds the application-wide dependency graph. The constructor wraps one SingletonSwitchProvider
 * per value, chosen by id, in DoubleCheckProvider, so each value is created on its first get() and
 * then reused. The providers hold this component, so one provider can reach another through it;
 * the DAO providers reach the database this way. The component also hands out builders for
 * retained components and serves AppConfig to entry-point callers.
 */
package app.hilt;

import com.hftn.base.config.AppConfig;
import com.hftn.base.di.AdConfigEntryPoint;
import com.hftn.base.di.AppEntryPoint;
import com.hftn.base.di.ConfigEntryPoint;

import app.di.component.GeneratedComponentMarker;
import app.di.scoped.DoubleCheckProvider;
import app.di.scoped.ValueProvider;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;

// ====== SingletonComponentImpl（应用级组件，单例均由 DoubleCheckProvider 缓存） ======
public final class SingletonComponentImpl implements
        SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        AppEntryPoint,
        AdConfigEntryPoint,
        ConfigEntryPoint,
        GeneratedComponentMarker {
    public final SingletonComponentImpl self = this;
    public final ApplicationContextModule applicationContextModule;
    public final ValueProvider configProvider;
    public final ValueProvider adTrackerProvider;
    public final ValueProvider databaseProvider;
    public final ValueProvider emergencyContactDaoProvider;
    public final ValueProvider stepDaoProvider;
    public final ValueProvider apiServiceProvider;
    public final ValueProvider earthquakeApiProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        // This is assigned before the providers are made. They read the context only when first
        // asked, not during construction.
        this.applicationContextModule = applicationContextModule;
        // Each id must match its case in SingletonSwitchProvider.
        this.configProvider = DoubleCheckProvider.wrap(new SingletonSwitchProvider(this, 0));
        this.adTrackerProvider = DoubleCheckProvider.wrap(new SingletonSwitchProvider(this, 1));
        this.databaseProvider = DoubleCheckProvider.wrap(new SingletonSwitchProvider(this, 2));
        this.emergencyContactDaoProvider = DoubleCheckProvider.wrap(new SingletonSwitchProvider(this, 3));
        this.stepDaoProvider = DoubleCheckProvider.wrap(new SingletonSwitchProvider(this, 4));
        this.apiServiceProvider = DoubleCheckProvider.wrap(new SingletonSwitchProvider(this, 5));
        this.earthquakeApiProvider = DoubleCheckProvider.wrap(new SingletonSwitchProvider(this, 6));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build of it makes a new ActivityRetainedImpl
        // over this same singleton component.
        return () -> new ActivityRetainedImpl(this);
    }

    @Override
    public AppConfig appConfig() {
        // The value is read through the cached provider, so callers share the AppConfig that case
        // 0 created on first use.
        return (AppConfig) configProvider.get();
    }
}
