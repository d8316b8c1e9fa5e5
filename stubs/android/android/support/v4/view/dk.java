/*
 * Stand-in for the support library's page-change listener, which no package serves under this
 * shrunk name: a(int, float, int) scrolled, a(int) selected, b(int) scroll state changed.
 */
package android.support.v4.view;

public interface dk {
	void a(int position, float offset, int offsetPixels);

	void a(int position);

	void b(int state);
}
