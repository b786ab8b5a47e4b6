/*
 * Turns up to five social links, each passed as its own intent extra, into tappable rows. Each
 * extra name is paired with a row id by its position in two constant arrays; rows without a URL
 * are removed from the layout, and the others open their URL with ACTION_VIEW.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gallenex.dilawri.R;

/**
 * One row for each social URL handed in as an extra; a row whose URL is empty or missing is
 * hidden. A tap opens the URL.
 */
public class SocialMediaScreen extends Activity
{
	private static final String[] EXTRAS = {"facebook", "twitter", "youtube", "googleplus", "blog"};
	/**
	 * Must stay in the same order as EXTRAS: index 3 pairs "googleplus" with googleplusRow.
	 */
	private static final int[] ROWS = {R.id.facebookRow, R.id.twitterRow, R.id.youtubeRow, R.id.googleplusRow, R.id.blogRow};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_media);

		for (int i = 0; i < EXTRAS.length; i++) {
			// Declared final inside the loop so each listener keeps its own row's URL.
			final String url = getIntent().getStringExtra(EXTRAS[i]);
			View row = findViewById(ROWS[i]);
			if (url == null || url.length() == 0) {
				// GONE takes the row out of the layout, so the remaining rows close up without a
				// gap.
				row.setVisibility(View.GONE);
			} else {
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				});
			}
		}
	}
}
