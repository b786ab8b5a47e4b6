/*
 * Runs three starts of HomeActivity in order, in one sandbox whose static dealer fields begin
 * unset: a config that fails to load, an offline start, and a brand whose config has no dealerRSS
 * block. Each step builds a new activity, but all three share the process's dealer fields, so the
 * first two see them still empty. Connectivity is removed only for the second step and restored
 * before the third, so reordering or splitting the steps changes what each one checks.
 */
package com.gallenex.dilawri.activity;

import static com.gallenex.dilawri.AppTestSupport.NORTH;
import static com.gallenex.dilawri.AppTestSupport.SOUTH;
import static com.gallenex.dilawri.AppTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallenex.dilawri.R;
import com.gallenex.dilawri.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/**
 * The app before any dealer config has loaded in its process. A package of its own in
 * instrumentedPackages gives this class a sandbox of its own, so HomeActivity's static dealer
 * fields start as they do in a freshly started app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.gallenex.dilawri.firststart")
public class FirstStartTest
{
	@Test
	public void failedLoadOfflineStartAndAConfigWithoutRssWorkBeforeAnyLoad() throws Exception
	{
		Host.startStubServer();
		Host.bluetoothOn();
		Intent missing = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
		// The test expects this config path to fail to load, giving an error toast and no list
		// adapter.
		missing.putExtra("data", new AppData("http://localhost:8765/config/missing.json"));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, missing).setup().get();
		// Runs the main looper for up to 20 seconds of real time until the failure toast appears;
		// asserting at once would race the load.
		assertTrue(Host.idleUntil(() -> ShadowToast.getLatestToast() != null, 20000));
		assertEquals("Error on fatch data!", ShadowToast.getTextOfLatestToast());
		// Whatever dialog the activity showed last must be closed once the load has failed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(((ListView) home.findViewById(R.id.listView)).getAdapter());
		// Even with no config, the drawer opens and a department button still writes its name as
		// the header's first line.
		home.findViewById(R.id.helloworld).performClick();
		assertTrue(home.findViewById(R.id.startLeft).isShown());
		home.findViewById(R.id.collisionCenter).performClick();
		assertTrue(((TextView) home.findViewById(R.id.department_Header)).getText().toString().startsWith("Collision Center\n"));

		// Offline: NCTRewards is "0" and the list is built at once from the empty dealer fields.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the third step can restore the connection.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		home = Robolectric.buildActivity(HomeActivity.class, Host.pickBrand(NORTH)).setup().get();
		// No wait is needed here: the offline path toasts and builds the list during setup, as
		// these immediate assertions require.
		assertEquals("Internet Connection Is not Available", ShadowToast.getTextOfLatestToast());
		// With the empty dealer fields the list still holds DOCUMENTS but leaves out MY REWARDS.
		assertTrue(rows(home).contains("DOCUMENTS"));
		assertFalse(rows(home).contains("MY REWARDS"));
		home.findViewById(R.id.helloworld).performClick();
		home.findViewById(R.id.service).performClick();
		assertTrue(((TextView) home.findViewById(R.id.department_Header)).getText().toString().startsWith("Service\n"));

		// South's config has no dealerRSS block: its news rows are hidden.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		// openBrand stops waiting as soon as any toast exists, so the offline toast must be
		// cleared or it would return before South's list is built.
		ShadowToast.reset();
		home = Host.openBrand(SOUTH).get();
		assertEquals("South Auto\n200 Ocean Ave\nBayview, FL 33101", ((TextView) home.findViewById(R.id.left_menu_address)).getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.rlfive1).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.rlfive2).getVisibility());
	}
}
