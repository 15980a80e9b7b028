/*
 * Activity-level component that injects activities, starts fragment components and produces the
 * view-model factory source. createFactory pairs the set of ten allowed view-model class names
 * with a GsonConverterOrViewModelBuilder carrying the singleton and retained components. Both
 * references are fixed at construction and passed to each builder it creates.
 */
package app.hilt;

import com.google.common.collect.ImmutableMap;
import com.hftn.base.base.BaseActivityInjector;

import app.activity.ActivityInjector;
import app.di.component.GeneratedComponentMarker;
import app.di.lifecycle.ActivityFactoryEntryPoint;
import app.di.lifecycle.ViewModelFactorySource;
import app.di.scoped.ClassNameKeyMap;
import app.pages.PageActivityInjector;

// ====== ViewModelComponentImpl ======
final public class ViewModelComponentImpl implements
        PageActivityInjector,
        com.rallavia.mfsshby.module.splash.SplashActivityInjector,
        BaseActivityInjector,
        ActivityInjector,
        ActivityFactoryEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        GeneratedComponentMarker {
    public final ViewModelComponentImpl self = this;
    public final SingletonComponentImpl impl;
    public final ActivityRetainedImpl handle;
    public ViewModelComponentImpl(SingletonComponentImpl impl, ActivityRetainedImpl handle) { this.impl = impl; this.handle = handle; }
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // A new FragmentCBuilder is returned on every call, bound to this component and the
        // singleton one.
        return new FragmentCBuilder(impl, this);
    }
    public final ViewModelFactorySource createFactory(){
        // The true values only mark membership. The key set must equal the names in
        // ViewModelCImpl.getHiltViewModelMap, and a duplicate name would make build throw.
        ImmutableMap<String, Object> map = ImmutableMap.<String, Object>builderWithExpectedSize(10)
                .put("com.rallavia.mfsshby.module.tools.AddEmergencyContactViewModel", true)
                .put("com.hftn.base.base.buyvip.BaseBuyVipViewModel", true)
                .put("com.rallavia.mfsshby.module.compass.CompassViewModel", true)
                .put("com.rallavia.mfsshby.module.tools.EarthQuakeViewModel", true)
                .put("com.hftn.base.page.FeedbackViewModel", true)
                .put("com.rallavia.mfsshby.module.tools.FlashLightViewModel", true)
                .put("com.rallavia.mfsshby.module.tools.LevelViewModel", true)
                .put("com.rallavia.mfsshby.module.tools.MagneticViewModel", true)
                .put("com.rallavia.mfsshby.module.tools.SosViewModel", true)
                .put("com.gartatra.weather.module.weather.WeatherDetailViewModel", true).build();
        // Selector 21 and the two components go to the builder; GsonConverterFactory constructs
        // the same type with 20 and Gson arguments.
        return new ViewModelFactorySource(new ClassNameKeyMap(map), new GsonConverterOrViewModelBuilder(21, impl, handle));
    }
}
