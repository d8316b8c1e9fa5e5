/*
 * Stand-in for the support library's Fragment, which no package serves with the shrunk method
 * names the app calls. It is the platform's android.app.Fragment, whose life-cycle calls are handed
 * on to the shrunk names: a(Activity) attach, a(Bundle) create, a(LayoutInflater, ViewGroup,
 * Bundle) create view, a(View, Bundle) view created, d(Bundle) activity created, h() start,
 * I() resume, J() pause, i() stop, j() destroy view, K() destroy, g() detach. q() is the host
 * activity and a(Intent, int) starts an activity for a result.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

	public final FragmentActivity q() {
		return (FragmentActivity) getActivity();
	}

	public void a(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	public void a(Activity activity) {
	}

	public void a(Bundle savedInstanceState) {
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void a(View view, Bundle savedInstanceState) {
	}

	public void d(Bundle savedInstanceState) {
	}

	public void h() {
	}

	public void I() {
	}

	public void J() {
	}

	public void i() {
	}

	public void j() {
	}

	public void K() {
	}

	public void g() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		a(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		a(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		h();
	}

	@Override
	public void onResume() {
		super.onResume();
		I();
	}

	@Override
	public void onPause() {
		super.onPause();
		J();
	}

	@Override
	public void onStop() {
		super.onStop();
		i();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		j();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		K();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		g();
	}
}
