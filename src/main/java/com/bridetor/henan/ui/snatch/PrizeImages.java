/*
 * Static and shared: every slot starts null and holds whatever bitmap was last stored in it.
 */
package com.bridetor.henan.ui.snatch;

import android.graphics.Bitmap;

/**
 * The prize pictures shown by the pager, one per page: the drawn period, the current one and the
 * next one.
 */
class PrizeImages {

	static final Bitmap[] bitmaps = new Bitmap[3];
}
