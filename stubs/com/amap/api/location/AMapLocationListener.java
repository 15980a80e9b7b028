// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api:location; the served jar
// gives no usable fix here, see README): receives each fix on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
