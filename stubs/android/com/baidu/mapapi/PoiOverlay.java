/*
 * Stand-in for the Baidu map SDK's PoiOverlay (com.baidu.mapapi, not served anywhere): marks the
 * points of a search on the map with a round marker; a tap shows the point's name and address.
 */
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.Toast;

import java.util.ArrayList;

public class PoiOverlay extends ItemizedOverlay {

	private final Activity activity;
	private ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

	public PoiOverlay(Activity activity, MapView mapView) {
		super(marker());
		this.activity = activity;
	}

	private static ShapeDrawable marker() {
		ShapeDrawable marker = new ShapeDrawable(new OvalShape());
		marker.getPaint().setColor(Color.RED);
		marker.setBounds(-12, -24, 12, 0);
		return marker;
	}

	public void setData(ArrayList<MKPoiInfo> data) {
		pois = data == null ? new ArrayList<MKPoiInfo>() : data;
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		MKPoiInfo p = pois.get(i);
		return new OverlayItem(p.pt, p.name, p.address);
	}

	@Override
	public int size() {
		return pois.size();
	}

	@Override
	protected boolean onTap(int i) {
		MKPoiInfo p = pois.get(i);
		Toast.makeText(activity, p.name + "\n" + p.address, Toast.LENGTH_SHORT).show();
		return true;
	}
}
