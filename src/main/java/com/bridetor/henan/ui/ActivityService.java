package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bridetor.henan.R;

/**
 * 客户服务: the bank's hotline, its phone number and its website.
 */
public class ActivityService extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_service);
		findViewById(R.id.service_hotline).setOnClickListener(new HotlineCallListener(this));
		findViewById(R.id.service_phone).setOnClickListener(new PhoneCallListener(this));
		findViewById(R.id.service_website).setOnClickListener(new WebsiteOpenListener(this));
	}

	/** Opens the page in the browser. */
	public static void openUrl(String url, Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
