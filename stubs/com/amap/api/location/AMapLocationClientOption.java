// Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api:location; the served
// jar gives no usable fix here, see README): how AMapLocationClient asks for fixes.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Hight_Accuracy (the SDK's spelling): fixes from both the GPS and the network provider. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    long interval = 2000L;
    boolean onceLocation;
    boolean needAddress = true;
    boolean mockEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Least time between fixes, in milliseconds. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** One fix, then no more until the next startLocation. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    /** Each fix carries an address from Android's Geocoder. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Accepted and left to Android: its providers already use the device's sensors. */
    public AMapLocationClientOption setSensorEnable(boolean enable) {
        return this;
    }

    /** When false, fixes that Android marks as mock are dropped. */
    public AMapLocationClientOption setMockEnable(boolean enable) {
        this.mockEnable = enable;
        return this;
    }
}
