/*
 * An Android editor screen that lets the user dress a photo with suit, glasses and hat overlays,
 * flatten each one onto the photo, undo, save and share. onCreate reads the starting picture from
 * Man_Suit_Image, sends every thumbnail and button to the one onClick handler, and prepares an
 * interstitial ad. Picking a thumbnail shows the overlay and the animated done button. Done
 * captures the canvas layout into a bitmap that is pushed onto bitmapHistory, and change_back pops
 * it. Save writes the canvas to external storage and records the file, and share is refused until
 * one save has succeeded.
 */
package com.belbetec.turkish.actors.selfiewithturkishstars.celebrity.wallpapers.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belbetec.turkish.actors.selfiewithturkishstars.celebrity.wallpapers.photoeditor.collageviews.MultiTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Handles clicks for its own views, so every view given setOnClickListener(this) arrives in the
 * switch in onClick and is told apart by its id.
 */
public class Men_Suit_Activity extends Activity implements View.OnClickListener {

	/**
	 * In the shown code these thumbnail references are used only to attach the click listener;
	 * onClick identifies the tapped view by id, not by these fields.
	 */
	ImageView hatImage5, hatImage6, hatImage7, hatImage8, hatImage9,
			hatImage10, categoryImage2, selectedImage;

	HorizontalScrollView hatsScroll, glassScroll, dressesScroll,
			suitDressScroll;

	InterstitialAd interstitialAd;

	ImageView changeBackButton;

	RelativeLayout canvasLayout;
	/**
	 * overlayImage is the single layer that shows whichever item was picked last; every thumbnail
	 * reuses it instead of adding a new view.
	 */
	ImageView saveButton, overlayImage, shareButton, suitDressImage1,
			suitDressImage10, suitDressImage13, suitDressImage14,
			suitDressImage15, suitDressImage16, suitDressImage17,
			suitDressImage18, suitDressImage19, suitDressImage2,
			suitDressImage20, suitDressImage21, suitDressImage22,
			suitDressImage3, suitDressImage4, suitDressImage5,
			suitDressImage6, suitDressImage7, suitDressImage8,
			suitDressImage9;

	/**
	 * Uri of the starting picture, copied from Man_Suit_Image in onCreate.
	 */
	Uri imageUri;

	/**
	 * The bitmap shown after the last undo. It starts as the bitmap from Man_Suit_Image, and undo
	 * falls back to that bitmap once bitmapHistory holds at most one entry.
	 */
	Bitmap currentBitmap;

	ImageView categoryImage3;

	float extraScale = 0.0F;

	Matrix matrix;

	/**
	 * One flattened snapshot per press of done, oldest first; change_back removes entries from the
	 * end.
	 */
	ArrayList<Bitmap> bitmapHistory;

	/**
	 * False while a newly picked item is shown but not yet applied with done. It becomes true
	 * after done or change_back, and from then on the next change_back undoes a snapshot instead
	 * of hiding the overlay.
	 */
	boolean overlayVisible;

	/**
	 * Number of successful saves. Share checks that it is above zero, which guarantees that
	 * savedFile has been set.
	 */
	int saveStep;

	ImageView doneButton, categoryImage1;

	RelativeLayout framesLayout, dressesContainer, glassFramesLayout,
			hatFramesLayout;

	ImageView categoryImage4, glassImage1, glassImage10, glassImage2,
			glassImage3, glassImage4, glassImage5, glassImage6, glassImage7,
			glassImage8, glassImage9, hatImage1, hatImage2, hatImage3,
			hatImage4;

	/**
	 * Played on the done button each time an item is picked; loaded in onCreate.
	 */
	Animation dropAnimation;

	/**
	 * Latest file written by saveBitmap; null until the first successful save.
	 */
	File savedFile;

	/**
	 * The framework creates the activity through this constructor, so only plain state is set
	 * here: views exist only after setContentView runs in onCreate.
	 */
	public Men_Suit_Activity() {
		matrix = new Matrix();
		bitmapHistory = new ArrayList<Bitmap>();
		overlayVisible = false;
		saveStep = 0;
	}

