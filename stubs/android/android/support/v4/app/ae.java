/*
 * Stand-in for the support library's fragment manager, which no package serves under this shrunk
 * name: a() begins a transaction. It hands on to the platform's android.app.FragmentManager.
 */
package android.support.v4.app;

import android.app.FragmentManager;

public class ae {

	private final FragmentManager manager;

	ae(FragmentManager manager) {
		this.manager = manager;
	}

	public av a() {
		return new av(manager.beginTransaction());
	}
}
