/*
 * Shows who is signed in to the car-alarm account, read from the stored Session, as the landing
 * screen after a successful login.
 */
package com.caralarm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.caralarm.model.UsetDTO;
import com.gallenex.dilawri.R;
import com.gallenex.dilawri.util.Session;

/**
 * The screen a car-alarm login lands on: the signed-in user's name.
 */
public class CA_DeviceListActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ca_device_list);

		// getUserDetail gives null when no user was ever stored, and the label is then left empty
		// rather than showing a name.
		UsetDTO user = Session.GetInstance(this).getUserDetail();
		((TextView) findViewById(R.id.deviceListUser)).setText(user != null ? "Signed in as " + user.username : "");
	}
}
