/*
 * Describes one beacon entry of the dealer config: its id, the range that counts as near, and the
 * title and body of the message to show.
 */
package com.gallenex.dilawri.model;

/**
 * One configured beacon of "appConfig". Field names match the config's keys.
 */
public class Beacon
{
	private String beaconID;
	private double beaconRange;
	private String beaconMessageTitle;
	private String beaconMessageBody;

	/**
	 * The fields have no setters; they are filled by Gson through reflection, which is why the
	 * field names must match the config keys.
	 */
	public String getBeaconID()
	{
		return beaconID;
	}

	public double getBeaconRange()
	{
		return beaconRange;
	}

	public String getBeaconMessageTitle()
	{
		return beaconMessageTitle;
	}

	public String getBeaconMessageBody()
	{
		return beaconMessageBody;
	}
}
