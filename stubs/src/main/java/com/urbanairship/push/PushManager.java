/*
 * Stand-in for the Urban Airship push manager: keeps the user-notification flag and the device
 * tags it is given, under a channel id made once for this process.
 */
package com.urbanairship.push;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager
{
	/**
	 * The id exists at once here; the real PushManager returns null until channel registration
	 * completes.
	 */
	private final String mChannelId = UUID.randomUUID().toString();
	private final Set<String> mTags = Collections.synchronizedSet(new HashSet<String>());
	private volatile boolean mUserNotificationsEnabled;

	public void setUserNotificationsEnabled(boolean enabled)
	{
		mUserNotificationsEnabled = enabled;
	}

	public boolean getUserNotificationsEnabled()
	{
		return mUserNotificationsEnabled;
	}

	public String getChannelId()
	{
		return mChannelId;
	}

	public Set<String> getTags()
	{
		return new HashSet<String>(mTags);
	}

	public TagEditor editTags()
	{
		return new TagEditor(mTags);
	}
}
