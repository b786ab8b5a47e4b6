/*
 * Stand-in for the SimpleSideDrawer library, which no package registry serves. A small working
 * left drawer: the menu layout is added to the activity's own content frame, over the screen, and
 * toggleDrawer shows or hides it. Since the menu sits in the activity's window, the activity's
 * findViewById finds its views too.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer
{
	private final Activity mActivity;
	private View mLeftBehindView;

	public SimpleSideDrawer(Activity activity)
	{
		mActivity = activity;
	}

	/**
	 * Inflates the menu into the activity's content frame, closed, taking the left 80% of the
	 * screen width.
	 */
	public void setLeftBehindContentView(int layoutId)
	{
		mLeftBehindView = mActivity.getLayoutInflater().inflate(layoutId, null);
		mLeftBehindView.setVisibility(View.GONE);
		mLeftBehindView.setClickable(true);
		int width = mActivity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
		mActivity.addContentView(mLeftBehindView, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public View findViewById(int id)
	{
		return mLeftBehindView.findViewById(id);
	}

	/**
	 * Shows or hides the menu at once with no slide, whereas the SimpleSideDrawer library animates
	 * the content aside.
	 */
	public void toggleDrawer()
	{
		boolean open = mLeftBehindView.getVisibility() != View.VISIBLE;
		mLeftBehindView.setVisibility(open ? View.VISIBLE : View.GONE);
		if (open) {
			mLeftBehindView.bringToFront();
		}
	}
}
