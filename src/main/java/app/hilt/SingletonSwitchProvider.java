/*
 * Creates the application-wide values by id. The constructor fixes which value a provider makes,
 * and get() builds a new instance on every run, so reuse comes only from the caching wrapper
 * around it. Ids 3 and 4 go back through the component's database provider, so both DAOs come from
 * the same database. An id outside 0 to 6 fails with AssertionError when get() runs, not at
 * construction.
 */
package app.hilt;

import android.content.Context;

import com.google.gson.Gson;
import com.hftn.base.config.AdRevenueTracker;
import com.hftn.base.config.AppConfig;
import com.gartatra.weather.data.dao.MyDatabase;
import com.hftn.base.data.net.BaseApiServiceStandIn;
import com.rallavia.mfsshby.data.net.EarthquakeApi;

import app.di.scoped.ValueProvider;
import app.net.gson.GsonConverterFactory;
import net.ApiClient;
import retrofit2.Retrofit;

// ====== SwitchingProvider：按 id 创建应用级单例 ======
public final class SingletonSwitchProvider implements ValueProvider {
    public final SingletonComponentImpl impl;
    public final int id;

    public SingletonSwitchProvider(SingletonComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
    }

    @Override
    public Object get() {
        // The context is read on every call, even by the cases that do not use it.
        Context context = impl.applicationContextModule.applicationContext;
        switch (id) {
            case 0:
                return new AppConfig(context);
            case 1:
                return new AdRevenueTracker();
            case 2:
                return MyDatabase.create(context);
            case 3:
                // The DAO is taken through the component's cached provider rather than case 2
                // directly, so getting it does not build a second database.
                return ((MyDatabase) impl.databaseProvider.get()).emergencyContactDao();
            case 4:
                return ((MyDatabase) impl.databaseProvider.get()).stepDao();
            case 5:
                return new BaseApiServiceStandIn();
            case 6:
                // The request carries its full URL; the base URL is only what Retrofit requires.
                return new Retrofit.Builder()
                        .baseUrl("https://api.wolfx.jp/")
                        .client(ApiClient.INSTANCE.getOkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build()
                        .create(EarthquakeApi.class);
            default:
                throw new AssertionError(id);
        }
    }
}
