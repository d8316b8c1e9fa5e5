/*
 * Stand-in for the support library's fragment transaction, which no package serves under this
 * shrunk name: a(int, Fragment) add, a(Fragment) remove, b(Fragment) hide, c(Fragment) show,
 * i() commit. It hands on to the platform's android.app.FragmentTransaction.
 */
package android.support.v4.app;

import android.app.FragmentTransaction;

public class av {

	private final FragmentTransaction transaction;

	av(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public av a(int containerViewId, Fragment fragment) {
		transaction.add(containerViewId, fragment);
		return this;
	}

	public av a(Fragment fragment) {
		transaction.remove(fragment);
		return this;
	}

	public av b(Fragment fragment) {
		transaction.hide(fragment);
		return this;
	}

	public av c(Fragment fragment) {
		transaction.show(fragment);
		return this;
	}

	public int i() {
		return transaction.commit();
	}
}
