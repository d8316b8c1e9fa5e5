/*
 * Stand-in for the support library's ViewPager, which no package serves with the shrunk method
 * names the app calls: a(bd) sets the adapter, a(dk) the page listener, a(int) the current page.
 * It shows one page at a time and turns pages on a horizontal fling. When the adapter reports a
 * data change, the pages whose position is now -2 are made anew (the page count is taken as fixed).
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	private bd adapter;
	private dk listener;
	private int current;
	private Object[] pages = new Object[0];
	private final GestureDetector flings;

	public ViewPager(Context context) {
		this(context, null);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				if (Math.abs(vx) <= Math.abs(vy)) {
					return false;
				}
				a(vx < 0 ? current + 1 : current - 1);
				return true;
			}
		});
	}

	public void a(bd adapter) {
		if (this.adapter != null) {
			this.adapter.a(this);
			for (int i = 0; i < pages.length; i++) {
				this.adapter.a(this, i, pages[i]);
			}
			this.adapter.b(this);
			this.adapter.pager = null;
		}
		this.adapter = adapter;
		current = 0;
		pages = new Object[adapter == null ? 0 : adapter.b()];
		if (adapter != null) {
			adapter.pager = this;
			adapter.a(this);
			for (int i = 0; i < pages.length; i++) {
				pages[i] = adapter.a(this, i);
			}
			adapter.b(this);
		}
		showCurrent();
	}

	public void a(dk listener) {
		this.listener = listener;
	}

	public void a(int item) {
		// An index outside the pages is ignored here, unlike the library, which clamps it to the
		// first or last page.
		if (item < 0 || item >= pages.length) {
			return;
		}
		current = item;
		showCurrent();
		// The listener hears a(int) even for an unchanged page and never hears scrolling or scroll
		// state, unlike the library.
		if (listener != null) {
			listener.a(item);
		}
	}

	void dataSetChanged() {
		adapter.a(this);
		for (int i = 0; i < pages.length; i++) {
			if (adapter.a(pages[i]) == bd.POSITION_NONE) {
				adapter.a(this, i, pages[i]);
				pages[i] = adapter.a(this, i);
			}
		}
		adapter.b(this);
		showCurrent();
	}

	private void showCurrent() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			boolean shown = pages.length > current && adapter.a(child, pages[current]);
			child.setVisibility(shown ? VISIBLE : GONE);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return flings.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		flings.onTouchEvent(ev);
		return true;
	}
}
