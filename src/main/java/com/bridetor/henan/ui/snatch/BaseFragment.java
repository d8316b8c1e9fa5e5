/*
 * Base for the snatch page fragments. Each lifecycle override calls the superclass and then logs
 * the subclass's getLogTag followed by a step label. requestData sends an account list request
 * whose reply goes to AccountSearchCallback. The context field is first set from q() in
 * a(Activity) and then replaced by requestData; the callback uses it for its dialog and intent.
 */
package com.bridetor.henan.ui.snatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.util.Common;

public abstract class BaseFragment extends Fragment {

	public Context context;

	/**
	 * Holds this fragment so the callback can reach context and a(Intent, int) when the account
	 * list arrives.
	 */
	RechargeListener responseListener = new AccountSearchCallback(this);

	@Override
	public void I() {
		super.I();
		Common.logDebug(getLogTag() + " onResume()");
	}

	@Override
	public void J() {
		super.J();
		Common.logDebug(getLogTag() + " onPause()");
	}

	@Override
	public void K() {
		super.K();
		Common.logDebug(getLogTag() + " onDestroy()");
	}

	@Override
	public View a(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		Common.logDebug(getLogTag() + " onCreateView()");
		return super.a(inflater, container, savedInstanceState);
	}

	/**
	 * Supplies the prefix for every log line written here.
	 */
	public abstract String getLogTag();

	@Override
	public void a(Activity activity) {
		super.a(activity);
		context = q();
		Common.logDebug(getLogTag() + " onAttach()");
	}

	/**
	 * context is stored before sending because the callback needs it; every request goes out with
	 * filter set to "true".
	 */
	public final void requestData(Context mContext) {
		context = mContext;
		Common.showLoadingDialogWithListeners(mContext);
		AccountListRequest request = new AccountListRequest();
		request.filter="true";
		RequestManager.getInstance().sendRequest(request, responseListener);
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		Common.logDebug(getLogTag() + " onCreate()");
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);
		Common.logDebug(getLogTag() + " onViewCreated()");
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		Common.logDebug(getLogTag() + " onActivityCreated()");
	}

	@Override
	public void g() {
		super.g();
		Common.logDebug(getLogTag() + " onDetach()");
	}

	@Override
	public void h() {
		super.h();
		Common.logDebug(getLogTag() + " onStart()");
	}

	@Override
	public void i() {
		super.i();
		Common.logDebug(getLogTag() + " onStop()");
	}

	@Override
	public void j() {
		super.j();
		Common.logDebug(getLogTag() + " onDestroyView()");
	}
}
