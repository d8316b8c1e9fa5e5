/*
 * Static helpers with no instance state except defaultPicture. Each request builder returns key
 * and value rows whose first row names the service code. The picture, arrow and time helpers work
 * on values taken from replies. loadResourceBitmap has to run before loadPrizeBitmap can fall back
 * to a picture, since both share defaultPicture.
 */
package com.bridetor.henan.ui.snatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bridetor.henan.model.MbsCodes;
import com.bridetor.henan.ui.phonetrans.ImageDecoder;
import com.bridetor.henan.util.Common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The one-yuan lucky draw's requests and helpers: the request rows of its five service codes, the
 * prize pictures, the pager arrows, the count-down and the draw numbers.
 */
class SnatchApi {

	/** 已揭晓的一期 (first page) **/
	static final String CODE_DRAWN = MbsCodes.CODE_MBS9900890;
	/** 当前一期 (second page) **/
	static final String CODE_CURRENT = MbsCodes.CODE_MBS9900900;
	/** 下一期 (third page) **/
	static final String CODE_NEXT = MbsCodes.CODE_MBS9900910;
	/** 查询可购买人次 **/
	static final String CODE_COUNT_QUERY = MbsCodes.CODE_MBS9900920;
	/** 购买夺宝号 **/
	static final String CODE_PURCHASE = MbsCodes.CODE_MBS9900930;

	/** Format of the dates in the replies (sysCurrentDate, startDate, endDate). */
	static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** The picture shown while a prize has none of its own. */
	private static Bitmap defaultPicture;

	/**
	 * Each page request carries only its service code.
	 */
	static String[][] firstPageParams() {
		return new String[][] { { "serviceType", CODE_DRAWN } };
	}

	static String[][] secondPageParams() {
		return new String[][] { { "serviceType", CODE_CURRENT } };
	}

	static String[][] thirdPageParams() {
		return new String[][] { { "serviceType", CODE_NEXT } };
	}

	/** Asks whether the current period still takes this many draw numbers. */
	static String[][] buildQueryRows(String purchaseCount) {
		// purchaseCount is sent as given, with no check on its form.
		return new String[][] { { "serviceType", CODE_COUNT_QUERY },
				{ "purchaseCount", purchaseCount } };
	}

	/** Buys draw numbers of a period, paid from the account with its trade password (SHA-1). */
	static String[][] buildSubmitRows(String activityId, String payAcct,
			String payPwd, String purchaseCount, String activityName,
			String prizeName, String status) {
		return new String[][] { { "serviceType", CODE_PURCHASE },
				{ "activityId", activityId }, { "payAcct", payAcct },
				{ "payPwd", payPwd }, { "purchaseCount", purchaseCount },
				{ "activityName", activityName }, { "prizeName", prizeName },
				{ "status", status } };
	}

	/** The draw numbers of a reply, sent joined by commas. */
	static String[] splitCardNumbers(String cardNbrs) {
		// A value that Common.isEmpty rejects gives an empty array, so callers can loop over the
		// result without a null check.
		if (Common.isEmpty(cardNbrs)) {
			return new String[0];
		}
		return Common.splitTrim(cardNbrs, ',');
	}

	static void enableArrow(ImageView arrow) {
		arrow.setVisibility(View.VISIBLE);
	}

	static void disableArrow(ImageView arrow) {
		// INVISIBLE rather than GONE keeps the arrow's space in the layout, so nothing around it
		// shifts.
		arrow.setVisibility(View.INVISIBLE);
	}

	/** A picture of the app's resources; it also becomes the picture of prizes without one. */
	static Bitmap loadResourceBitmap(Context context, int resId) {
		// Each call replaces the shared default, so the last resource loaded becomes the fallback
		// for all later prize pictures.
		defaultPicture = BitmapFactory.decodeResource(context.getResources(), resId);
		return defaultPicture;
	}

	/** The prize picture of a reply (Base64 image data), or the default picture. */
	static Bitmap loadPrizeBitmap(String prizePic) {
		if (Common.isEmpty(prizePic)) {
			return defaultPicture;
		}
		try {
			Bitmap bitmap = ImageDecoder.decode(prizePic, 0);
			// A null result and an IllegalArgumentException both fall back to defaultPicture,
			// which is itself null until loadResourceBitmap has run.
			return bitmap == null ? defaultPicture : bitmap;
		} catch (IllegalArgumentException e) {
			return defaultPicture;
		}
	}

	/** The time the given number of seconds after time; time itself if it cannot be read. */
	static String nextTime(String time, int seconds) {
		SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
		try {
			Date date = format.parse(time);
			// Multiplying by 1000L keeps the product in long; an int product would overflow beyond
			// about 2,147,483 seconds. Example: 23:59:59 plus 1 second rolls to 00:00:00 of the
			// next day.
			return format.format(new Date(date.getTime() + seconds * 1000L));
		} catch (Exception e) {
			return time;
		}
	}

	/** The time left from now to end as "d天hh时mm分ss秒", "over" once end is reached. */
	static String remainingTime(String now, String end) {
		SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
		long left;
		try {
			left = (format.parse(end).getTime() - format.parse(now).getTime()) / 1000;
		} catch (Exception e) {
			return "";
		}
		// Truncating division means that less than one second left already counts as over. A parse
		// failure returns the empty string instead, so callers can tell the two apart.
		if (left <= 0) {
			return "over";
		}
		// Example: 90061 seconds left gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1
		// second, shown as 1天01时01分01秒; days are not padded.
		return String.format("%d天%02d时%02d分%02d秒", left / 86400,
				left / 3600 % 24, left / 60 % 60, left % 60);
	}
}
