// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api:location; the served jar
// gives no usable fix here, see README): fixes from Android's LocationManager (GPS and network
// providers), addresses from Android's Geocoder, delivered to the listeners on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private final LocationListener fixes = new Fixes();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    /** Counts starts and stops, so an address that comes back after a stop is not delivered. */
    private int run;
    private long lastGpsFixNanos = -1;

    public AMapLocationClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context);
    }

    /** Used from the next startLocation on. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Adds a listener; every listener added gets every fix. */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes that listener; null removes none, as in the SDK. */
    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        stopLocation();
        started = true;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, option.interval, 0f, fixes, Looper.getMainLooper());
            } catch (SecurityException e) {
                // No location permission for this provider: it gives no fixes.
            }
        }
    }

    public void stopLocation() {
        started = false;
        run++;
        locationManager.removeUpdates(fixes);
    }

    /** True from startLocation to stopLocation, also after the one fix of a once-only request. */
    public boolean isStarted() {
        return started;
    }

    private void onFix(Location fix) {
        boolean mock = Build.VERSION.SDK_INT >= 31 ? fix.isMock() : fix.isFromMockProvider();
        if (mock && !option.mockEnable) {
            return;
        }
        // High accuracy prefers GPS: a network fix is dropped while GPS fixes keep coming.
        if (LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            lastGpsFixNanos = fix.getElapsedRealtimeNanos();
        } else if (lastGpsFixNanos >= 0 && fix.getElapsedRealtimeNanos() - lastGpsFixNanos < option.interval * 2_000_000L) {
            return;
        }
        if (option.onceLocation) {
            locationManager.removeUpdates(fixes);
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress && Geocoder.isPresent()) {
            findAddress(location, run);
        } else {
            deliver(location, run);
        }
    }

    private void findAddress(AMapLocation location, int forRun) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(latitude, longitude, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    withAddress(location, found, forRun);
                }

                @Override
                public void onError(String message) {
                    withAddress(location, null, forRun);
                }
            });
            return;
        }
        // The blocking lookup may go to the network, so it runs off the main thread.
        new Thread(() -> {
            List<Address> found = null;
            try {
                found = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException | IllegalArgumentException e) {
                // No address: the fix is delivered without one.
            }
            withAddress(location, found, forRun);
        }, "AMapLocationClient-geocoder").start();
    }

    private void withAddress(AMapLocation location, List<Address> found, int forRun) {
        if (found != null && !found.isEmpty()) {
            Address address = found.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                text.append(i == 0 ? "" : " ").append(address.getAddressLine(i));
            }
            location.setAddress(text.toString());
        }
        main.post(() -> deliver(location, forRun));
    }

    private void deliver(AMapLocation location, int forRun) {
        if (!started || forRun != run) {
            return;
        }
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    // All four methods are written out: before Android 11 they have no default bodies.
    private final class Fixes implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
