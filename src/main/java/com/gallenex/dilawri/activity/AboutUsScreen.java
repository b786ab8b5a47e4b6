/*
 * Shows the about text passed in by its caller under the extra "dealerAboutText"; when the extra
 * is absent, the text view is set to null and appears empty.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.gallenex.dilawri.R;

/**
 * Shows the dealer's about text, the extra "dealerAboutText".
 */
public class AboutUsScreen extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		((TextView) findViewById(R.id.aboutText)).setText(getIntent().getStringExtra("dealerAboutText"));
	}
}
