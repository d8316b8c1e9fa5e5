/*
 * Stand-in for the support library's FragmentActivity, which no package serves with the shrunk
 * method names the app calls: f() is the fragment manager, a view of the platform's own
 * (android.app.FragmentManager) that hosts the app's fragments.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

	/**
	 * Each call makes a new wrapper, unlike the support library, which gives one manager per
	 * activity.
	 */
	public ae f() {
		return new ae(getFragmentManager());
	}
}
