/*
 * Itemized map overlay with four fixed markers that all use the default marker drawable. Tapping a
 * marker shows its snippet as a toast on the owner activity. The points are built in the
 * constructor, and the base class reads them back through size and createItem.
 */
package com.bridetor.henan.ui;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class SampleItemizedOverlay extends ItemizedOverlay {

	final BaiDu_SuYiActivity owner;

	private List items = new ArrayList();
	private double lat1 = 39.909230;
	private double lon1 = 116.397428;
	private double lat2 = 39.929230;
	private double lon2 = 116.377428;
	private double lat3 = 39.949230;
	private double lon3 = 116.357428;
	private double lat4 = 39.969230;
	private double lon4 = 116.337428;

	public SampleItemizedOverlay(BaiDu_SuYiActivity owner, Drawable defaultMaker) {
		super(defaultMaker);
		this.owner = owner;

		// Degrees are scaled to integer millionths; for example, lat1 of 39.909230 becomes
		// 39909230 after the cast.
		GeoPoint p1 = new GeoPoint((int) (lat1 * 1E6), (int) (lon1 * 1E6));
		GeoPoint p2 = new GeoPoint((int) (lat2 * 1E6), (int) (lon2 * 1E6));
		GeoPoint p3 = new GeoPoint((int) (lat3 * 1E6), (int) (lon3 * 1E6));
		GeoPoint p4 = new GeoPoint((int) (lat4 * 1E6), (int) (lon4 * 1E6));

		items.add(new OverlayItem(p1, "A", "这是第一个"));
		items.add(new OverlayItem(p2, "B", "这是第二个"));
		items.add(new OverlayItem(p3, "C", "这是第三个"));
		items.add(new OverlayItem(p4, "D", "这是第四个"));

		// populate must come after all items are added, since it reads them back through size and
		// createItem.
		populate();

	}

	@Override
	protected OverlayItem createItem(int i) {
		// Indexes run from 0 to size() - 1 in the order the items were added.
		return (OverlayItem) items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public boolean onTap(int i) {
		Toast.makeText(owner, ((OverlayItem) items.get(i)).getSnippet(),
				2).show();
		// Returning true reports the tap as handled.
		return true;
	}

}
