/*
 * Checks that DOCUMENTS opens PhotoCabinetScreen, which adds one view to photoList for each
 * completed camera capture and shows the photos again when reopened. takePhoto answers the capture
 * request through the activity's shadow with a 40 by 30 bitmap in the data extra, as a camera
 * returns a thumbnail, and photos counts photoList's children.
 */
package com.gallenex.dilawri.activity;

import static com.gallenex.dilawri.AppTestSupport.NORTH;
import static com.gallenex.dilawri.AppTestSupport.nextStarted;
import static com.gallenex.dilawri.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.gallenex.dilawri.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PhotoCabinetScreenTest
{
	private static Activity openDocuments() throws Exception
	{
		HomeActivity home = Host.openBrand(NORTH).get();
		tapRow(home, "DOCUMENTS");
		Intent intent = nextStarted(home);
		assertEquals(PhotoCabinetScreen.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PhotoCabinetScreen.class, intent).setup().get();
	}

	/**
	 * Taps the add control and answers the camera request as the camera app would.
	 */
	private static void takePhoto(Activity cabinet, int resultCode)
	{
		cabinet.findViewById(R.id.addPhoto).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(cabinet).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		Intent data = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		// A cancelled capture gets no data intent, just as a camera sends none.
		shadowOf(cabinet).receiveResult(capture.intent, resultCode, resultCode == Activity.RESULT_OK ? data : null);
	}

	private static int photos(Activity cabinet)
	{
		return ((LinearLayout) cabinet.findViewById(R.id.photoList)).getChildCount();
	}

	@Test
	public void takenPhotosAreShownAndKept() throws Exception
	{
		Activity cabinet = openDocuments();
		takePhoto(cabinet, Activity.RESULT_OK);
		takePhoto(cabinet, Activity.RESULT_OK);
		assertEquals(2, photos(cabinet));
		// A new screen, opened through a new home screen, must show both photos again, so they
		// outlive the activity.
		cabinet.finish();
		assertEquals(2, photos(openDocuments()));
	}

	@Test
	public void cancelledCaptureAddsNothing() throws Exception
	{
		Activity cabinet = openDocuments();
		takePhoto(cabinet, Activity.RESULT_CANCELED);
		assertEquals(0, photos(cabinet));
		// A screen started without the home screen's intent also shows no photo, so the cancelled
		// capture stored nothing.
		assertEquals(0, photos(Robolectric.setupActivity(PhotoCabinetScreen.class)));
	}
}
