/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay (com.baidu.mapapi, not served anywhere): a set
 * of items drawn with one marker. Subclasses give size() and createItem(int) and call populate();
 * a tap on an item's marker calls onTap(index).
 */
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay extends Overlay {

	private final Drawable marker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker) {
		marker = defaultMarker;
		if (marker != null && marker.getBounds().isEmpty()) {
			int w = Math.max(marker.getIntrinsicWidth(), 24);
			int h = Math.max(marker.getIntrinsicHeight(), 24);
			// the bottom centre of the marker is the point
			marker.setBounds(-w / 2, -h, w - w / 2, 0);
		}
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public final OverlayItem getItem(int i) {
		return items.get(i);
	}

	protected boolean onTap(int i) {
		return false;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || marker == null) {
			return;
		}
		Point p = new Point();
		for (OverlayItem item : items) {
			mapView.getProjection().toPixels(item.getPoint(), p);
			canvas.save();
			canvas.translate(p.x, p.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	boolean onTap(float x, float y, MapView mapView) {
		if (marker == null) {
			return false;
		}
		Point p = new Point();
		Rect bounds = marker.getBounds();
		for (int i = items.size() - 1; i >= 0; i--) {
			mapView.getProjection().toPixels(items.get(i).getPoint(), p);
			if (bounds.contains((int) x - p.x, (int) y - p.y)) {
				return onTap(i);
			}
		}
		return false;
	}
}
