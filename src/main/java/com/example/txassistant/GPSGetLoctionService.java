/*
 * Provides a one-shot GPS fix to a bound client. LocationBinder.getLocation either reuses a recent
 * cached fix, or registers a listener that unregisters itself after the first update. Both paths
 * end in sendLocation, which reverse-geocodes the point, puts the first address line as an extra
 * on a copy of the location, and broadcasts it to this app's package only. The LocationManager is
 * fetched in onCreate, so getLocation relies on the service having been created, and onDestroy
 * removes any listener still waiting.
 */
package com.example.txassistant;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.example.txassistant.utils.log.XLog;

import java.util.List;
import java.util.Locale;

/**
 * 绑定后调用 getLocation() 获取一次 GPS 定位，结果（含 extras "address"）以广播 action_location_flag 发出。
 */
public class GPSGetLoctionService extends Service {

    public static final String action_location_flag = "com.example.txassistant.action_location_flag";

    // 最近一次定位在此时间内则直接使用
    private static final long LAST_KNOWN_MAX_AGE_NANOS = 30_000_000_000L;

    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Unregistering before sending means each request delivers only its first fix.
            locationManager.removeUpdates(this);
            sendLocation(location);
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
    };

    public class LocationBinder extends Binder {
        public void getLocation() {
            try {
                Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // Example: a fix taken 12 s ago has an age of 12,000,000,000 ns, below the limit,
                // so it is sent at once; at 45 s a fresh request is made instead.
                if (last != null && SystemClock.elapsedRealtimeNanos() - last.getElapsedRealtimeNanos() < LAST_KNOWN_MAX_AGE_NANOS) {
                    sendLocation(last);
                } else {
                    // Zero minimum time and distance ask for the next fix as soon as possible,
                    // delivered on the main thread.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                XLog.e(e.getMessage());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocationBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(locationListener);
    }

    private void sendLocation(Location location) {
        String address = "";
        try {
            List<Address> list = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                address = list.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }
        // The copy lets the extras set below change the broadcast object rather than the location
        // passed in, such as the cached last-known fix.
        Location result = new Location(location);
        Bundle extras = new Bundle();
        extras.putString("address", address);
        result.setExtras(extras);
        sendBroadcast(new Intent(action_location_flag).setPackage(getPackageName()).putExtra("location", result));
    }
}
