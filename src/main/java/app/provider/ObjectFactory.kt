/*
 * Builds one object on demand, chosen by the integer targetId given at construction: shared
 * preferences, the app config from a Hilt entry point, a held instance, two mapped LiveData
 * streams, four fragments, a location client, or an HTTP client. The class is itself a no-argument
 * function returning Any, so callers must cast the result. Ids 5 to 9 and the fallback construct a
 * new object on every invoke.
 */
package app.provider

import android.content.Context
import androidx.lifecycle.map
import com.amap.api.location.AMapLocationClient
import com.gartatra.weather.module.weather.WeatherFragment
import com.rallavia.mfsshby.App
import com.rallavia.mfsshby.module.compass.CompassFragment
import com.rallavia.mfsshby.module.compass.CompassLambdaDispatcher
import com.rallavia.mfsshby.module.main.MineFragment
import com.rallavia.mfsshby.module.tools.ToolsFragment
import com.hftn.base.config.AppConfig
import com.hftn.base.di.AppEntryPoint
import com.hftn.base.util.LiveDataHolder
import app.hilt.SingletonComponentImpl
import dagger.hilt.EntryPoints
import holder.InstanceHolder
import interceptor.LogInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import util.AppHelpers
import viewx.LibManager
import java.util.concurrent.TimeUnit

class ObjectFactory(val targetId: Int) : () -> Any {

    override fun invoke(): Any {
        return when (targetId) {
            0 -> {
                // A null LibManager.context throws here, so id 0 only works once that library has
                // been initialised.
                val context = LibManager.context
                    ?: throw IllegalStateException("ViewX Library \u5c1a\u672a\u521d\u59cb\u5316\uff01\n\u5982\u679c\u4f7f\u7528\u4e86 tools:node=\"remove\" \u7981\u7528\u4e86\u81ea\u52a8\u521d\u59cb\u5316\uff0c\u8bf7\u52a1\u5fc5\u5728 Application.onCreate() \u4e2d\u624b\u52a8\u8c03\u7528 LibManager.init(this)")
                // Preferences file is named after the app's package name and opened in private
                // mode.
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            }
            1 -> (EntryPoints.get(AppHelpers.application(), AppEntryPoint::class.java) as SingletonComponentImpl).configProvider.get() as AppConfig
            2 -> InstanceHolder.instance
            // Ids 3 and 4 map the same LiveDataHolder source, differing only in the dispatcher
            // argument (3 versus 2).
            3 -> LiveDataHolder.liveData().map(CompassLambdaDispatcher(3))
            4 -> LiveDataHolder.liveData().map(CompassLambdaDispatcher(2))
            5 -> CompassFragment()
            6 -> WeatherFragment()
            7 -> ToolsFragment()
            8 -> MineFragment()
            9 -> AMapLocationClient(App.instance)
            else -> {
                // Any id outside 0 to 9, negatives included, lands here and gets a client with
                // 30-second timeouts.
                OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(LogInterceptor()
                        .apply {
                            // BASIC is the HttpLoggingInterceptor level that logs request and
                            // response lines without headers or bodies.
                            level = HttpLoggingInterceptor.Level.BASIC
                        }
                    )
                    .build()
            }
        }
    }
}
