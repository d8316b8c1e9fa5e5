/*
 * Maps a touch on the index bar of MainActivity to a letter by dividing the touch's y by
 * indexItemHeight. For example, with a height of 20, y 45 gives index 2, the third entry of
 * INDEX_LETTERS. letterIndex then gives the list row to select. Lifting the finger hides the hint
 * view.
 */
package com.bridetor.henan.ui.Gather;

import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z index bar: the letter under the finger scrolls the list to that letter's header and is
 * shown in the hint view until the finger lifts. Letters with no contacts do not move the list.
 */
class IndexTouchListener implements View.OnTouchListener {
	final MainActivity owner;

	IndexTouchListener(MainActivity mainactivity) {
		super();
		owner = mainactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.emptyHint.setVisibility(View.GONE);
			return true;
		}
		int index = (int) (event.getY() / owner.indexItemHeight);
		// Touches outside the range of letters are consumed and have no effect.
		if (index < 0 || index >= owner.INDEX_LETTERS.length) {
			return true;
		}
		String letter = owner.INDEX_LETTERS[index];
		owner.emptyHint.setText(letter);
		owner.emptyHint.setVisibility(View.VISIBLE);
		Integer row = (Integer) owner.letterIndex.get(letter);
		if (row != null) {
			owner.contactListView.setSelection(row.intValue());
		}
		return true;
	}
}
