/*
 * Map overlay that draws one fixed text label at a hard-coded point on every redraw, placing it
 * through the owner's map view projection.
 */
package com.bridetor.henan.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;

public class CenterTextOverlay extends Overlay {

	final BaiDu_SuYiActivity owner;

	private GeoPoint center = new GeoPoint(39915000, 116404000);
	private Paint paint = new Paint();

	public CenterTextOverlay(BaiDu_SuYiActivity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView,
			boolean shadow) {

		super.draw(canvas, mapView, shadow);
		// The pixel position is computed again on each draw, so the label stays on its point as
		// the map is panned or zoomed.
		Point screenCoords = owner.mapView.getProjection().toPixels(center,
				null);
		canvas.drawText("这里是天安门", screenCoords.x, screenCoords.y, paint);
	}
}
