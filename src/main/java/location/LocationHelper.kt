package location

import app.provider.ObjectFactory
import com.amap.api.location.AMapLocationClient

/** The app's one location client, built on first use; the pages set its option and listener. */
object LocationHelper {
    val client: AMapLocationClient by lazy(ObjectFactory(9) as () -> AMapLocationClient)
}
