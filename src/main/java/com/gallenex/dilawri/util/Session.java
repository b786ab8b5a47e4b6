/*
 * Persists the car-alarm user and the loading image in a private preferences file. The user is
 * stored as one Gson JSON string, so reading it back rebuilds a new UsetDTO.
 */
package com.gallenex.dilawri.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.caralarm.model.UsetDTO;
import com.google.gson.Gson;

/**
 * The signed-in car-alarm user and the dealer's loading image, kept in SharedPreferences so they
 * outlive the process.
 */
public class Session
{
	private static final String PREFS = "session";
	private static final String KEY_USER = "user";
	private static final String KEY_LOADING = "loading";

	private final SharedPreferences prefs;
	private final Gson gson = new Gson();

	private Session(Context context)
	{
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Each call returns a new Session over the same preferences file, so instances share no state
	 * apart from what is stored there.
	 */
	public static Session GetInstance(Context context)
	{
		return new Session(context);
	}

	/**
	 * True once a user detail has been stored.
	 */
	public boolean IsLogin()
	{
		// Tests only that the key exists, not whether the stored user has a token.
		return prefs.contains(KEY_USER);
	}

	public void setUserDetail(UsetDTO user)
	{
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a getUserDetail straight after sees the new user.
		prefs.edit().putString(KEY_USER, gson.toJson(user)).apply();
	}

	/**
	 * The stored user, or null when none is.
	 */
	public UsetDTO getUserDetail()
	{
		return gson.fromJson(prefs.getString(KEY_USER, null), UsetDTO.class);
	}

	public void setLoading(String loadingImage)
	{
		// Stored under its own key, so it is independent of the user entry.
		prefs.edit().putString(KEY_LOADING, loadingImage).apply();
	}
}
