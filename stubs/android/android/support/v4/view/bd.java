/*
 * Stand-in for the support library's pager adapter, which no package serves under these shrunk
 * names. Only the members the app calls: b() count, a(View, Object) is-view-from-object,
 * a(ViewGroup, int) / a(View, int) instantiate, a(ViewGroup, int, Object) / a(View, int, Object)
 * destroy (the ViewGroup forms hand on to the View forms, as in the support library),
 * a(View)/b(View) start/finish update, a()/a(Parcelable, ClassLoader) save/restore state,
 * a(Object) item position (-1 unchanged, -2 gone) and c() data set changed.
 */
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class bd {
	public static final int POSITION_UNCHANGED = -1;
	public static final int POSITION_NONE = -2;

	/** The pager showing this adapter, told of data changes. */
	ViewPager pager;

	public abstract int b();

	public abstract boolean a(View view, Object object);

	public Object a(View container, int position) {
		throw new UnsupportedOperationException("instantiate not implemented");
	}

	public void a(View container, int position, Object object) {
		throw new UnsupportedOperationException("destroy not implemented");
	}

	public Object a(ViewGroup container, int position) {
		return a((View) container, position);
	}

	public void a(ViewGroup container, int position, Object object) {
		a((View) container, position, object);
	}

	public int a(Object object) {
		return POSITION_UNCHANGED;
	}

	public void c() {
		// Only the pager now holding this adapter hears of the change, unlike the library's
		// adapter, which tells every registered observer.
		if (pager != null) {
			pager.dataSetChanged();
		}
	}

	public void a(View container) {
	}

	public void b(View container) {
	}

	public Parcelable a() {
		return null;
	}

	public void a(Parcelable state, ClassLoader loader) {
	}
}
