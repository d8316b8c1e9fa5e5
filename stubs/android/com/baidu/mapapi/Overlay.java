/*
 * Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi, not served anywhere): something
 * drawn over a MapView.
 */
package com.baidu.mapapi;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** A tap at the view pixel (x, y); true when the overlay took it. */
	boolean onTap(float x, float y, MapView mapView) {
		return false;
	}
}
