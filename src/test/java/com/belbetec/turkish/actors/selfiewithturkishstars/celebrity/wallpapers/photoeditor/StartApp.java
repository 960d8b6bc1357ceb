package com.belbetec.turkish.actors.selfiewithturkishstars.celebrity.wallpapers.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app from its launcher in Robolectric, its host here, and answers the gallery pick
 * with the photo that -Dphoto names, as a user would:
 * mvn test -Dtest=StartApp -Dphoto=/path/to/photo.png
 * The editor's screen is written to target/editor-screen.png. Kept out of the default test run;
 * it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Man_Suit_Image launcher = Robolectric.buildActivity(Man_Suit_Image.class).setup().get();
		ShadowActivity shadow = shadowOf(launcher);
		File photo = new File(System.getProperty("photo")).getAbsoluteFile();
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		Activity editor = Robolectric.buildActivity(Men_Suit_Activity.class,
				shadow.getNextStartedActivity()).setup().get();
		View screen = editor.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File out = new File("target/editor-screen.png").getAbsoluteFile();
		FileOutputStream stream = new FileOutputStream(out);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
		System.out.println("Editor screen written to " + out);
	}
}
