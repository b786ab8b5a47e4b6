/*
 * Drives HomeActivity through Host for two brands, at positions NORTH and SOUTH, whose configs
 * differ: SOUTH has a phone but no e-mail, fewer rows and some empty department values. Each test
 * opens a brand, taps views or list rows, and checks view visibility or the intent the screen
 * started, read with nextStarted or unwrapped from a chooser with chosen. An ACTION_CALL is only
 * expected after grantCallPhone; without that permission the screen asks for it instead. Expected
 * texts, numbers and links are the values in each brand's config as served during the tests.
 */
package com.gallenex.dilawri.activity;

import static com.gallenex.dilawri.AppTestSupport.NORTH;
import static com.gallenex.dilawri.AppTestSupport.SOUTH;
import static com.gallenex.dilawri.AppTestSupport.chosen;
import static com.gallenex.dilawri.AppTestSupport.nextStarted;
import static com.gallenex.dilawri.AppTestSupport.rows;
import static com.gallenex.dilawri.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.gallenex.dilawri.R;
import com.gallenex.dilawri.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
	/**
	 * NORTH's drawer address label: name, street and city lines joined by newlines. The navigation
	 * test reuses it unchanged as the map query.
	 */
	private static final String NORTH_LABEL = "North Motors\n1 Main St\nSpringfield, IL 62701";

	private static int visibility(Activity home, int id)
	{
		return home.findViewById(id).getVisibility();
	}

	/**
	 * Granted on the application's shadow, so permission checks from any activity see it; call it
	 * before the tap whose call is expected.
	 */
	private static void grantCallPhone()
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
	}

	@Test
	public void launcherBrandLoadsItsConfigIntoTheHomeScreen() throws Exception
	{
		Intent intent = Host.pickBrand(NORTH);
		// The launcher must target HomeActivity and pass the config location as an AppData extra
		// named data.
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://localhost:8765/config/north.json", ((AppData) intent.getSerializableExtra("data")).getURL());

		HomeActivity home = Host.openBrand(NORTH).get();
		assertEquals("Driven by our customers", ((TextView) home.findViewById(R.id.firtText_homeActivity)).getText().toString());
		assertEquals(NORTH_LABEL, ((TextView) home.findViewById(R.id.left_menu_address)).getText().toString());
		// A brand with both phone and e-mail gets the three-option bar, and both two-option bars
		// stay hidden.
		assertEquals(View.VISIBLE, visibility(home, R.id.threeOption));
		assertEquals(View.GONE, visibility(home, R.id.twoOptionCall));
		assertEquals(View.GONE, visibility(home, R.id.twoOptionEmail));
		// Compared as a list, so both the set of rows and their order must match.
		assertEquals(Arrays.asList("PROGRAM FEATURES", "SCHEDULE SERVICE", "INVENTORY", "SPECIALS", "MY REWARDS",
				"ROADSIDE ASSISTANCE", "KARR™ ALARM", "HONDA LINK", "MEMBER MALL", "DOCUMENTS", "FINANCIAL LINKS", "NEWS"), rows(home));
		// Every one of these drawer rows must be visible for NORTH.
		for (int id : new int[]{R.id.rlfour7, R.id.rl55, R.id.rlfive1, R.id.rlfive2, R.id.rlfive3, R.id.rlfive4, R.id.rlfive5, R.id.rlthree5}) {
			assertEquals(View.VISIBLE, visibility(home, id));
		}
	}

	@Test
	public void phoneWithoutEmailShowsCallBarAndOnlyTheSetRows() throws Exception
	{
		// Opening NORTH first leaves its config loaded, so this checks that SOUTH's load replaces
		// the address, bar and rows rather than keeping NORTH's.
		Host.openBrand(NORTH);
		HomeActivity home = Host.openBrand(SOUTH).get();
		assertEquals("South Auto\n200 Ocean Ave\nBayview, FL 33101", ((TextView) home.findViewById(R.id.left_menu_address)).getText().toString());
		assertEquals(View.GONE, visibility(home, R.id.threeOption));
		// A phone with no e-mail selects the call-only bar.
		assertEquals(View.VISIBLE, visibility(home, R.id.twoOptionCall));
		// Only SOUTH's rows, kept in the same relative order as NORTH's full list.
		assertEquals(Arrays.asList("SCHEDULE SERVICE", "INVENTORY", "MY REWARDS", "ROADSIDE ASSISTANCE", "DOCUMENTS", "FINANCIAL LINKS"), rows(home));
		for (int id : new int[]{R.id.rlthree2, R.id.rlfour7, R.id.rlfive1, R.id.rlfive2, R.id.rlfive3, R.id.rlfive5}) {
			assertEquals(View.GONE, visibility(home, id));
		}
		// Unlike the drawer rows hidden above, rlfive4 and rl55 stay visible for SOUTH.
		assertEquals(View.VISIBLE, visibility(home, R.id.rlfive4));
		assertEquals(View.VISIBLE, visibility(home, R.id.rl55));
	}

	@Test
	public void bluetoothOffAsksToEnableThenRelaunchesOrCloses()
	{
		// With the adapter off, setup asks for it to be enabled, with request code 6050.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		Intent launch = Host.pickBrand(NORTH);
		// One launch intent serves both answers, and each pass builds a fresh activity from it.
		for (int answer : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
			ShadowActivity.IntentForResult prompt = shadowOf(home).getNextStartedActivityForResult();
			assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.getAction());
			assertEquals(6050, prompt.requestCode);
			// Either answer finishes the activity. On OK the next started intent is the original
			// launch; on CANCELED it is another enable request.
			shadowOf(home).receiveResult(prompt.intent, answer, null);
			assertTrue(home.isFinishing());
			Intent relaunch = shadowOf(home).getNextStartedActivity();
			if (answer == Activity.RESULT_OK) {
				// filterEquals compares action, data, type, class and categories but not extras,
				// so the config location is checked separately.
				assertTrue(launch.filterEquals(relaunch));
				assertEquals(((AppData) launch.getSerializableExtra("data")).getURL(), ((AppData) relaunch.getSerializableExtra("data")).getURL());
			} else {
				assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, relaunch.getAction());
			}
		}
	}

	@Test
	public void contactBarCallAsksForPermissionThenCalls() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// CALL_PHONE is not granted yet, so the tap requests it with code 42 and starts no call.
		home.findViewById(R.id.threeOptionCall).performClick();
		assertEquals(42, shadowOf(home).getLastRequestedPermission().requestCode);
		assertFalse(Intent.ACTION_CALL.equals(nextStarted(home).getAction()));

		// The permission result is delivered by calling the callback directly, as the system would
		// after its dialog. A denial only shows a toast.
		home.onRequestPermissionsResult(42, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

		// Granted first, so the shadow's permission state agrees with the GRANTED result that
		// follows.
		grantCallPhone();
		home.onRequestPermissionsResult(42, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
		Intent call = nextStarted(home);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call bar dials the brand's main number.
		assertEquals("tel:2175550100", call.getDataString());

		// This bar is hidden for NORTH, but performClick ignores visibility and runs its listener,
		// which dials the same number.
		home.findViewById(R.id.twoOptionCallCall).performClick();
		assertEquals("tel:2175550100", nextStarted(home).getDataString());
	}

	@Test
	public void contactBarEmailOpensChoosers() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// The mail button wraps an ACTION_SENDTO mailto intent in a chooser, and chosen returns
		// the wrapped intent.
		home.findViewById(R.id.threeOptionMail).performClick();
		Intent chooser = nextStarted(home);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SENDTO, chosen(chooser).getAction());
		// The subject and body are empty but still present in the mailto URI.
		assertEquals("mailto:info@north.example?subject=&body=", chosen(chooser).getDataString());

		// The hidden two-option mail button works differently: ACTION_SEND, with the address in
		// EXTRA_EMAIL and an empty EXTRA_TEXT.
		home.findViewById(R.id.twoOptionEmail).performClick();
		Intent send = chosen(nextStarted(home));
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("info@north.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("", send.getStringExtra(Intent.EXTRA_TEXT));
		// Sending mail must leave the home screen running.
		assertFalse(home.isFinishing());
	}

	@Test
	public void drawerDepartmentsSetHeaderAndCallTarget() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// Granted up front so that each confirmed callOurNumber below starts an ACTION_CALL at
		// once.
		grantCallPhone();
		// helloworld opens the drawer. Until a department is tapped, the header shows its default
		// title.
		home.findViewById(R.id.helloworld).performClick();
		assertTrue(home.findViewById(R.id.startLeft).isShown());
		TextView header = (TextView) home.findViewById(R.id.department_Header);
		assertEquals("Departments and Numbers", header.getText().toString());

		// Parallel arrays: the i-th button must give the i-th header and phone. Finance comes
		// before Collision Center, so the last digits of the phones run 1, 2, 3, 4, 6, 5.
		int[] ids = {R.id.newSales, R.id.preOwnedSales, R.id.service, R.id.parts, R.id.finance, R.id.collisionCenter};
		String[] headers = {"New Sales\nMon-Sat 9-8", "Pre-Owned Sales\nMon-Sat 9-7", "Service\nMon-Fri 7-6", "Parts\nMon-Fri 8-5",
				"Finance\nMon-Fri 9-6", "Collision Center\nMon-Fri 8-4"};
		String[] phones = {"2175550101", "2175550102", "2175550103", "2175550104", "2175550106", "2175550105"};
		for (int i = 0; i < ids.length; i++) {
			home.findViewById(ids[i]).performClick();
			assertEquals(headers[i], header.getText().toString());
			// The call button first asks in a dialog that names the number; only that dialog's yes
			// button places the call.
			home.findViewById(R.id.callOurNumber).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("Would You Like To Call " + phones[i], ((TextView) dialog.findViewById(R.id.textDialog2)).getText().toString());
			dialog.findViewById(R.id.emergency_dialog_yes).performClick();
			Intent call = nextStarted(home);
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:" + phones[i], call.getDataString());
		}

		// Finance is selected again, so the website, feedback and hours buttons below act for
		// finance.
		home.findViewById(R.id.finance).performClick();
		home.findViewById(R.id.visitOurWebsite).performClick();
		assertEquals("https://north.example/finance", nextStarted(home).getDataString());
		home.findViewById(R.id.sendUsFeedback).performClick();
		assertEquals("mailto:finance@north.example?subject=&body=", chosen(nextStarted(home)).getDataString());
		// The hours dialog shows the header's second line: "Finance\nMon-Fri 9-6" gives "Mon-Fri
		// 9-6".
		home.findViewById(R.id.department_hours).performClick();
		assertEquals("Mon-Fri 9-6", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.departmentHoursText)).getText().toString());

		// dashboard restores the default header and closes the drawer.
		home.findViewById(R.id.dashboard).performClick();
		assertEquals("Departments and Numbers", header.getText().toString());
		assertFalse(home.findViewById(R.id.startLeft).isShown());
	}

	@Test
	public void drawerLinksAndDirectionsOpenTheirTargets() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		home.findViewById(R.id.rlthree22).performClick();
		assertEquals("https://north.example/contact", nextStarted(home).getDataString());
		home.findViewById(R.id.hondaOwnerLink).performClick();
		assertEquals("https://owners.example/north", nextStarted(home).getDataString());

		// Directions first ask in an AlertDialog; the navigation intent starts only after its
		// positive button.
		home.findViewById(R.id.getDirection).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the looper for up to a second until the dialog is gone. The result is not checked
		// here; the assertions that follow check it.
		Host.idleUntil(() -> !ask.isShowing(), 1000);
		Intent navigation = nextStarted(home);
		// The query is the drawer label itself, newlines included, with driving mode, and it is
		// sent only to the Google Maps package.
		assertEquals("google.navigation:q=" + NORTH_LABEL + "&mode=d", navigation.getData().toString());
		assertEquals("com.google.android.apps.maps", navigation.getPackage());
	}

	@Test
	public void departmentRowsHideTheirEmptyValues() throws Exception
	{
		HomeActivity home = Host.openBrand(SOUTH).get();
		// SOUTH's parts department has none of the three values, so all three rows hide. Service
		// has two of them, so only rlthree2 hides.
		home.findViewById(R.id.parts).performClick();
		for (int id : new int[]{R.id.rlthree1, R.id.rlthree2, R.id.rlthree3}) {
			assertEquals(View.GONE, visibility(home, id));
		}
		home.findViewById(R.id.service).performClick();
		assertEquals(View.VISIBLE, visibility(home, R.id.rlthree1));
		assertEquals(View.GONE, visibility(home, R.id.rlthree2));
		assertEquals(View.VISIBLE, visibility(home, R.id.rlthree3));
	}

	@Test
	public void listRowsOpenTheirUrls() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// Row titles paired with the link each tap must open with ACTION_VIEW. Rows that open the
		// app's own screens are checked in InfoScreensTest.
		String[][] rowUrls = {{"PROGRAM FEATURES", "https://north.example/programs"}, {"SCHEDULE SERVICE", "https://north.example/appointment"},
				{"INVENTORY", "https://north.example/new/inventory"}, {"SPECIALS", "https://north.example/new/specials"},
				{"HONDA LINK", "https://owners.example/north"}, {"MEMBER MALL", "https://mall.example/north"}};
		for (String[] rowUrl : rowUrls) {
			tapRow(home, rowUrl[0]);
			Intent open = nextStarted(home);
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals(rowUrl[1], open.getDataString());
		}
	}

	@Test
	public void changeBrandOpensTheLauncher() throws Exception
	{
		HomeActivity home = Host.openBrand(SOUTH).get();
		// Changing brand starts BrandSelectScreen and finishes the home screen.
		home.findViewById(R.id.ChangeBrandBtn).performClick();
		assertEquals(BrandSelectScreen.class.getName(), nextStarted(home).getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
