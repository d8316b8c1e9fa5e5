/*
 * Supplies the prize pager's pages as full-size image views drawn from PrizeImages.bitmaps, so the
 * page count follows that array's length. SnatchHandler swaps a bitmap and then calls c(), which
 * sets pendingReloads to the page count. The next that many a(Object) calls then return -2, so
 * each page is rebuilt with the new image.
 */
package com.bridetor.henan.ui.snatch;

import android.support.v4.view.bd;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class PrizePagerAdapter extends bd {
	
	final ActivitySnatch activity;
	private int pendingReloads = 0;

	PrizePagerAdapter(ActivitySnatch context) {
		activity = context;
	}

	// position of an item; -2 makes the pager rebuild the page after a data change
	@Override
	public int a(Object object) {
		if (pendingReloads > 0) {
			pendingReloads--;
			return -2;
		}
		return super.a(object);
	}

	// creates the image view for a page
	@Override
	public Object a(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity.context);
		imageView.setImageBitmap(PrizeImages.bitmaps[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		container.addView(imageView);
		return imageView;
	}

	// removes the view of a page
	@Override
	public void a(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean a(View view, Object object) {
		// A page's key object is the view itself, as returned by a(ViewGroup, int).
		return view == object;
	}

	// number of pages
	@Override
	public int b() {
		return PrizeImages.bitmaps.length;
	}

	@Override
	public void c() {
		pendingReloads = this.b();
		super.c();
	}
}
