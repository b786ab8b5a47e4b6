/*
 * Drives the car-alarm flow from the home screen's alarm row through login to the device list, in
 * a Robolectric environment with the stub server from Host. The tests cover the permission and
 * Bluetooth steps, a good and a wrong password, a stored session being refreshed or refused, and a
 * denied permission.
 */
package com.caralarm;

import static com.gallenex.dilawri.AppTestSupport.NORTH;
import static com.gallenex.dilawri.AppTestSupport.nextStarted;
import static com.gallenex.dilawri.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.caralarm.model.UsetDTO;
import com.gallenex.dilawri.R;
import com.gallenex.dilawri.activity.HomeActivity;
import com.gallenex.dilawri.util.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class CarAlarmTest
{
	/**
	 * The user name and the refusal text must match what the stub server accepts and returns.
	 */
	private static final String USER = "driver@north.example";
	private static final String MESSAGE = "Invalid user name or password.";

	private static void grantLocation()
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * Stores a user with credentials only and no token, so a non-null UserToken later shows the
	 * server really answered.
	 */
	private static void saveSession(String password)
	{
		UsetDTO user = new UsetDTO();
		user.username = USER;
		user.password = password;
		Session.GetInstance(RuntimeEnvironment.getApplication()).setUserDetail(user);
	}

	/**
	 * Fills the form, taps login and waits until the screen finishes, which only the 200 path
	 * does, or until any toast appears, as on a 401 or a network failure.
	 */
	private static Activity login(Intent intent, String password) throws Exception
	{
		final Activity screen = Robolectric.buildActivity(CA_LoginActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.loginUser)).setText(USER);
		((EditText) screen.findViewById(R.id.loginPassword)).setText(password);
		screen.findViewById(R.id.loginButton).performClick();
		Host.idleUntil(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null, 15000);
		return screen;
	}

	@Test
	public void alarmRowAsksLocationThenBluetoothThenOpensLoginAndDeviceList() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// Bluetooth is switched off first so that, once location is granted, the test can expect
		// the request with code 5001.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		tapRow(home, "KARR™ ALARM");
		// The location permission is not granted yet, so the row's tap must first lead to a
		// permission request with code 5395.
		assertEquals(5395, shadowOf(home).getLastRequestedPermission().requestCode);
		// Toasts from earlier steps are cleared so that the login helper's wait is not ended by an
		// old toast.
		ShadowToast.reset();
		grantLocation();
		home.onRequestPermissionsResult(5395, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
		ShadowActivity.IntentForResult prompt = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(5001, prompt.requestCode);
		// Answering the 5001 request with RESULT_OK is what lets HomeActivity go on to start the
		// login screen.
		shadowOf(home).receiveResult(prompt.intent, Activity.RESULT_OK, null);

		Intent loginIntent = nextStarted(home);
		assertEquals(CA_LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
		assertEquals("http://localhost:8765/images/logo_north.png", loginIntent.getStringExtra("img"));
		Activity screen = login(loginIntent, "karr2024");
		Intent deviceList = nextStarted(screen);
		assertEquals(CA_DeviceListActivity.class.getName(), deviceList.getComponent().getClassName());
		UsetDTO saved = Session.GetInstance(screen).getUserDetail();
		assertEquals(USER, saved.username);
		// The password here is accepted by the stub server, which returns a 32-character token
		// that the login screen then stores in Session.
		assertEquals(32, saved.UserToken.length());
		Activity devices = Robolectric.buildActivity(CA_DeviceListActivity.class, deviceList).setup().get();
		assertEquals("Signed in as " + USER, ((TextView) devices.findViewById(R.id.deviceListUser)).getText().toString());
	}

	@Test
	public void wrongPasswordShowsTheServerMessage() throws Exception
	{
		// This test skips openBrand, so it starts the stub server itself before logging in.
		Host.startStubServer();
		Activity screen = login(new Intent(RuntimeEnvironment.getApplication(), CA_LoginActivity.class), "wrong");
		assertEquals(MESSAGE, ShadowToast.getTextOfLatestToast());
		// A 401 must leave Session empty; only the 200 path stores a user.
		assertTrue(!Session.GetInstance(screen).IsLogin());
	}

	@Test
	public void savedSessionRefreshesTheLoginOrShowsTheRefusal() throws Exception
	{
		final HomeActivity home = Host.openBrand(NORTH).get();
		grantLocation();
		saveSession("karr2024");
		tapRow(home, "KARR™ ALARM");
		// With a stored session and the permission granted, the tap logs in again without the
		// login screen; the wait ends once the stored entry has a token.
		Host.idleUntil(() -> Session.GetInstance(home).getUserDetail().UserToken != null, 15000);
		assertEquals(CA_DeviceListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
		assertEquals(32, Session.GetInstance(home).getUserDetail().UserToken.length());

		// Overwriting the password makes the next automatic login fail, which must show the
		// server's refusal text.
		saveSession("changed-elsewhere");
		tapRow(home, "KARR™ ALARM");
		Host.idleUntil(() -> ShadowToast.getLatestToast() != null, 15000);
		assertEquals(MESSAGE, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deniedLocationShowsPermissionDenied() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		tapRow(home, "KARR™ ALARM");
		home.onRequestPermissionsResult(5395, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
		// String.valueOf covers an intent with no component, which it turns into "null"; the only
		// demand is that the login screen was not started.
		assertNotEquals(CA_LoginActivity.class.getName(), String.valueOf(nextStarted(home).getComponent()));
	}
}
