/*
 * Click handler for the verification-code button: it starts the countdown thread, shows a loading
 * dialog and sends a request carrying the mobile number, and VerifyResponseCallback dismisses the
 * progress when the reply arrives.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;

class VerifyCodeClickListener implements View.OnClickListener {
	private final Activity activity;
	private final String mobile;
	private final Context context;
	private final Button button;
	private final int style;

	VerifyCodeClickListener(Context context, String mobile, Activity activity,
			Button reference, int style) {
		this.context = context;
		this.mobile = mobile;
		this.activity = activity;
		this.button = reference;
		this.style = style;
	}

	@Override
	public void onClick(View v) {
		// The countdown starts before the request is sent and does not depend on the request's
		// outcome; each click starts its own thread, and the button is disabled only once the
		// first tick runs on the UI thread.
		new Thread(new CountdownTask(this, activity, button, style)).start();

		Common.showLoadingDialogWithListeners(context);

		// Each row is a key/value pair: the service-type code, then the MBS field holding the
		// mobile number.
		String[][] fields = new String[2][2];
		fields[0][0] = "serviceType";
		fields[0][1] = "MBS9000210";
		fields[1][0] = "MBS";
		fields[1][1] = mobile;
		RawRequest request = new RawRequest(fields);
		RequestManager.getInstance().sendRequest(request,
				new VerifyResponseCallback(this));
	}
}
