/*
 * Keeps a gallery of document photos in internal storage and shows them in a vertical list. On
 * creation it ensures the folder exists and shows every file already there; the button asks a
 * camera app for a picture, and onActivityResult saves the returned bitmap as a PNG and appends it
 * to the same list. Names carry the capture time, so sorting by name keeps them oldest first.
 */
package com.gallenex.dilawri.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gallenex.dilawri.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Document photos. Each photo taken with the camera is saved as a PNG in the app's private
 * "documents" folder, and every saved photo is shown, oldest first.
 */
public class PhotoCabinetScreen extends Activity
{
	private static final String TAG = "PhotoCabinetScreen";
	/**
	 * Tags the camera request so onActivityResult can tell its own result apart from any other.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 7001;

	private File documentsDir;
	private LinearLayout photoList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_cabinet);

		documentsDir = new File(getFilesDir(), "documents");
		// mkdirs does nothing when the folder already exists, so calling it on every start is
		// harmless.
		documentsDir.mkdirs();
		photoList = (LinearLayout) findViewById(R.id.photoList);

		File[] files = documentsDir.listFiles();
		// File sorts by path, and every name starts with "doc_" followed by the millisecond time,
		// so name order is capture order while those times have the same number of digits.
		Arrays.sort(files);
		for (File file : files) {
			showPhoto(file);
		}

		findViewById(R.id.addPhoto).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Without a camera app, startActivityForResult throws, which the toast below
					// reports instead of crashing.
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(PhotoCabinetScreen.this, "No camera app installed.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * A returned thumbnail (the extra "data") is saved and shown; a cancelled capture saves nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_IMAGE_CAPTURE || resultCode != RESULT_OK || data == null) {
			return;
		}
		// The "data" extra is the small thumbnail a camera app returns when no output file is
		// given, so the saved PNG is thumbnail-sized.
		Bitmap photo = (Bitmap) data.getExtras().get("data");
		// The count of files already in the folder follows the time, so the third photo saved gets
		// the suffix "_2"; two captures in the same millisecond still get different names.
		File file = new File(documentsDir, "doc_" + System.currentTimeMillis() + "_" + documentsDir.list().length + ".png");
		// try-with-resources closes the stream whether compress succeeds or an IOException is
		// thrown.
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
			// The photo is added to the list only after it was written, so what is shown matches
			// what is on disk.
			showPhoto(file);
		} catch (IOException e) {
			Log.e(TAG, "Could not save the photo", e);
			Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
		}
	}

	private void showPhoto(File file)
	{
		ImageView image = new ImageView(this);
		image.setAdjustViewBounds(true);
		// Each file is decoded in full, once per ImageView, with no scaling.
		image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		photoList.addView(image);
	}
}
