/*
 * Runs as a started service that logs every GPS fix into LocationTable until it is destroyed, with
 * no broadcast or UI. Updates are requested in onCreate and removed in onDestroy.
 */
package com.example.txassistant;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.example.txassistant.db.LocationTable;

/**
 * 基地上报：持续记录 GPS 点到 LocationTable。
 */
public class GPSService extends Service {

    /**
     * Minimum time between updates in milliseconds, that is 5 seconds.
     */
    private static final long INTERVAL = 5000;

    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            ContentValues values = new ContentValues();
            // Fix time is stored as the decimal string of its epoch milliseconds, and coordinates
            // and altitude as doubles.
            values.put("time", String.valueOf(location.getTime()));
            values.put("longitude", location.getLongitude());
            values.put("latitude", location.getLatitude());
            values.put("altitude", location.getAltitude());
            new LocationTable(getApplicationContext()).insert(values);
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

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Zero minimum distance lets a fix arrive every interval even when the device has not
            // moved.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Missing location permission ends the service right away.
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }
}
