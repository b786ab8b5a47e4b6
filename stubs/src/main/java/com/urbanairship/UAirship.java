/*
 * Stand-in for the Urban Airship push SDK, a hosted push service that is not rebuilt here. It
 * keeps the push manager that the app talks to; nothing is sent anywhere.
 */
package com.urbanairship;

import com.urbanairship.push.PushManager;

public class UAirship
{
	private static UAirship sShared;
	private final PushManager mPushManager = new PushManager();

	public static synchronized UAirship shared()
	{
		if (sShared == null) {
			sShared = new UAirship();
		}
		return sShared;
	}

	public PushManager getPushManager()
	{
		return mPushManager;
	}
}
