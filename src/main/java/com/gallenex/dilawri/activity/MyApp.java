/*
 * Gives the app one Application-wide place for the beacon settings, so any component holding the
 * Application can read them.
 */
package com.gallenex.dilawri.activity;

import android.app.Application;

import com.gallenex.dilawri.model.BeaconData;

/**
 * Holds the beacon settings of the dealer config loaded last.
 */
public class MyApp extends Application
{
	/**
	 * Null until the dealer config has been loaded and this field set.
	 */
	public BeaconData beaconData;
}
