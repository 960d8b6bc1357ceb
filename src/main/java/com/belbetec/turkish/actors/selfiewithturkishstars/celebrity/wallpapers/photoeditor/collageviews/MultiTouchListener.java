package com.belbetec.turkish.actors.selfiewithturkishstars.celebrity.wallpapers.photoeditor.collageviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Places a view by touch: one finger drags it, two fingers pinch to scale it and turn to rotate
 * it. Finger positions are taken in the parent's coordinates, which stay put while the view moves,
 * scales and turns under them.
 */
public class MultiTouchListener implements View.OnTouchListener {

	private int fingers;

	private float lastX, lastY, lastDistance, lastAngle;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		// A lifting finger is still in its event, but the gesture goes on with the others only.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float[] points = new float[4];
		int count = 0;
		for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
			if (i != lifted) {
				points[2 * count] = event.getX(i);
				points[2 * count + 1] = event.getY(i);
				count++;
			}
		}
		view.getMatrix().mapPoints(points);
		float x = points[0], y = points[1], distance = 0, angle = 0;
		if (count == 2) {
			x = (points[0] + points[2]) / 2;
			y = (points[1] + points[3]) / 2;
			distance = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
			angle = (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
		}
		// Only a move with the same fingers as the last event moves the view, so that a finger
		// put down or lifted makes no jump.
		if (action == MotionEvent.ACTION_MOVE && count == fingers) {
			view.setTranslationX(view.getTranslationX() + x - lastX);
			view.setTranslationY(view.getTranslationY() + y - lastY);
			if (count == 2 && lastDistance > 0) {
				float scale = view.getScaleX() * distance / lastDistance;
				view.setScaleX(scale);
				view.setScaleY(scale);
				view.setRotation(view.getRotation() + angle - lastAngle);
			}
		}
		fingers = action == MotionEvent.ACTION_UP ? 0 : count;
		lastX = x;
		lastY = y;
		lastDistance = distance;
		lastAngle = angle;
		return true;
	}
}
