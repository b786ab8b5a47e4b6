/*
 * Stand-in for the Urban Airship tag editor: collects tag changes and applies them to the push
 * manager's tags.
 */
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

public class TagEditor
{
	private final Set<String> mTarget;
	private final Set<String> mToAdd = new HashSet<String>();

	TagEditor(Set<String> target)
	{
		mTarget = target;
	}

	public TagEditor addTag(String tag)
	{
		mToAdd.add(tag);
		return this;
	}

	public void apply()
	{
		// Only merges locally; no registration update is sent.
		mTarget.addAll(mToAdd);
	}
}
