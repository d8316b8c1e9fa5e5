/*
 * Wraps the DialogCallback given at construction and forwards every showPending call to its show
 * method.
 */
package com.bridetor.henan.util;

/**
 * Shows the pending error dialog through its callback.
 */
public class DialogHelper {

	private final DialogCallback callback;

	public DialogHelper(DialogCallback callback) {
		this.callback = callback;
	}

	public void showPending() {
		callback.show();
	}
}
