package com.belbetec.turkish.actors.selfiewithturkishstars.celebrity.wallpapers.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher: asks the gallery for a photo, keeps it in imgUri and image for the editor, and opens
 * Men_Suit_Activity with it. It closes itself whether a photo was picked or not.
 */
public class Man_Suit_Image extends Activity {

	private static final int PICK_IMAGE = 1;

	public static Uri imgUri;

	public static Bitmap image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("image/*");
		startActivityForResult(pickIntent, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				imgUri = data.getData();
				InputStream stream = getContentResolver().openInputStream(imgUri);
				try {
					image = BitmapFactory.decodeStream(stream);
				} finally {
					stream.close();
				}
				startActivity(new Intent(this, Men_Suit_Activity.class));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
