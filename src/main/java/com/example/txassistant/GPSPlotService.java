/*
 * Runs as a foreground service that records GPS fixes for as long as it is started. Each fix is
 * inserted into LocationTable and rebroadcast to this app's package, along with the latest
 * satellite count. The update interval comes from the intervalxc preference, stored in seconds. On
 * Android N and later the satellite count comes from a GnssStatus callback, and on older releases
 * from the fix's satellites extra; both write one shared field. The static serviceIsLive flag is
 * true between onCreate and onDestroy, so other code can tell whether recording is running.
 */
package com.example.txassistant;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.example.txassistant.db.LocationTable;
import com.example.txassistant.utils.SpUtil;

/**
 * 现场圈地：按 intervalxc（秒）采集 GPS 点，写入 LocationTable 并广播。
 */
public class GPSPlotService extends Service {

    public static final String LOCATION_ACTION = "com.example.txassistant.LOCATION_ACTION";
    public static final String LOCATION_ACTION_COUNT = "com.example.txassistant.LOCATION_ACTION_COUNT";
    /**
     * Set in onCreate and cleared in onDestroy; it only reflects the service instance in this
     * process.
     */
    public static boolean serviceIsLive = false;

    private static final String CHANNEL_ID = "gps_plot";
    private static final int NOTIFICATION_ID = 1001;

    private LocationManager locationManager;
    private GnssStatus.Callback gnssCallback;
    /**
     * Last known satellite count; it starts at 0 and is broadcast with every fix, even if no
     * status has arrived yet.
     */
    private int satelliteCount;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            ContentValues values = new ContentValues();
            // Time is stored as the decimal string of the fix's epoch milliseconds.
            values.put("time", String.valueOf(location.getTime()));
            values.put("longitude", location.getLongitude());
            values.put("latitude", location.getLatitude());
            values.put("altitude", location.getAltitude());
            new LocationTable(getApplicationContext()).insert(values);

            // Below N no GnssStatus callback is registered, so the count is read from the
            // provider's extras; getInt yields 0 if the key is absent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && location.getExtras() != null) {
                satelliteCount = location.getExtras().getInt("satellites");
            }
            sendBroadcast(new Intent(LOCATION_ACTION).setPackage(getPackageName()).putExtra("location", location));
            sendBroadcast(new Intent(LOCATION_ACTION_COUNT).setPackage(getPackageName()).putExtra("count", satelliteCount));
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
        serviceIsLive = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "现场圈地", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Promoting the service to the foreground with an ongoing notification lets location
        // recording continue while the app is in the background.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launchers)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在圈地，自动采集位置中")
                .build());

        // 间隔以秒存储
        long interval = SpUtil.getInt(getApplicationContext(), "intervalxc") * 1000L;
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Uses the interval computed above: a stored 10 becomes 10,000 ms, and a value of 0
            // asks for fixes as often as the provider delivers them.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, locationListener, Looper.getMainLooper());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                gnssCallback = new GnssStatus.Callback() {
                    @Override
                    public void onSatelliteStatusChanged(GnssStatus status) {
                        satelliteCount = status.getSatelliteCount();
                    }
                };
                // The callback runs on the main looper, the same thread as the location listener,
                // so satelliteCount is only written from that one thread.
                locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
            }
        } catch (SecurityException e) {
            // Without location permission the service stops itself, and onDestroy still runs its
            // cleanup.
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serviceIsLive = false;
        locationManager.removeUpdates(locationListener);
        if (gnssCallback != null) {
            // Null below N, or when a SecurityException stopped registration before the callback
            // was assigned.
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        }
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }
}
