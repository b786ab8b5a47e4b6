/*
 * Reads one position snapshot at construction time from the location providers and keeps it for
 * the getters; it never listens for updates.
 */
package com.gallenex.dilawri.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * The last known position of any enabled provider, read once when created. Latitude and longitude
 * stay 0 when there is none or location access is not granted.
 */
public class GPSTracker
{
	private static final String TAG = "GPSTracker";
	private double latitude;
	private double longitude;

	public GPSTracker(Context context)
	{
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			// getProviders(true) lists enabled providers only; the first of them with a cached fix
			// wins and the rest are not asked.
			for (String provider : locationManager.getProviders(true)) {
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					break;
				}
			}
		} catch (SecurityException e) {
			Log.w(TAG, "Location permission not granted", e);
		}
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}
}
