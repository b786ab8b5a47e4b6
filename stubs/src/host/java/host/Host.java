/*
 * Stand-in for the Android host that the app runs in here: Robolectric plays the device. These
 * helpers start the stub server, switch on the radios the app asks for, open a brand from the
 * launcher the way a user taps it, and run the main looper until the app's answer has arrived.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import com.gallenex.dilawri.R;
import com.gallenex.dilawri.activity.BrandSelectScreen;
import com.gallenex.dilawri.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Host
{
	public static final int STUB_PORT = 8765;
	private static Process stubServer;

	private Host()
	{
	}

	/**
	 * Starts stubs/server/stub_server.py on STUB_PORT unless something already answers there.
	 */
	public static synchronized void startStubServer() throws Exception
	{
		if (answers()) {
			return;
		}
		stubServer = new ProcessBuilder("python3", new File("stubs/server/stub_server.py").getAbsolutePath(), String.valueOf(STUB_PORT))
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(stubServer::destroy));
		long deadline = System.currentTimeMillis() + 15000;
		while (!answers()) {
			if (System.currentTimeMillis() > deadline) {
				throw new IllegalStateException("stub server did not start");
			}
			Thread.sleep(100);
		}
	}

	private static boolean answers()
	{
		try (Socket socket = new Socket("127.0.0.1", STUB_PORT)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Switches Bluetooth on and reports Bluetooth LE, as a phone that can range beacons does.
	 */
	public static void bluetoothOn()
	{
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
	}

	/**
	 * Runs the main looper until the condition holds or the time is up. The device clock moves on
	 * with real time, so delayed messages (such as Picasso's batched deliveries) come due.
	 */
	public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException
	{
		long deadline = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > deadline) {
				return false;
			}
			Thread.sleep(10);
		}
	}

	/**
	 * The intent that the launcher starts when the brand at this position is tapped.
	 */
	public static Intent pickBrand(int position)
	{
		Activity launcher = Robolectric.setupActivity(BrandSelectScreen.class);
		ListView brands = (ListView) launcher.findViewById(R.id.brandList);
		brands.performItemClick(null, position, position);
		return shadowOf(launcher).getNextStartedActivity();
	}

	/**
	 * Opens HomeActivity from the launcher for that brand and waits until its config has loaded
	 * (the action list is built) or failed (a toast is shown).
	 */
	public static ActivityController<HomeActivity> openBrand(int position) throws Exception
	{
		startStubServer();
		bluetoothOn();
		final ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, pickBrand(position)).setup();
		idleUntil(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				ListView list = (ListView) home.get().findViewById(R.id.listView);
				return list.getAdapter() != null || ShadowToast.getLatestToast() != null;
			}
		}, 20000);
		return home;
	}
}