	/**
	 * Builds an interstitial that is not yet loaded, using the ad unit id from resources. loadAd
	 * has to be called on it before isLoaded can return true.
	 */
	private InterstitialAd createInterstitialAd() {
		InterstitialAd myIntAd = new InterstitialAd(this);
		myIntAd.setAdUnitId(this.getString(R.string.ad_id_interstitial));
		myIntAd.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				// This reloads whatever ad the field holds when the close happens. After
				// showInterstitialAd that is the replacement ad, not the one that was closed.
				loadInterstitialAd();
			}

		});
		return myIntAd;
	}

	/**
	 * Turns savedFile into a content Uri through FileProvider. The authority, the package name
	 * plus ".provider", must match a provider declared in the manifest or getUriForFile throws.
	 * savedFile must be non-null, which the share case ensures by checking saveStep.
	 */
	private Intent createShareIntent() {
		Uri uriForFile = FileProvider.getUriForFile(this,
				getApplicationContext().getPackageName() + ".provider",
				savedFile);
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.setType("image/*");
		// The text extra carries a store link built from this app's own package name.
		String shareBody = "Turkish Stars Selfie \nLet me recommend you this application\n"
				+ "https://play.google.com/store/apps/details?id="
				+ getPackageName();
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Turkish Stars Selfie");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, uriForFile);
		return sharingIntent;
	}

	/**
	 * Looks up every thumbnail and button and points each one at onClick. It must run after
	 * setContentView and after overlayImage is found, because its last step attaches a
	 * MultiTouchListener to overlayImage and would throw a NullPointerException if that field were
	 * still null.
	 */
	private void initialization() {
		suitDressImage1 = (ImageView) findViewById(R.id.suit_dress_1);
		suitDressImage1.setOnClickListener(this);
		suitDressImage2 = (ImageView) findViewById(R.id.suit_dress_2);
		suitDressImage2.setOnClickListener(this);
		suitDressImage3 = (ImageView) findViewById(R.id.suit_dress_3);
		suitDressImage3.setOnClickListener(this);
		suitDressImage4 = (ImageView) findViewById(R.id.suit_dress_4);
		suitDressImage4.setOnClickListener(this);
		suitDressImage5 = (ImageView) findViewById(R.id.suit_dress_5);
		suitDressImage5.setOnClickListener(this);
		suitDressImage6 = (ImageView) findViewById(R.id.suit_dress_6);
		suitDressImage6.setOnClickListener(this);
		suitDressImage7 = (ImageView) findViewById(R.id.suit_dress_7);
		suitDressImage7.setOnClickListener(this);
		suitDressImage8 = (ImageView) findViewById(R.id.suit_dress_8);
		suitDressImage8.setOnClickListener(this);
		suitDressImage9 = (ImageView) findViewById(R.id.suit_dress_9);
		suitDressImage9.setOnClickListener(this);
		suitDressImage10 = (ImageView) findViewById(R.id.suit_dress_10);
		suitDressImage10.setOnClickListener(this);
		doneButton = (ImageView) findViewById(R.id.done);
		doneButton.setOnClickListener(this);
		saveButton = (ImageView) findViewById(R.id.save);
		saveButton.setOnClickListener(this);
		shareButton = (ImageView) findViewById(R.id.share);
		shareButton.setOnClickListener(this);
		changeBackButton = (ImageView) findViewById(R.id.change_back);
		changeBackButton.setOnClickListener(this);
		categoryImage1 = (ImageView) findViewById(R.id.image_1);
		categoryImage1.setOnClickListener(this);
		categoryImage2 = (ImageView) findViewById(R.id.image_2);
		categoryImage2.setOnClickListener(this);
		categoryImage3 = (ImageView) findViewById(R.id.image_3);
		categoryImage3.setOnClickListener(this);
		categoryImage4 = (ImageView) findViewById(R.id.image_4);
		categoryImage4.setOnClickListener(this);
		framesLayout = (RelativeLayout) findViewById(R.id.frames);
		dressesContainer = (RelativeLayout) findViewById(R.id.dresses_2);
		glassFramesLayout = (RelativeLayout) findViewById(R.id.frames_glass);
		hatFramesLayout = (RelativeLayout) findViewById(R.id.frames_hats);
		// These ten lookups repeat the ones above. setOnClickListener replaces any earlier
		// listener, so each view still ends up with this activity as its one handler.
		suitDressImage1 = (ImageView) findViewById(R.id.suit_dress_1);
		suitDressImage1.setOnClickListener(this);
		suitDressImage2 = (ImageView) findViewById(R.id.suit_dress_2);
		suitDressImage2.setOnClickListener(this);
		suitDressImage3 = (ImageView) findViewById(R.id.suit_dress_3);
		suitDressImage3.setOnClickListener(this);
		suitDressImage4 = (ImageView) findViewById(R.id.suit_dress_4);
		suitDressImage4.setOnClickListener(this);
		suitDressImage5 = (ImageView) findViewById(R.id.suit_dress_5);
		suitDressImage5.setOnClickListener(this);
		suitDressImage6 = (ImageView) findViewById(R.id.suit_dress_6);
		suitDressImage6.setOnClickListener(this);
		suitDressImage7 = (ImageView) findViewById(R.id.suit_dress_7);
		suitDressImage7.setOnClickListener(this);
		suitDressImage8 = (ImageView) findViewById(R.id.suit_dress_8);
		suitDressImage8.setOnClickListener(this);
		suitDressImage9 = (ImageView) findViewById(R.id.suit_dress_9);
		suitDressImage9.setOnClickListener(this);
		suitDressImage10 = (ImageView) findViewById(R.id.suit_dress_10);
		suitDressImage10.setOnClickListener(this);
		suitDressImage13 = (ImageView) findViewById(R.id.suit_dress_13);
		suitDressImage13.setOnClickListener(this);
		suitDressImage14 = (ImageView) findViewById(R.id.suit_dress_14);
		suitDressImage14.setOnClickListener(this);
		suitDressImage15 = (ImageView) findViewById(R.id.suit_dress_15);
		suitDressImage15.setOnClickListener(this);
		suitDressImage16 = (ImageView) findViewById(R.id.suit_dress_16);
		suitDressImage16.setOnClickListener(this);
		suitDressImage17 = (ImageView) findViewById(R.id.suit_dress_17);
		suitDressImage17.setOnClickListener(this);
		suitDressImage18 = (ImageView) findViewById(R.id.suit_dress_18);
		suitDressImage18.setOnClickListener(this);
		suitDressImage19 = (ImageView) findViewById(R.id.suit_dress_19);
		suitDressImage19.setOnClickListener(this);
		suitDressImage20 = (ImageView) findViewById(R.id.suit_dress_20);
		suitDressImage20.setOnClickListener(this);
		suitDressImage21 = (ImageView) findViewById(R.id.suit_dress_21);
		suitDressImage21.setOnClickListener(this);
		suitDressImage22 = (ImageView) findViewById(R.id.suit_dress_22);
		suitDressImage22.setOnClickListener(this);
		hatImage1 = (ImageView) findViewById(R.id.hats_1);
		hatImage1.setOnClickListener(this);
		hatImage2 = (ImageView) findViewById(R.id.hats_2);
		hatImage2.setOnClickListener(this);
		hatImage3 = (ImageView) findViewById(R.id.hats_3);
		hatImage3.setOnClickListener(this);
		hatImage4 = (ImageView) findViewById(R.id.hats_4);
		hatImage4.setOnClickListener(this);
		hatImage5 = (ImageView) findViewById(R.id.hats_5);
		hatImage5.setOnClickListener(this);
		hatImage6 = (ImageView) findViewById(R.id.hats_6);
		hatImage6.setOnClickListener(this);
		hatImage7 = (ImageView) findViewById(R.id.hats_7);
		hatImage7.setOnClickListener(this);
		hatImage8 = (ImageView) findViewById(R.id.hats_8);
		hatImage8.setOnClickListener(this);
		hatImage9 = (ImageView) findViewById(R.id.hats_9);
		hatImage9.setOnClickListener(this);
		hatImage10 = (ImageView) findViewById(R.id.hats_10);
		hatImage10.setOnClickListener(this);
		glassImage1 = (ImageView) findViewById(R.id.glass_1);
		glassImage1.setOnClickListener(this);
		glassImage2 = (ImageView) findViewById(R.id.glass_2);
		glassImage2.setOnClickListener(this);
		glassImage3 = (ImageView) findViewById(R.id.glass_3);
		glassImage3.setOnClickListener(this);
		glassImage4 = (ImageView) findViewById(R.id.glass_4);
		glassImage4.setOnClickListener(this);
		glassImage5 = (ImageView) findViewById(R.id.glass_5);
		glassImage5.setOnClickListener(this);
		glassImage6 = (ImageView) findViewById(R.id.glass_6);
		glassImage6.setOnClickListener(this);
		glassImage7 = (ImageView) findViewById(R.id.glass_7);
		glassImage7.setOnClickListener(this);
		glassImage8 = (ImageView) findViewById(R.id.glass_8);
		glassImage8.setOnClickListener(this);
		glassImage9 = (ImageView) findViewById(R.id.glass_9);
		glassImage9.setOnClickListener(this);
		glassImage10 = (ImageView) findViewById(R.id.glass_10);
		glassImage10.setOnClickListener(this);
		overlayImage.setOnTouchListener(new MultiTouchListener());
	}

	/**
	 * Finds the scroll views and canvasLayout, the layout that done and takeScreenshot capture.
	 * onClick dereferences these fields, so this must run in onCreate before any click can arrive.
	 */
	private void layoutInitial() {
		suitDressScroll = (HorizontalScrollView) findViewById(R.id.layout_suit_dress_1);
		dressesScroll = (HorizontalScrollView) findViewById(R.id.layout_dresses_2);
		hatsScroll = (HorizontalScrollView) findViewById(R.id.layout_hats);
		glassScroll = (HorizontalScrollView) findViewById(R.id.layout_glass);
		canvasLayout = (RelativeLayout) findViewById(R.id.ral1);
	}

	/**
	 * Requests an ad for whichever object the field holds at the moment of the call.
	 */
	private void loadInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Does nothing unless the current ad has finished loading, so item taps and saves show an ad
	 * only when one is ready. After showing, it asks the shown object to load again and then swaps
	 * in a fresh, unloaded ad. The onAdClosed listener of the shown ad then loads that fresh one.
	 */
	private void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			loadInterstitialAd();
			interstitialAd = createInterstitialAd();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not leave at once: the activity finishes only on Yes, and the null listener on
		// No just dismisses the dialog.
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Closing Editor")
				.setMessage("Are you sure you want to close Turkish Stars Selfie?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Men_Suit_Activity.this.finish();
							}
						}).setNegativeButton("No", null).show();
	}

	@Override
	public void onClick(View v) {
		// Cases ending in return handle the buttons and panel tabs. Cases ending in break are item
		// thumbnails and fall through to the shared code after the switch; unknown ids return at
		// default.
		switch (v.getId()) {
		case R.id.change_back:
			// Undo the last applied item, or hide the overlay not yet applied
			if (overlayVisible) {
				if (bitmapHistory.size() > 1) {
					bitmapHistory.remove(bitmapHistory.size() - 1);
					currentBitmap = bitmapHistory.get(bitmapHistory.size() - 1);
					selectedImage.setImageBitmap(currentBitmap);
				} else {
					currentBitmap = Man_Suit_Image.image;
					selectedImage.setImageBitmap(currentBitmap);
					bitmapHistory.clear();
				}
			} else {
				// A picked item that has not been applied is only hidden; the snapshots stay as
				// they are.
				overlayImage.setVisibility(View.GONE);
			}
			// Set in both branches, so a second press after hiding the overlay goes on to undo
			// snapshots.
			overlayVisible = true;
			return;
		case R.id.done:
			// Flatten the canvas with the overlay into the selected image
			canvasLayout.setDrawingCacheEnabled(true);
			canvasLayout.buildDrawingCache(true);
			// Copying the cache with createBitmap keeps the snapshot valid after
			// setDrawingCacheEnabled(false) below discards the cache.
			Bitmap photo = Bitmap.createBitmap(canvasLayout.getDrawingCache());
			selectedImage.setImageBitmap(photo);
			canvasLayout.setDrawingCacheEnabled(false);
			doneButton.clearAnimation();
			doneButton.setVisibility(View.GONE);
			// The applied item now lives in the snapshot, so the overlay stops drawing on top of
			// it.
			overlayImage.setVisibility(View.INVISIBLE);
			// Each done adds one entry, which change_back can later remove.
			bitmapHistory.add(photo);
			overlayVisible = true;
			return;
		case R.id.image_1:
			// 0 is View.VISIBLE and 4 is View.INVISIBLE. Each tab shows its own panel, hides the
			// other three and turns on the canvas drawing cache.
			framesLayout.setVisibility(0);
			dressesContainer.setVisibility(4);
			glassFramesLayout.setVisibility(4);
			hatFramesLayout.setVisibility(4);
			canvasLayout.setDrawingCacheEnabled(true);
			return;
		case R.id.image_2:
			framesLayout.setVisibility(4);
			dressesContainer.setVisibility(0);
			glassFramesLayout.setVisibility(4);
			hatFramesLayout.setVisibility(4);
			canvasLayout.setDrawingCacheEnabled(true);
			return;
		case R.id.image_3:
			framesLayout.setVisibility(4);
			dressesContainer.setVisibility(4);
			glassFramesLayout.setVisibility(0);
			hatFramesLayout.setVisibility(4);
			canvasLayout.setDrawingCacheEnabled(true);
			return;
		case R.id.image_4:
			framesLayout.setVisibility(4);
			dressesContainer.setVisibility(4);
			glassFramesLayout.setVisibility(4);
			hatFramesLayout.setVisibility(0);
			canvasLayout.setDrawingCacheEnabled(true);
			return;
		case R.id.save:
			// Saving waits for confirmation. On Yes the canvas is captured and written, and an ad
			// may follow.
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Save")
					.setMessage(
							"Are you sure you want to save it?\nSDCard/Turkish Stars Selfie")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The canvas is captured and written before any ad is shown.
									saveBitmap(takeScreenshot());
									showInterstitialAd();
								}
							}).setNegativeButton("No", null).show();
			return;
		case R.id.share:
			// Sharing needs a saved file
			if (saveStep > 0) {
				startActivity(createShareIntent());
			} else {
				Toast.makeText(this, "First save picture then click to share !",
						Toast.LENGTH_SHORT).show();
			}
			return;
		// Each item thumbnail loads its drawable into the shared overlay and makes it visible.
		// Some, such as glass_10 and glass_3, first try to show an interstitial.
		case R.id.glass_1:
			overlayImage.setVisibility(0);
			overlayImage.setImageResource(R.drawable.a21);
			break;
		case R.id.glass_10:
			// The ad appears only if one is loaded; the overlay is set either way.
			showInterstitialAd();
			overlayImage.setVisibility(0);
			overlayImage.setImageResource(R.drawable.a30);
			break;
		case R.id.glass_2:
			overlayImage.setVisibility(0);
			overlayImage.setImageResource(R.drawable.a22);
			break;
		case R.id.glass_3:
			showInterstitialAd();
			overlayImage.setVisibility(0);
			overlayImage.setImageResource(R.drawable.a23);
			break;
		case R.id.glass_4:
			overlayImage.setVisibility(0);
			overlayImage.setImageResource(R.drawable.a24);
			break;
		case R.id.glass_5:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a25);
			    break;
		case R.id.glass_6:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a26);
			    break;
		case R.id.glass_7:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a27);
			    break;
		case R.id.glass_8:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a28);
			    break;
		case R.id.glass_9:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a29);
			    break;
		case R.id.hats_1:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a31);
			    break;
		case R.id.hats_10:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a40);
				break;
		case R.id.hats_2:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a32);
			    break;
		case R.id.hats_3:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a33);
			    break;
		case R.id.hats_4:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a34);
			    break;
		case R.id.hats_5:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a35);
			    break;
		case R.id.hats_6:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a36);
			    break;
		case R.id.hats_7:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a37);
			    break;
		case R.id.hats_8:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a38);
				break;
		case R.id.hats_9:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a39);
				break;
		case R.id.suit_dress_1:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a1);
			    break;
		case R.id.suit_dress_10:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a10);
				break;
		case R.id.suit_dress_13:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a11);
			    break;
		case R.id.suit_dress_14:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a12);
			    break;
		case R.id.suit_dress_15:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a13);
			    break;
		case R.id.suit_dress_16:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a14);
			    break;
		case R.id.suit_dress_17:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a15);
			    break;
		case R.id.suit_dress_18:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a16);
			    break;
		case R.id.suit_dress_19:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a17);
			    break;
		case R.id.suit_dress_2:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a2);
			    break;
		case R.id.suit_dress_20:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a18);
			    break;
		case R.id.suit_dress_21:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a19);
			    break;
		case R.id.suit_dress_22:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a20);
			    break;
		case R.id.suit_dress_3:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a3);
			    break;
		case R.id.suit_dress_4:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a4);
			    break;
		case R.id.suit_dress_5:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a5);
			    break;
		case R.id.suit_dress_6:
			  overlayImage.setVisibility(0);
			  overlayImage.setImageResource(R.drawable.a6);
			  break;
		case R.id.suit_dress_7:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a7);
			    break;
		case R.id.suit_dress_8:
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a8);
			    break;
		case R.id.suit_dress_9:
			    showInterstitialAd();
			    overlayImage.setVisibility(0);
			    overlayImage.setImageResource(R.drawable.a9);
			    break;
		default:
			return;
		}
		// A new overlay was picked: bring back the done button and prompt the user to apply it
		doneButton.setVisibility(View.VISIBLE);
		doneButton.startAnimation(dropAnimation);
		// The suit panel is made visible again for every picked item, whichever tab the item came
		// from.
		suitDressScroll.setVisibility(0);
		// False makes the next change_back hide this pending item rather than undo a snapshot.
		overlayVisible = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The ad object is created before loadInterstitialAd(), which calls loadAd on the
		// interstitialAd field.
		interstitialAd = createInterstitialAd();
		loadInterstitialAd();
		// Found here, before initialization(), which attaches a touch listener to this view.
		overlayImage = (ImageView) findViewById(R.id.setimagemalitry);
		selectedImage = (ImageView) findViewById(R.id.selected_image);
		currentBitmap = Man_Suit_Image.image;
		selectedImage.setImageBitmap(currentBitmap);
		imageUri = Man_Suit_Image.imgUri;
		// currentBitmap keeps the bitmap from Man_Suit_Image for undo, while the view is given the
		// picture's Uri, which replaces the bitmap it was just showing.
		selectedImage.setImageURI(imageUri);
		initialization();
		layoutInitial();
		dropAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_drop_button_a);
		dropAnimation.reset();
		// Keeps the done button in the animation's final state after it ends, until clearAnimation
		// in the done case removes it.
		dropAnimation.setFillAfter(true);
	}

	/**
	 * Writes the bitmap into a "Turkish Stars Selfie" folder on external storage. Exceptions are
	 * only printed; savedFile, saveStep and the toast change only once the file is written.
	 */
	public void saveBitmap(Bitmap bitmap) {
		// If mkdirs fails, the FileOutputStream constructor throws, the catch below only prints
		// the exception, and nothing is recorded.
		File storage = new File(Environment.getExternalStorageDirectory()
				.toString() + "/Turkish Stars Selfie/");
		if (!storage.exists()) {
			storage.mkdirs();
		}
		// The millisecond timestamp gives each save its own name, e.g. IMG_1700000000000.png.
		// savedFile keeps the latest one written, for sharing.
		File file = new File(storage,
				"IMG_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream myFileOutPutStream = new FileOutputStream(
					file);
			boolean written;
			try {
				// PNG is lossless, so the quality 100 is ignored.
				written = bitmap.compress(Bitmap.CompressFormat.PNG, 100,
						myFileOutPutStream);
				myFileOutPutStream.flush();
			} finally {
				// Runs even if compress or flush throws, so the stream is closed before the
				// exception reaches the catch.
				myFileOutPutStream.close();
			}
			// A false result from compress leaves the file on disk but records nothing, so share
			// stays tied to the last good save.
			if (written) {
				savedFile = file;
				// saveStep counts the pictures written.
				saveStep++;
				Toast.makeText(this, "saved successfully", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the layout's own drawing cache rather than a copy, and leaves caching on. The bitmap
	 * belongs to the view and may change or be released when the cache is rebuilt or turned off,
	 * so the save dialog passes it straight to saveBitmap.
	 */
	public Bitmap takeScreenshot() {
		canvasLayout.setDrawingCacheEnabled(true);
		return canvasLayout.getDrawingCache();
	}

}
