/*
 * Stand-in for the percent-support PercentLinearLayout, which no package registry serves: a plain
 * LinearLayout that layouts can name.
 */
package percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Percent size attributes are ignored, unlike the library.
 */
public class PercentLinearLayout extends LinearLayout
{
	public PercentLinearLayout(Context context)
	{
		super(context);
	}

	public PercentLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
