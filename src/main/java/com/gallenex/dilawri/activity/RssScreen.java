/*
 * Displays a web page inside the app below a title, both taken from the starting intent.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallenex.dilawri.R;

/**
 * A news page: the extra "url" in a WebView under the title of the extra "name" ("News" when none
 * is given).
 */
public class RssScreen extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_screen);

		// A missing "name" falls back to "News"; a missing "url" is passed to loadUrl as null.
		String name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.rssTitle)).setText(name != null ? name : "News");
		((WebView) findViewById(R.id.rssWebView)).loadUrl(getIntent().getStringExtra("url"));
	}
}
