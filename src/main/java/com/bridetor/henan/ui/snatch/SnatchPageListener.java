/*
 * Reacts to pager changes for ActivitySnatch; only the selection callback a(int) does any work. It
 * prepares a transaction and passes the page fragments to removeFragments. It then requests the
 * page's data if its map is null, or else shows the page's fragment, creating it from the map if
 * needed. Finally it records the page in currentPage, calls i() and updates the arrows.
 */
package com.bridetor.henan.ui.snatch;

import android.support.v4.app.av;
import android.support.v4.view.dk;

import com.bridetor.henan.R;

class SnatchPageListener implements dk {
	
	final ActivitySnatch activity;

	SnatchPageListener(ActivitySnatch context) {
		activity = context;
	}

	@Override
	public void b(int state) {

	}

	@Override
	public void a(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	// called when a page is selected
	@Override
	public void a(int position) {
		av transaction = activity.fragmentManager.a();
		activity.removeFragments(transaction);
		switch (position) {
		case ActivitySnatch.PAGE_FIRST:
			// With no data only the request is sent here; SnatchHandler adds the fragment when the
			// reply arrives.
			if (activity.prizeDataFirst == null) {
				String[][] requestNames = SnatchApi.firstPageParams();
				activity.requestPrizes(requestNames,position);
			} else {
				if (activity.firstFragment == null) {
					activity.firstFragment = new PrizeFragment(activity.prizeDataFirst);
					transaction.a(R.id.fl_snatch, activity.firstFragment);
					
				} else {
					transaction.c(activity.firstFragment);
				}
			}
			break;
		case ActivitySnatch.PAGE_SECOND:
			if (activity.prizeDataSecond == null) {
				String[][] requestNames = SnatchApi.secondPageParams();
				activity.requestPrizes(requestNames,position);
			} else {
				if (activity.secondFragment == null) {
					activity.secondFragment = new CurActSnatchFragment(activity.prizeDataSecond);
					transaction.a(R.id.fl_snatch, activity.secondFragment);
					
				} else {
					transaction.c(activity.secondFragment);
				}
			}
			break;
		case ActivitySnatch.PAGE_THIRD:
			if (activity.prizeDataThird == null) {
				String[][] requestNames = SnatchApi.thirdPageParams();
				activity.requestPrizes(requestNames,position);
			} else {
				if (activity.thirdFragment == null) {
					activity.thirdFragment = new NextActSnatchFragment(
							activity.prizeDataThird);
					transaction.a(R.id.fl_snatch, activity.thirdFragment);
					
				} else {
					transaction.c(activity.thirdFragment);
				}
			}
			break;
		}
		
		// Swipes and arrow clicks share this one position, so the arrows stay in step with the
		// pager.
		ActivitySnatch.currentPage = position;
		transaction.i();
		activity.updateArrows(ActivitySnatch.currentPage);
		
	}
}
