/*
 * Checks the beacon features of the home screen: which regions are ranged, which push settings are
 * made, how the distance to a heard beacon decides whether a notification is posted, and that the
 * manager is unbound on destroy. Beacon sightings are fed straight to didRangeBeaconsInRegion
 * instead of coming from a radio.
 */
package com.gallenex.dilawri.activity;

import static com.gallenex.dilawri.AppTestSupport.NORTH;
import static com.gallenex.dilawri.AppTestSupport.SOUTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.urbanairship.UAirship;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.distance.DistanceCalculator;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class BeaconTest
{
	private static final String WELCOME = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";
	private static final String ARRIVALS = "b9407f30-f5f8-466e-aff9-25556b57fe6d";

	/**
	 * Plays the radio: a beacon heard at the given distance in metres.
	 */
	private static void hear(HomeActivity home, String id, final double metres)
	{
		// Replacing the static distance calculator makes the beacon's distance exactly the given
		// metres, whatever its tx power and RSSI.
		Beacon.setDistanceCalculator(new DistanceCalculator() {
			@Override
			public double calculateDistance(int txPower, double rssi) {
				return metres;
			}
		});
		Beacon beacon = new Beacon.Builder().setId1(id).setId2("1").setId3("2").setTxPower(-59).setRssi(-70).build();
		// The region carries only the first identifier, matching the regions the app ranges by
		// beacon id.
		home.didRangeBeaconsInRegion(Collections.singletonList(beacon), new Region("beacon", Identifier.parse(id), null, null));
	}

	private static List<Notification> notifications(HomeActivity home)
	{
		return shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void configuredBeaconsAreRangedAndANearOneNotifies() throws Exception
	{
		ActivityController<HomeActivity> controller = Host.openBrand(NORTH);
		HomeActivity home = controller.get();
		assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
		assertTrue(UAirship.shared().getPushManager().getTags().contains("Dilawri Dealer"));
		Set<String> ranged = new HashSet<String>();
		for (Region region : BeaconManager.getInstanceForApplication(home).getRangedRegions()) {
			ranged.add(region.getId1().toString());
		}
		assertTrue(ranged.contains(WELCOME) && ranged.contains(ARRIVALS));

		// At 1.5 m the arrivals beacon must post exactly one notification, with the config's title
		// and body on the named channel.
		hear(home, ARRIVALS, 1.5);
		List<Notification> posted = notifications(home);
		assertEquals(1, posted.size());
		assertEquals("New arrivals", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("The new models are in the showroom.", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		assertEquals("my_channel_01", posted.get(0).getChannelId());

		controller.destroy();
		// Destroying the activity must unbind it from the shared BeaconManager.
		assertFalse(BeaconManager.getInstanceForApplication(home).isBound(home));
	}

	@Test
	public void farBeaconsPostNothingAndOnlyOneNotificationIsPosted() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// At 2.5 m the welcome beacon must post nothing, while at 1.0 m it must post.
		hear(home, WELCOME, 2.5);
		assertTrue(notifications(home).isEmpty());
		hear(home, WELCOME, 1.0);
		// A second beacon, even nearer, must not add a second notification, so only the welcome
		// one remains.
		hear(home, ARRIVALS, 0.5);
		assertEquals(1, notifications(home).size());
		assertEquals("Welcome to North Motors", notifications(home).get(0).extras.getString(Notification.EXTRA_TITLE));

		HomeActivity south = Host.openBrand(SOUTH).get();
		// The private field is read by reflection; for the SOUTH brand it must stay null, so no
		// beacon manager is set up.
		Field manager = HomeActivity.class.getDeclaredField("mBeaconManager");
		manager.setAccessible(true);
		assertNull(manager.get(south));
	}
}
