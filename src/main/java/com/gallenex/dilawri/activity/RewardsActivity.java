/*
 * Shows the dealer's rewards card image, loaded by Picasso from the URL HomeActivity keeps in a
 * static field.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.gallenex.dilawri.R;
import com.squareup.picasso.Picasso;

/**
 * The dealer's rewards card, HomeActivity.cardImage.
 */
public class RewardsActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rewards);
		// cardImage is read when the screen is created, so it must have been set before this
		// screen opens.
		Picasso.with(this).load(HomeActivity.cardImage).into((ImageView) findViewById(R.id.rewardsCard));
	}
}
