/*
 * Builds a tappable list of financial links from the JSON array that HomeActivity keeps in a
 * static field. Titles and URLs are collected into two lists in the same loop so that a list
 * position indexes both, and a tap hands the URL to whichever app handles ACTION_VIEW.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gallenex.dilawri.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the "linkTitle" of each entry of HomeActivity.financialLinksArray; a tap opens that
 * entry's "linkURL".
 */
public class FinanciallinksScreen extends Activity
{
	private static final String TAG = "FinanciallinksScreen";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_links);

		ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<String> urls = new ArrayList<String>();
		try {
			// The null test sits in the loop condition, so when HomeActivity has no array yet the
			// list is simply empty instead of throwing.
			for (int i = 0; HomeActivity.financialLinksArray != null && i < HomeActivity.financialLinksArray.length(); i++) {
				JSONObject link = HomeActivity.financialLinksArray.getJSONObject(i);
				titles.add(link.getString("linkTitle"));
				urls.add(link.getString("linkURL"));
			}
		} catch (JSONException e) {
			Log.e(TAG, "Bad financial link", e);
		}

		ListView list = (ListView) findViewById(R.id.financialList);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position indexes urls directly, relying on titles and urls having
				// been filled together.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position))));
			}
		});
	}
}
