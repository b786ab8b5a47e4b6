/*
 * Is the first screen and turns a brand choice into a HomeActivity launch. Names and config URLs
 * are two separate resource arrays, matched by position.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gallenex.dilawri.R;
import com.gallenex.dilawri.util.AppData;

/**
 * Launcher. Lists the brands of R.array.brand_names; a tap opens HomeActivity with that brand's
 * config URL from R.array.brand_urls.
 */
public class BrandSelectScreen extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_select);

		// The two arrays must be the same length and in the same order: the row at position 2
		// opens the URL at index 2 of brand_urls.
		final String[] urls = getResources().getStringArray(R.array.brand_urls);
		ListView brandList = (ListView) findViewById(R.id.brandList);
		brandList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.brand_names)));
		brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(BrandSelectScreen.this, HomeActivity.class);
				// AppData is Serializable, so it travels in the intent as a serializable extra
				// that HomeActivity reads back under "data".
				intent.putExtra("data", new AppData(urls[position]));
				startActivity(intent);
			}
		});
	}
}
