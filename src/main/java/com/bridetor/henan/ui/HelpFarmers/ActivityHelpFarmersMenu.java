/*
 * Menu screen with three tappable layouts, each given a listener built with this activity.
 * queryServiceType shows a loading dialog and sends a raw request with serviceType MBS5000110 and
 * operTyp 2, handing the reply to queryCallback. A child screen that finishes with result code 11
 * also closes this menu, the same code ActivityHelpFarmers passes up when it closes.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityHelpFarmersMenu extends ActivityBase {
	LinearLayout farmersLayout;

	LinearLayout merchantQueryLayout;

	LinearLayout merchantManageLayout;

	Context context = this;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpfarmers_menu);
		// initViews must run first, because bindListeners attaches listeners to the layouts it
		// finds.
		initViews();
		bindListeners();
	}

	public void initViews() {
		farmersLayout = (LinearLayout) findViewById(R.id.help_farmers);
		merchantQueryLayout = (LinearLayout) findViewById(R.id.help_farmers_merchant_query);
		merchantManageLayout = (LinearLayout) findViewById(R.id.help_farmers_merchant_manage);
	}

	public void bindListeners() {
		farmersLayout.setOnClickListener(new MenuQueryListener(this));
		merchantQueryLayout.setOnClickListener(new MenuManageListener(this));
		merchantManageLayout.setOnClickListener(new MenuCallback(this));
	}

	LoginListener queryCallback = new MenuFarmersListener(this);

	public void queryServiceType() {
		Common.showLoadingDialogWithListeners(context);
		final RawRequest request = new RawRequest(new String[][] { { "serviceType", "MBS5000110" }, { "operTyp", "2" } });
		RequestManager.getInstance().sendRequest2(request, queryCallback);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only result 11 is acted on. Any other result leaves the menu open.
		if (resultCode == 11) {
			finish();

		}
	}
}
