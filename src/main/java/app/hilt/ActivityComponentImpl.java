/*
 * Fragment-level component that gathers many injector and entry-point interfaces under one type
 * but overrides only two methods. It pulls step storage from the singleton component it holds. It
 * hands view-model factory creation to the ViewModelComponentImpl it was built with. Both
 * references are final and set only in the constructor.
 */
package app.hilt;

import com.rallavia.mfsshby.module.tools.AddEmergencyContactFragmentInjector;
import com.rallavia.mfsshby.module.tools.CprMetronomeFragmentInjector;
import com.rallavia.mfsshby.module.tools.EarthQuakeFragmentInjector;
import com.rallavia.mfsshby.module.tools.FlashLightFragmentInjector;
import com.rallavia.mfsshby.module.tools.LevelFragmentInjector;
import com.rallavia.mfsshby.module.tools.MagneticFragmentInjector;
import com.rallavia.mfsshby.module.tools.SosFragmentInjector;
import com.rallavia.mfsshby.module.tools.ToolsComponentEntryPoint;
import com.rallavia.mfsshby.module.tools.WhistleComponentEntryPoint;
import com.hftn.base.page.PageDetailInjector;

// ====== ActivityComponentImpl（无方法，聚合接口） ======
final public class ActivityComponentImpl implements
        app.common.CommonFragmentInjector,
        com.gartatra.weather.module.weather.WeatherEntryInjector,
        com.gartatra.weather.module.weather.WeatherContentInjector,
        com.gartatra.weather.module.weather.WeatherDetailInjector,
        com.rallavia.mfsshby.module.compass.CompassFragmentInjector,
        app.pages.PageFragmentInjector,
        com.rallavia.mfsshby.module.step.StepSettingsFragmentInjector,
        com.rallavia.mfsshby.module.step.StepsFragmentInjector,
        AddEmergencyContactFragmentInjector,
        CprMetronomeFragmentInjector,
        EarthQuakeFragmentInjector,
        FlashLightFragmentInjector,
        LevelFragmentInjector,
        MagneticFragmentInjector,
        SosFragmentInjector,
        ToolsComponentEntryPoint,
        WhistleComponentEntryPoint,
        com.hftn.base.page.PageEntryInjector,
        com.hftn.base.page.PageHostInjector,
        com.hftn.base.page.PageContentInjector,
        PageDetailInjector,
        app.di.lifecycle.FragmentFactoryEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        app.di.component.GeneratedComponentMarker {
    /**
     * Singleton component; its stepDaoProvider supplies the storage injected into step fragments.
     */
    public final SingletonComponentImpl impl;
    /**
     * Activity-level component that createFactory is forwarded to.
     */
    public final ViewModelComponentImpl viewModelImpl;
    public ActivityComponentImpl(SingletonComponentImpl impl, ViewModelComponentImpl viewModelImpl) {
        this.impl = impl;
        this.viewModelImpl = viewModelImpl;
    }

    @Override
    public app.di.lifecycle.ViewModelFactorySource createFactory() {
        // Each call builds a new ViewModelFactorySource, because
        // ViewModelComponentImpl.createFactory creates a new key map and builder every time.
        return viewModelImpl.createFactory();
    }

    @Override
    public void injectStepFragment(com.rallavia.mfsshby.module.step.StepFragment fragment) {
        // The provider result is cast to dao.StepDao, so a provider bound to any other type fails
        // here with ClassCastException. The field is overwritten on every injection.
        fragment.dataStore = (dao.StepDao) impl.stepDaoProvider.get();
    }
}
