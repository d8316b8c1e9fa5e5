package com.bridetor.henan.ui.phonetrans;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Turns Base64 image data into a bitmap scaled to the given width.
 */
public class ImageDecoder {
	public static Bitmap decode(String base64, int width) {
		byte[] data = Base64.decode(base64, Base64.DEFAULT);
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null || width <= 0) {
			return bitmap;
		}
		int height = bitmap.getHeight() * width / bitmap.getWidth();
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
