/*
 * Gives the tests a user's view of the home list: reading row titles, tapping a row by title and
 * fetching started activities.
 */
package com.gallenex.dilawri;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallenex.dilawri.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: the home screen's list rows, read and tapped as a user sees them.
 */
public final class AppTestSupport
{
	/**
	 * Brand indexes for Host.openBrand.
	 */
	public static final int NORTH = 0;
	public static final int SOUTH = 1;

	private AppTestSupport()
	{
	}

	public static List<String> rows(HomeActivity home)
	{
		ListView list = (ListView) home.findViewById(R.id.listView);
		ListAdapter adapter = list.getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built through the adapter and its R.id.title text is read, so the titles
			// match what a user sees, not the backing data.
			titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	public static void tapRow(HomeActivity home, String title)
	{
		// A title not in the list gives position -1, which is still passed on to performItemClick.
		int position = rows(home).indexOf(title);
		ListView list = (ListView) home.findViewById(R.id.listView);
		list.performItemClick(null, position, position);
	}

	public static Intent nextStarted(Activity activity)
	{
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Fails the test when no activity has been started since the last one was taken.
		assertNotNull("no activity started", intent);
		return intent;
	}

	/**
	 * The intent offered inside a chooser intent.
	 */
	public static Intent chosen(Intent chooser)
	{
		return (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}
}
