/*
 * Declares one method, onConfirm, which receives a single String argument.
 */
package com.bridetor.henan.util;

/**
 * Told when the user confirms a dialog of Common's.
 */
public interface ConfirmCallback {
	void onConfirm(String s);
}
