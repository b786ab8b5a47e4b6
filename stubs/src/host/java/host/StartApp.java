/*
 * The start of the app on this machine's host (Robolectric): starts the stub server, opens the
 * launcher, picks the brand given by -Dbrand (0 first, the default), waits for its dealer config
 * and prints what the home screen then shows.
 */
package host;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallenex.dilawri.R;
import com.gallenex.dilawri.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		int brand = Integer.getInteger("brand", 0);
		String[] names = org.robolectric.RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.brand_names);
		HomeActivity home = Host.openBrand(brand).get();

		StringBuilder out = new StringBuilder("\n==== Brand: " + names[brand] + "\n");
		if (ShadowToast.getLatestToast() != null) {
			out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		out.append("Tagline: ").append(text(home, R.id.firtText_homeActivity)).append('\n');
		out.append("Drawer address label:\n  ").append(text(home, R.id.left_menu_address).replace("\n", "\n  ")).append('\n');
		String bar = "none";
		if (home.findViewById(R.id.threeOption).getVisibility() == View.VISIBLE) {
			bar = "call + email (threeOption)";
		} else if (home.findViewById(R.id.twoOptionCall).getVisibility() == View.VISIBLE) {
			bar = "call (twoOptionCall)";
		} else if (home.findViewById(R.id.twoOptionEmail).getVisibility() == View.VISIBLE) {
			bar = "email (twoOptionEmail)";
		}
		out.append("Contact bar: ").append(bar).append('\n').append("List rows:\n");
		ListView list = (ListView) home.findViewById(R.id.listView);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			out.append("  ").append(((TextView) row.findViewById(R.id.title)).getText()).append('\n');
		}
		System.out.println(out);
	}

	private static String text(HomeActivity home, int id)
	{
		return String.valueOf(((TextView) home.findViewById(id)).getText());
	}
}
