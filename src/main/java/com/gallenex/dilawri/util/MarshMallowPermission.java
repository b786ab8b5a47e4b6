/*
 * Wraps the coarse-location runtime permission for one activity: a check of the current grant and
 * a request whose answer goes back to that activity.
 */
package com.gallenex.dilawri.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Runtime permission checks and requests made on behalf of an activity.
 */
public class MarshMallowPermission
{
	/**
	 * Differs from the codes that HomeActivity handles itself (42 and 5395).
	 */
	public static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 3;

	private final Activity activity;

	public MarshMallowPermission(Activity activity)
	{
		this.activity = activity;
	}

	public boolean isPermissionForACCESS_COARSE_LOCATION()
	{
		// True only when the permission is granted right now; it does not ask the user.
		return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
				== PackageManager.PERMISSION_GRANTED;
	}

	public void requestPermissionForACCESS_COARSE_LOCATION()
	{
		// The user's answer arrives in the activity's onRequestPermissionsResult with request code
		// 3.
		ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
				ACCESS_COARSE_LOCATION_REQUEST_CODE);
	}
}
