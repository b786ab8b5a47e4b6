/*
 * Carries the chosen brand's config URL from the brand list to HomeActivity as a serializable
 * intent extra.
 */
package com.gallenex.dilawri.util;

import java.io.Serializable;

/**
 * The brand picked on the launcher, handed to HomeActivity under the extra "data".
 */
public class AppData implements Serializable
{
	private final String URL;

	public AppData(String URL)
	{
		this.URL = URL;
	}

	public String getURL()
	{
		return URL;
	}
}
