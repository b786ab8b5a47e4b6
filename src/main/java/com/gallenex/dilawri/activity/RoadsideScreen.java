/*
 * Shows the dealer's roadside assistance number from a HomeActivity static field and lets a tap
 * open the dialer with it.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallenex.dilawri.R;

/**
 * Shows the dealer's roadside assistance number; a tap opens the dialer with it.
 */
public class RoadsideScreen extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.roadside);

		TextView number = (TextView) findViewById(R.id.roadsideNumber);
		number.setText(HomeActivity.dealerRoadsideAssistance);
		number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only fills in the dialer and places no call, so it needs no call
				// permission; the static field is read again at tap time.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HomeActivity.dealerRoadsideAssistance)));
			}
		});
	}
}
