/*
 * Hosts a three-page prize screen: a ViewPager of prize images with, in the fl_snatch frame, one
 * fragment per page built from that page's server data. On page selection SnatchPageListener
 * either shows the page's fragment or calls requestPrizes. PrizeDataCallback then stores the
 * returned map in the matching prizeData field and posts the page index to SnatchHandler.
 * SnatchHandler loads the image into PrizeImages.bitmaps, refreshes the adapter and adds the
 * fragment. switchPage and onActivityResult discard fragments so the pages are rebuilt with fresh
 * data.
 */
package com.bridetor.henan.ui.snatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ae;
import android.support.v4.app.av;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityLogo;
import com.bridetor.henan.util.Common;

import java.util.Map;

public class ActivitySnatch extends FragmentActivity implements View.OnClickListener , ActivityCallback {

	Context context = this;
	
	/**
	 * Constructed with the activity, so it runs on that thread's looper; fragment changes from
	 * PrizeDataCallback therefore happen there rather than in the network callback.
	 */
	Handler handler = new SnatchHandler(this);
	
	PrizePagerAdapter pagerAdapter;
	
	/** 开始新任务 **/
    protected static final int PAGE_FIRST = 0;
    /** 当前任务 **/
    protected static final int PAGE_SECOND = 1;
    /** 下一次任务 **/
    protected static final int PAGE_THIRD = 2;
    
	
	ae fragmentManager;
	private ViewPager viewPager;
	private FrameLayout contentFrame;

	PrizeFragment firstFragment;
	CurActSnatchFragment secondFragment;
	NextActSnatchFragment thirdFragment;
	
	private ImageView previousButton;
	private ImageView nextButton;
	
	/**
	 * Static, so it outlives a single activity instance; SnatchPageListener sets it on every
	 * selection and onClick steps it.
	 */
	static int currentPage;
	
	/**
	 * One raw server map per page; null means no data yet, which makes SnatchPageListener request
	 * it on selection.
	 */
	public Map prizeDataFirst, prizeDataSecond, prizeDataThird;
	

	void removeFragments(av transaction) {
		if (firstFragment != null)
			transaction.b(firstFragment);
		if (secondFragment != null)
			transaction.b(secondFragment);
		if (thirdFragment != null)
			transaction.b(thirdFragment);
	}

	/**
	 * The reply reaches PrizeDataCallback tagged with pageType, which decides which prizeData
	 * field it fills.
	 */
	void requestPrizes(String[][] requestNames, int pageType) {
		Common.showLoadingDialogWithListeners(context);
		RawRequest request = new RawRequest(requestNames);
		RequestManager.getInstance().sendRequest(request,
				new PrizeDataCallback(this, pageType));
	}
	
	/**
	 * PAGE_FIRST drops the first and second pages' fragments and data, and PAGE_SECOND the second
	 * and third; the pager then moves to index 0 or 1. With their data null, those pages are
	 * requested again on their next selection. Other values do nothing.
	 */
	@Override
	public void switchPage(int pageType){
		av transaction = null;
		switch (pageType) {
		case PAGE_FIRST:
			transaction = f().a();
        	if(null != secondFragment){
        		transaction.a(secondFragment);
        		secondFragment = null;
        		prizeDataSecond = null;
        	}
        	if(null != firstFragment){
        		transaction.a(firstFragment);
        		firstFragment = null;
        		prizeDataFirst = null;
        	}
        	transaction.i();
        	viewPager.a(0);
			break;
		case PAGE_SECOND:
			transaction = f().a();
        	if(null != secondFragment){
        		transaction.a(secondFragment);
        		secondFragment = null;
        		prizeDataSecond = null;
        	}
        	if(null != thirdFragment){
        		transaction.a(thirdFragment);
        		thirdFragment = null;
        		prizeDataThird = null;
        	}
        	transaction.i();
			viewPager.a(1);
			break;
		default:
			break;
		}
	}

	/**
	 * With three bitmaps, page 0 disables only previous, page 2 disables only next, and page 1
	 * enables both.
	 */
	final void updateArrows(int currentPage) {
		if (currentPage == 0) {
			SnatchApi.disableArrow(previousButton);
			SnatchApi.enableArrow(nextButton);
		} else if (currentPage == PrizeImages.bitmaps.length - 1) {
			SnatchApi.disableArrow(nextButton);
			SnatchApi.enableArrow(previousButton);
		} else {
			SnatchApi.enableArrow(previousButton);
			SnatchApi.enableArrow(nextButton);
		}
	}

	private void initViews() {
		fragmentManager = f();
		
		viewPager = (ViewPager) findViewById(R.id.viewpager_snatch);
		viewPager.a(new SnatchPageListener(this));
		
		previousButton = (ImageView) findViewById(R.id.iv_snatch_pre);
		nextButton = (ImageView) findViewById(R.id.iv_snatch_next);
		contentFrame = (FrameLayout) findViewById(R.id.fl_snatch);

		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
	}
	
	/**
	 * The slots are filled before the adapter exists because PrizePagerAdapter reads this array
	 * for its page count and images.
	 */
	private void initPager() {
		PrizeImages.bitmaps[0] = SnatchApi.loadResourceBitmap(context, R.drawable.snatch_defult);
		PrizeImages.bitmaps[1] = SnatchApi.loadResourceBitmap(context, R.drawable.snatch_defult);
		PrizeImages.bitmaps[2] = SnatchApi.loadResourceBitmap(context, R.drawable.snatch_defult);
		pagerAdapter = new PrizePagerAdapter(this);
		viewPager.a(pagerAdapter);
		viewPager.a(1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == 3){
			av transaction = f().a();
			transaction.a(secondFragment);
			secondFragment = null;
			transaction.i();
			
			requestPrizes(SnatchApi.secondPageParams(),PAGE_SECOND);
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.snatch);

		// initViews must run first: initPager uses viewPager.
		initViews();
		initPager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLogo.currentActivity = this;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_snatch_pre:
			currentPage--;
			if (currentPage < 0) {
				currentPage = 0;
			}
			viewPager.a(currentPage);
			updateArrows(currentPage);
			break;
		case R.id.iv_snatch_next:
			currentPage++;
			if (currentPage > PrizeImages.bitmaps.length) {
				currentPage = PrizeImages.bitmaps.length;
			}
			viewPager.a(currentPage);
			updateArrows(currentPage);
			break;
		}
	}
	
}
