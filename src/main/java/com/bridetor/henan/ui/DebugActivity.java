/*
 * An empty activity; it only runs the base class's onCreate.
 */
package com.bridetor.henan.ui;

import android.os.Bundle;

public class DebugActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
