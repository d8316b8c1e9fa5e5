/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi, not served anywhere). No map tiles
 * can be had: it draws a plain background with the centre's coordinates and, on top, its
 * overlays, and passes taps to them.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	/** Tian'anmen, the SDK's default centre. */
	GeoPoint center = new GeoPoint(39915000, 116404000);
	int zoomLevel = 12;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private final Paint paint = new Paint();
	private boolean builtInZoomControls;
	private boolean drawOverlayWhenZooming;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextSize(24);
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	/**
	 * Only stores the flag; no zoom buttons appear, unlike the SDK's MapView, which shows built-in
	 * zoom controls when this is on.
	 */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void setDrawOverlayWhenZooming(boolean on) {
		drawOverlayWhenZooming = on;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(238, 234, 224));
		canvas.drawText(center.toString(), 8, 32, paint);
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Drags are swallowed here and never pan the map, unlike the SDK's MapView.
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i).onTap(event.getX(), event.getY(), this)) {
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
