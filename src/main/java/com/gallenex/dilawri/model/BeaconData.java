/*
 * Holds the beacon part of the dealer config: an enabled flag kept as an int, and the list of
 * configured beacons.
 */
package com.gallenex.dilawri.model;

import java.util.List;

/**
 * The config's "appConfig" object, filled by Gson. Field names match the config's keys.
 */
public class BeaconData
{
	private int beaconEnabled;
	private List<Beacon> beacons;

	public int getBeaconEnabled()
	{
		return beaconEnabled;
	}

	public List<Beacon> getBeacons()
	{
		return beacons;
	}
}
