/*
 * Builds a new view model for one of ten ids on each get call. Dependencies come from the
 * singleton component and from the saved-state handle of the owning ViewModelCImpl. Ids 0 to 9
 * follow the order in which ViewModelCImpl creates its providers, so the two must change together.
 * Nothing is cached: repeated calls return distinct instances, and singleton providers are read at
 * call time rather than at construction.
 */
package app.hilt;

import android.app.Application;

import com.gartatra.weather.module.weather.WeatherDetailViewModel;
import com.rallavia.mfsshby.data.net.EarthquakeApi;
import com.rallavia.mfsshby.module.compass.CompassViewModel;
import com.rallavia.mfsshby.module.tools.AddEmergencyContactViewModel;
import com.rallavia.mfsshby.module.tools.EarthQuakeViewModel;
import com.rallavia.mfsshby.module.tools.FlashLightViewModel;
import com.rallavia.mfsshby.module.tools.LevelViewModel;
import com.rallavia.mfsshby.module.tools.MagneticViewModel;
import com.rallavia.mfsshby.module.tools.SosViewModel;
import com.hftn.base.base.buyvip.BaseBuyVipViewModel;
import com.hftn.base.page.FeedbackViewModel;

import dagger.hilt.android.internal.Contexts;
import dao.EmergencyContactDao;
import app.di.scoped.ValueProvider;
import util.SharedHelpers;

// ====== SwitchingProvider：按 id 创建对应的 ViewModel ======
public final class ViewModelSwitchProvider implements ValueProvider {
    public final SingletonComponentImpl impl;
    public final ViewModelCImpl handle;
    /**
     * The valid range is 0 to 9; any other id makes get throw AssertionError carrying that id.
     */
    public final int id;
    public ViewModelSwitchProvider(SingletonComponentImpl impl, ViewModelCImpl handle, int id) { this.impl = impl; this.handle = handle; this.id = id; }
    @Override
    public final Object get(){
        switch (id) {
            case 0:{
                // The Application is taken from the singleton component's application context
                // through Contexts.getApplication and goes through checkNotNullFromProvides before
                // the view model receives it.
                Application app = Contexts.getApplication(impl.applicationContextModule.applicationContext);
                SharedHelpers.checkNotNullFromProvides(app);
                // Ids 0 and 8 read the same emergency-contact DAO provider, so the contact-adding
                // and SOS view models get whatever instance that provider yields.
                EmergencyContactDao dao = (EmergencyContactDao) impl.emergencyContactDaoProvider.get();
                return new AddEmergencyContactViewModel(app, dao);
            }
            case 1:{
                // Ids 1, 2, 4 and 7 take the handle held by the owning ViewModelCImpl, so all of
                // them built from one component share it.
                return new BaseBuyVipViewModel(handle.savedStateHandle, (com.hftn.base.data.net.BaseApiService)impl.apiServiceProvider.get());
            }
            case 2:{
                return new CompassViewModel(handle.savedStateHandle);
            }
            case 3:{
                Application app = Contexts.getApplication(impl.applicationContextModule.applicationContext);
                SharedHelpers.checkNotNullFromProvides(app);
                // The cast assumes earthquakeApiProvider yields an EarthquakeApi; any other type
                // fails with ClassCastException.
                EarthquakeApi api = (EarthquakeApi) impl.earthquakeApiProvider.get();
                return new EarthQuakeViewModel(app, api);
            }
            case 4:{
                return new FeedbackViewModel(handle.savedStateHandle);
            }
            case 5:{
                Application app = Contexts.getApplication(impl.applicationContextModule.applicationContext);
                SharedHelpers.checkNotNullFromProvides(app);
                return new FlashLightViewModel(app);
            }
            case 6:{
                Application app = Contexts.getApplication(impl.applicationContextModule.applicationContext);
                SharedHelpers.checkNotNullFromProvides(app);
                return new LevelViewModel(app);
            }
            case 7:{
                return new MagneticViewModel(handle.savedStateHandle);
            }
            case 8:{
                Application app = Contexts.getApplication(impl.applicationContextModule.applicationContext);
                SharedHelpers.checkNotNullFromProvides(app);
                EmergencyContactDao dao = (EmergencyContactDao) impl.emergencyContactDaoProvider.get();
                return new SosViewModel(app, dao);
            }
            case 9:{
                Application app = Contexts.getApplication(impl.applicationContextModule.applicationContext);
                SharedHelpers.checkNotNullFromProvides(app);
                return new WeatherDetailViewModel(app);
            }
            default: throw new AssertionError(id);
        }
    }
}
