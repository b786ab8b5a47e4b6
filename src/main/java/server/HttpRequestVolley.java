/*
 * Keeps one Volley request queue for the whole app, plus shared timeout and retry values for
 * requests sent through it.
 */
package server;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, and the retry settings its requests share.
 */
public class HttpRequestVolley
{
	/**
	 * 30000 milliseconds, with zero retries and a backoff multiplier of 1.
	 */
	public static final int MY_TIMEOUT = 30000;
	public static final int MY_DEFAULT_MAX_RETRIES = 0;
	public static final float MY_DEFAULT_BACKOFF_MULT = 1f;

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static HttpRequestVolley mInstance;
	private final RequestQueue mRequestQueue;

	private HttpRequestVolley(Context context)
	{
		// The application context is used, so the queue does not hold on to an activity.
		mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	/**
	 * Only the first caller's context is used; later contexts are ignored once the instance
	 * exists.
	 */
	public static synchronized HttpRequestVolley getInstance(Context context)
	{
		if (mInstance == null) {
			mInstance = new HttpRequestVolley(context);
		}
		return mInstance;
	}

	public <T> void addToRequestQueue(Request<T> request, String tag)
	{
		// The tag is set before the request enters the queue, so it is in place when the request
		// is dispatched.
		request.setTag(tag);
		mRequestQueue.add(request);
	}
}
