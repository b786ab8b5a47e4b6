/*
 * Checks the screens HomeActivity opens from its buttons and list rows, for both brands. Each test
 * taps in a loaded home screen, then open takes the intent that was started, checks its target
 * class and builds the screen from that same intent, so the screen gets the extras the app passed.
 * Assertions then read the screen's views, or the intent the screen starts in turn.
 */
package com.gallenex.dilawri.activity;

import static com.gallenex.dilawri.AppTestSupport.NORTH;
import static com.gallenex.dilawri.AppTestSupport.SOUTH;
import static com.gallenex.dilawri.AppTestSupport.nextStarted;
import static com.gallenex.dilawri.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallenex.dilawri.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest
{
	/**
	 * Starts the screen that the home screen asked for, as the system would.
	 */
	private static Activity open(HomeActivity home, Class<? extends Activity> screen)
	{
		Intent intent = nextStarted(home);
		// Fails here, before building, if the tap started a different screen.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity screen, int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutUsShowsTheDealerText() throws Exception
	{
		HomeActivity home = Host.openBrand(SOUTH).get();
		home.findViewById(R.id.aboutUs).performClick();
		// The trailing newline is part of the text the screen must show.
		assertEquals("South Auto is a family business.\n", text(open(home, AboutUsScreen.class), R.id.aboutText));
	}

	@Test
	public void socialMediaShowsARowPerGivenUrl() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		home.findViewById(R.id.socialMedia).performClick();
		Activity social = open(home, SocialMediaScreen.class);
		// NORTH gives all five social links, so all five rows show. SOUTH gives only Twitter, so
		// only that row shows.
		for (int id : new int[]{R.id.facebookRow, R.id.twitterRow, R.id.youtubeRow, R.id.googleplusRow, R.id.blogRow}) {
			assertEquals(View.VISIBLE, social.findViewById(id).getVisibility());
		}
		social.findViewById(R.id.youtubeRow).performClick();
		assertEquals("https://youtube.example/northmotors", shadowOf(social).getNextStartedActivity().getDataString());

		home = Host.openBrand(SOUTH).get();
		// The image opens the same screen as the text button.
		home.findViewById(R.id.socialMediaImg).performClick();
		social = open(home, SocialMediaScreen.class);
		assertEquals(View.VISIBLE, social.findViewById(R.id.twitterRow).getVisibility());
		for (int id : new int[]{R.id.facebookRow, R.id.youtubeRow, R.id.googleplusRow, R.id.blogRow}) {
			assertEquals(View.GONE, social.findViewById(id).getVisibility());
		}
	}

	@Test
	public void newsScreensLoadTheirPages() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// Each case is checked on the screen opened by the previous tap: dealerNews first, then
		// manufactureNewsImg, then the NEWS row, which loads the dealer page under the title News.
		String[][] cases = {{"Dealer News", "file:///android_asset/www/dealerNews.html"},
				{"Manufacturer News", "file:///android_asset/www/manfactNews.html"}, {"News", "file:///android_asset/www/dealerNews.html"}};
		home.findViewById(R.id.dealerNews).performClick();
		Activity news = open(home, RssScreen.class);
		for (int i = 0; i < cases.length; i++) {
			assertEquals(cases[i][0], text(news, R.id.rssTitle));
			assertEquals(cases[i][1], shadowOf((WebView) news.findViewById(R.id.rssWebView)).getLastLoadedUrl());
			if (i == 0) {
				home.findViewById(R.id.manufactureNewsImg).performClick();
			} else {
				tapRow(home, "NEWS");
			}
			news = open(home, RssScreen.class);
		}
	}

	@Test
	public void financialLinksListTitlesAndOpenTheirUrls() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		home.findViewById(R.id.financialLinks).performClick();
		ListView links = (ListView) open(home, FinanciallinksScreen.class).findViewById(R.id.financialList);
		// NORTH has two financial links; position 1 is the second.
		assertEquals(2, links.getAdapter().getCount());
		assertEquals("Credit Application", links.getAdapter().getItem(1));
		// Passing a null view still calls the item-click listener with position 1 and id 1.
		links.performItemClick(null, 1, 1);
		// The list's context is the FinanciallinksScreen, so its started intent is read from that
		// activity's shadow.
		assertEquals("https://north.example/finance/apply", shadowOf((Activity) links.getContext()).getNextStartedActivity().getDataString());

		home = Host.openBrand(SOUTH).get();
		tapRow(home, "FINANCIAL LINKS");
		links = (ListView) open(home, FinanciallinksScreen.class).findViewById(R.id.financialList);
		assertEquals(1, links.getAdapter().getCount());
		assertEquals("Lease Offers", links.getAdapter().getItem(0));
	}

	@Test
	public void roadsideShowsAndDialsTheNumber() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		// The label and its image both open RoadsideScreen showing NORTH's number.
		for (int id : new int[]{R.id.roadSideAssistance, R.id.roadSideAssistanceImg}) {
			home.findViewById(id).performClick();
			assertEquals("8005550111", text(open(home, RoadsideScreen.class), R.id.roadsideNumber));
		}
		home = Host.openBrand(SOUTH).get();
		tapRow(home, "ROADSIDE ASSISTANCE");
		Activity roadside = open(home, RoadsideScreen.class);
		roadside.findViewById(R.id.roadsideNumber).performClick();
		Intent dial = shadowOf(roadside).getNextStartedActivity();
		// ACTION_DIAL only fills in the dialer and needs no CALL_PHONE permission, so nothing is
		// granted in this test.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:8005550222", dial.getDataString());
	}

	@Test
	public void rewardsShowsTheCardOrOpensTheRewardsUrl() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		tapRow(home, "MY REWARDS");
		final ImageView card = (ImageView) open(home, RewardsActivity.class).findViewById(R.id.rewardsCard);
		// The card image arrives asynchronously, so the looper runs for up to ten seconds until a
		// drawable is set.
		assertTrue(Host.idleUntil(() -> card.getDrawable() != null, 10000));

		home = Host.openBrand(SOUTH).get();
		tapRow(home, "MY REWARDS");
		// For SOUTH, MY REWARDS opens the rewards link directly instead of RewardsActivity.
		assertEquals("https://south.example/rewards", nextStarted(home).getDataString());
	}
}
