/*
 * Drives the gallery launcher through Robolectric: each test starts it, takes the pick request it
 * sent, and answers that request as the gallery would, once with a photo and once with a cancel.
 */
package com.belbetec.turkish.actors.selfiewithturkishstars.celebrity.wallpapers.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ManSuitImageTest {

	/**
	 * Built with setup so onCreate has already run and sent the pick request; JUnit makes a new
	 * instance for each test, so every test starts from a fresh launcher.
	 */
	private final Man_Suit_Image launcher = Robolectric.buildActivity(Man_Suit_Image.class).setup().get();

	private final ShadowActivity shadow = shadowOf(launcher);

	private final Intent pick = shadow.getNextStartedActivity();

	@Test
	public void aPickedPhotoOpensTheEditorWithIt() throws Exception {
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		File photo = MenSuitActivityTest.writePhoto(Color.RED);
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(Uri.fromFile(photo), Man_Suit_Image.imgUri);
		assertEquals(Color.RED, Man_Suit_Image.image.getPixel(0, 0));
		assertTrue(launcher.isFinishing());
		Intent editorIntent = shadow.getNextStartedActivity();
		assertEquals(Men_Suit_Activity.class.getName(), editorIntent.getComponent().getClassName());
		// The editor intent carries no extras, so the red pixel can reach the editor only through
		// the static imgUri and image set above.
		Activity editor = Robolectric.buildActivity(Men_Suit_Activity.class, editorIntent).setup().get();
		ImageView selected = (ImageView) editor.findViewById(R.id.selected_image);
		assertEquals(Color.RED, ((BitmapDrawable) selected.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void aCancelledPickOpensNothing() {
		// A cancel comes with null data, the case the launcher's null check covers; the launcher
		// must still finish.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
		assertTrue(launcher.isFinishing());
	}
}
