/*
 * Exercises the suit editor screen in Robolectric: startEditor leaves a grey photo where the
 * launcher would, and each test clicks views, answers dialogs or sends touches, then checks views,
 * the undo history, saved files and started intents. The click and answer helpers idle the main
 * looper after each action, so posted work has run before the checks.
 */
package com.belbetec.turkish.actors.selfiewithturkishstars.celebrity.wallpapers.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenSuitActivityTest {

	private Men_Suit_Activity activity;

	/** A 200 x 200 photo of one colour, as a file that a gallery could hand on. */
	static File writePhoto(int colour) throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		FileOutputStream out = new FileOutputStream(photo);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return photo;
	}

	/** Starts the editor as the launcher leaves it: with a grey photo in Man_Suit_Image. */
	@Before
	public void startEditor() throws Exception {
		File photo = writePhoto(Color.GRAY);
		Man_Suit_Image.imgUri = Uri.fromFile(photo);
		// Both statics are set because the editor is built with no intent and is expected to show
		// exactly this bitmap.
		Man_Suit_Image.image = BitmapFactory.decodeFile(photo.getPath());
		activity = Robolectric.buildActivity(Men_Suit_Activity.class).setup().get();
	}

	/** FileProvider keeps its roots while each test gets a new external storage folder. */
	@After
	public void clearFileProviderRoots() throws Exception {
		// The static sCache map is emptied by reflection so that the next lookup builds the
		// provider's paths again, against the new folder.
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Bitmap shown(int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	private File[] saved() {
		File[] files = new File(Environment.getExternalStorageDirectory(), "Turkish Stars Selfie")
				.listFiles();
		// listFiles gives null while the folder does not exist yet, which counts as no saved
		// files.
		return files == null ? new File[0] : files;
	}

	private void save() {
		click(R.id.save);
		answer(DialogInterface.BUTTON_POSITIVE);
		// The short pause keeps two saves made one after another from getting the same IMG_
		// number, which the share test counts on to find two files.
		SystemClock.sleep(2);
	}

	@Test
	public void eachTabShowsExactlyItsPanel() {
		// Tabs and panels pair up by position; a panel that is not chosen is expected to be
		// INVISIBLE, not GONE, and the first panel is shown before any tab is clicked.
		int[] tabs = {R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4};
		int[] panels = {R.id.frames, R.id.dresses_2, R.id.frames_glass, R.id.frames_hats};
		assertEquals(View.VISIBLE, activity.findViewById(R.id.frames).getVisibility());
		for (int tab = 0; tab < 4; tab++) {
			click(tabs[tab]);
			for (int panel = 0; panel < 4; panel++) {
				assertEquals(panel == tab ? View.VISIBLE : View.INVISIBLE,
						activity.findViewById(panels[panel]).getVisibility());
			}
		}
	}

	@Test
	public void pickingAnItemShowsItOverThePhotoAndDropsInDone() {
		assertEquals(Color.GRAY, shown(R.id.selected_image).getPixel(0, 0));
		click(R.id.suit_dress_13);
		// Item ids and drawable names don't share numbers: suit_dress_13 is expected to show a11.
		Bitmap a11 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.a11);
		assertTrue(shown(R.id.setimagemalitry).sameAs(a11));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.setimagemalitry).getVisibility());
		View done = activity.findViewById(R.id.done);
		assertEquals(View.VISIBLE, done.getVisibility());
		// The done button must hold the very dropAnimation instance the activity keeps.
		assertSame(activity.dropAnimation, done.getAnimation());
	}

	@Test
	public void doneFlattensEachItemAndUndoStepsBackToThePhoto() {
		View overlay = activity.findViewById(R.id.setimagemalitry);
		click(R.id.suit_dress_1);
		// Centre of the overlay in its parent's coordinates; the flattened photo is checked at
		// that same point, where the suit should have landed.
		int x = overlay.getLeft() + overlay.getWidth() / 2, y = overlay.getTop() + overlay.getHeight() / 2;
		// A pixel inside the suit drawable is taken as the suit's colour.
		int suitColour = shown(R.id.setimagemalitry).getPixel(60, 70);
		click(R.id.done);
		assertEquals(suitColour, shown(R.id.selected_image).getPixel(x, y));
		assertEquals(Color.GRAY, shown(R.id.selected_image).getPixel(0, 0));
		assertEquals(View.INVISIBLE, overlay.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.done).getVisibility());
		click(R.id.glass_1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.done).getVisibility());
		click(R.id.done);
		// Each done adds one flattened bitmap to the history; the second no longer shows the
		// suit's colour at the centre, so the glass item was drawn over it.
		assertEquals(2, activity.bitmapHistory.size());
		Bitmap first = activity.bitmapHistory.get(0);
		assertNotEquals(suitColour, activity.bitmapHistory.get(1).getPixel(x, y));
		// Undo drops the newest history entry and shows the one before it; with one entry left, it
		// goes back to the launcher's original photo and leaves the history empty.
		click(R.id.change_back);
		assertSame(first, shown(R.id.selected_image));
		click(R.id.change_back);
		assertSame(Man_Suit_Image.image, shown(R.id.selected_image));
		assertTrue(activity.bitmapHistory.isEmpty());
	}

	@Test
	public void undoBeforeDoneHidesTheOverlayOnly() {
		click(R.id.hats_1);
		// Undo while an item is still only an overlay removes the overlay (GONE) and flattens
		// nothing, so the current bitmap is still the original photo.
		click(R.id.change_back);
		assertEquals(View.GONE, activity.findViewById(R.id.setimagemalitry).getVisibility());
		assertSame(Man_Suit_Image.image, activity.currentBitmap);
	}

	@Test
	public void saveWritesTheCanvasOnlyWhenAnsweredYes() {
		click(R.id.save);
		assertEquals("Are you sure you want to save it?\nSDCard/Turkish Stars Selfie",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No writes nothing; the folder may not even exist yet, which saved() reads as empty.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, saved().length);
		save();
		assertEquals(1, saved().length);
		assertTrue(saved()[0].getName().matches("IMG_\\d+\\.png"));
		Bitmap written = BitmapFactory.decodeFile(saved()[0].getPath());
		// The written picture is as wide as the ral1 view, so what is saved is that view's
		// drawing.
		assertEquals(activity.findViewById(R.id.ral1).getWidth(), written.getWidth());
		assertEquals("saved successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheLatestSavedPicture() {
		save();
		save();
		assertEquals(2, saved().length);
		click(R.id.share);
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Turkish Stars Selfie", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The picture goes out through a FileProvider URI whose authority is the package name plus
		// .provider, and it names the newest file the activity keeps in savedFile.
		assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
		assertEquals(activity.savedFile.getName(), stream.getLastPathSegment());
		assertTrue(activity.savedFile.exists());
	}

	@Test
	public void shareWithoutASavedPictureToasts() throws Exception {
		click(R.id.save);
		answer(DialogInterface.BUTTON_NEGATIVE);
		click(R.id.share);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("First save picture then click to share !", ShadowToast.getTextOfLatestToast());
		// A file where the folder should be: the save can't be written, so it is neither
		// reported as saved nor shared.
		File folder = new File(Environment.getExternalStorageDirectory(), "Turkish Stars Selfie");
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		save();
		// No success toast follows the failed save, so the latest toast is still the earlier
		// reminder.
		assertEquals("First save picture then click to share !", ShadowToast.getTextOfLatestToast());
		click(R.id.share);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backClosesTheEditorOnlyWhenAnsweredYes() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Closing Editor", shadowOf(dialog).getTitle().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anAdShownOnAPickIsReplacedAndLoadedWhenClosed() {
		// setup has already loaded the first ad, since loading completes at once.
		InterstitialAd first = activity.interstitialAd;
		assertTrue(first.isLoaded());
		click(R.id.suit_dress_1);
		assertSame(first, activity.interstitialAd);
		// Clicked without idling, so the ad's close, which show posts to the main looper, has not
		// run yet: the replacement is in place but not loaded.
		activity.findViewById(R.id.suit_dress_5).performClick();
		assertNotSame(first, activity.interstitialAd);
		assertFalse(activity.interstitialAd.isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		// Idling runs the posted close; the new ad is expected to be loaded after it.
		assertTrue(activity.interstitialAd.isLoaded());
	}

	/**
	 * Builds a MotionEvent with one pointer per x, y pair, ids 0, 1 in order, and sends it to the
	 * view as a real touch would arrive; xy is read in pairs, so an odd last value is ignored.
	 */
	private static void touch(View view, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords,
				0, 0, 1f, 1f, 0, 0, 0, 0));
	}

	@Test
	public void oneFingerDragsTheOverlayAndTwoScaleAndTurnIt() {
		click(R.id.suit_dress_1);
		View canvas = activity.findViewById(R.id.ral1);
		View overlay = activity.findViewById(R.id.setimagemalitry);
		float x = overlay.getLeft() + overlay.getWidth() / 2f, y = overlay.getTop() + overlay.getHeight() / 2f;
		touch(canvas, MotionEvent.ACTION_DOWN, x, y);
		// One finger moves by 30, 20, and the overlay's translation is expected to follow by
		// exactly that.
		touch(canvas, MotionEvent.ACTION_MOVE, x + 30, y + 20);
		touch(canvas, MotionEvent.ACTION_UP, x + 30, y + 20);
		assertEquals(30f, overlay.getTranslationX(), 0.01f);
		assertEquals(20f, overlay.getTranslationY(), 0.01f);
		x += 30;
		y += 20;
		// ACTION_POINTER_DOWN and UP carry pointer index 1 in the action's index bits, so the
		// second finger goes down or lifts.
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		touch(canvas, MotionEvent.ACTION_DOWN, x - 20, y);
		touch(canvas, pointerDown, x - 20, y, x + 20, y);
		// The two fingers keep their midpoint at x, y while their spread goes from 40 to 80 and
		// their line turns from horizontal to vertical, giving scale 2 and rotation 90 with no
		// translation.
		touch(canvas, MotionEvent.ACTION_MOVE, x, y - 40, x, y + 40);
		touch(canvas, pointerUp, x, y - 40, x, y + 40);
		// After the second finger lifts, the first stays at y - 40; this move of 10 down must add
		// only 10 to translation Y, giving 30, with no jump from the lifted finger.
		touch(canvas, MotionEvent.ACTION_MOVE, x, y - 30);
		touch(canvas, MotionEvent.ACTION_UP, x, y - 30);
		assertEquals(2f, overlay.getScaleX(), 0.01f);
		assertEquals(2f, overlay.getScaleY(), 0.01f);
		assertEquals(90f, overlay.getRotation(), 0.01f);
		assertEquals(30f, overlay.getTranslationX(), 0.01f);
		assertEquals(30f, overlay.getTranslationY(), 0.01f);
	}
}
