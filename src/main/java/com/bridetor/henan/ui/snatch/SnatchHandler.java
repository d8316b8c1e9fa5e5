/*
 * Builds a page once PrizeDataCallback has stored its data; the message's what is the page index.
 * It loads the image named by the map's prizePic into that page's PrizeImages.bitmaps slot and
 * calls the adapter's c() so the pager redraws. In a single transaction it passes the fragments to
 * removeFragments, then adds a new fragment for the page or passes the existing one to c.
 */
package com.bridetor.henan.ui.snatch;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.av;

import com.bridetor.henan.R;

class SnatchHandler extends Handler{
	
	final ActivitySnatch activity;
	
	SnatchHandler(ActivitySnatch context) {
		activity = context;
	}

	@Override
	public void handleMessage(Message msg) {
		av transaction = activity.fragmentManager.a();
		activity.removeFragments(transaction);
		
		switch (msg.what) {
		case ActivitySnatch.PAGE_FIRST:
			// A map without prizePic passes null to loadPrizeBitmap.
			PrizeImages.bitmaps[0] = SnatchApi.loadPrizeBitmap((String) activity.prizeDataFirst.get("prizePic"));
			activity.pagerAdapter.c();
			
			// A fragment is created only when none exists; it gets the page's data map and is
			// placed in fl_snatch.
			if (activity.firstFragment == null) {
				activity.firstFragment = new PrizeFragment(activity.prizeDataFirst);
				transaction.a(R.id.fl_snatch, activity.firstFragment);
				
			} else {
				transaction.c(activity.firstFragment);
			}
			// A what value outside the three pages matches no case, so that transaction never
			// reaches i().
			transaction.i();
			break;
		case ActivitySnatch.PAGE_SECOND:
			PrizeImages.bitmaps[1] = SnatchApi.loadPrizeBitmap((String) activity.prizeDataSecond.get("prizePic"));
			activity.pagerAdapter.c();
			
			if (activity.secondFragment == null) {
				activity.secondFragment = new CurActSnatchFragment(activity.prizeDataSecond);
				transaction.a(R.id.fl_snatch, activity.secondFragment);
				
			} else {
				transaction.c(activity.secondFragment);
			}
			transaction.i();
			break;
		case ActivitySnatch.PAGE_THIRD:
			PrizeImages.bitmaps[2] = SnatchApi.loadPrizeBitmap((String) activity.prizeDataThird.get("prizePic"));
			activity.pagerAdapter.c();
			
			if (activity.thirdFragment == null) {
				activity.thirdFragment = new NextActSnatchFragment(
						activity.prizeDataThird);
				transaction.a(R.id.fl_snatch, activity.thirdFragment);
				
			} else {
				transaction.c(activity.thirdFragment);
			}
			transaction.i();
			break;
		}
	}
}
