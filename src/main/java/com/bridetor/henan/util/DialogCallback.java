/*
 * A no-argument callback; DialogHelper.showPending invokes its show method directly.
 */
package com.bridetor.henan.util;

/**
 * Shows a dialog when DialogHelper asks for it.
 */
public interface DialogCallback {
	void show();
}
