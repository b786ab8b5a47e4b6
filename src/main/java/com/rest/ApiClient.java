/*
 * Builds the app's single Retrofit instance for the account server, with Gson conversion, and
 * routes every callback to the main thread.
 */
package com.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the car-alarm account server. Callbacks run on the main thread.
 */
public class ApiClient
{
	/**
	 * The account server: the stub server of this machine (stubs/server/stub_server.py).
	 */
	public static final String BASE_URL = "http://localhost:8765/";

	private static Retrofit retrofit;

	/**
	 * Synchronized so two threads calling at once cannot build two instances; the first call
	 * builds it and later calls reuse it.
	 */
	public static synchronized Retrofit getClient()
	{
		if (retrofit == null) {
			// The handler is bound to the main looper, so each callback posted through it runs on
			// the UI thread whatever thread the network answer came on.
			final Handler mainHandler = new Handler(Looper.getMainLooper());
			retrofit = new Retrofit.Builder()
					.baseUrl(BASE_URL)
					.addConverterFactory(GsonConverterFactory.create())
					.callbackExecutor(new Executor() {
						@Override
						public void execute(Runnable command) {
							mainHandler.post(command);
						}
					})
					.build();
		}
		return retrofit;
	}
}
