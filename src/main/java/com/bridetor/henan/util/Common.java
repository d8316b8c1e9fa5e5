/*
 * Static helpers for an Android client: little-endian int/byte conversion, zero-based calendar
 * arithmetic, string splitting, masking and money formatting, MD5/SHA-1 hex digests, asset and
 * file reading, and construction of the app's alert and progress dialogs. The dialog methods share
 * static state. `progressDialog` holds the one current spinner, and every method that shows it
 * also sets `HttpConnector.enabled` to false. `alertBuilder`, `currentDialog` and
 * `dialogDismissed` are overwritten by each alert. `reportErrorMessage` and `saveServerMessage`
 * put a message into `StringLookup.cachedValue` and `appContext` before calling
 * `dialogHelper.showPending`; that helper is built once in the static initializer. `screenWidth`
 * must be assigned before the width-based helpers give useful sizes. `logoutToLogin` clears
 * session state across several classes and returns to the login view.
 */
package com.bridetor.henan.util;

import android.graphics.Color;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetor.henan.crypto.AssetReader;
import com.bridetor.henan.http.HttpConnector;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.http.ServiceResponses;
import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.StringLookup;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityLogo;
import com.bridetor.henan.ui.phonetrans.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static except `matchesEmailPattern` and `launchGame`; the public constructor
 * holds no state.
 */
public class Common {

	public Common() {
	}

	/**
	 * Reads four little-endian bytes, with `bytes[0]` as the least significant, and is the inverse
	 * of `intToBytes`: {1, 2, 0, 0} gives 0x0201 = 513. Each shifted byte is masked, because a
	 * negative byte sign-extends and would otherwise set every higher bit. The array needs at
	 * least four elements.
	 */
	public static int bytesToInt(byte bytes[]) {
		int value = bytes[0] & 0xff | bytes[1] << 8 & 0xff00
				| bytes[2] << 16 & 0xff0000 | bytes[3] << 24 & 0xff000000;
		return value;
	}

	/**
	 * Builds a horizontal row with the label on the left and the caller's `EditText` filling the
	 * rest. The caller keeps the field and reads it in its listener. The title is set only when it
	 * is non-empty, and each button is added only when its listener is non-null. The dialog is
	 * returned without being shown. Android refuses to add a view that already has a parent, so
	 * `input` must be a fresh view.
	 */
	public static Dialog createInputDialog(Context context, String title, String label,
			EditText input, android.content.DialogInterface.OnClickListener positiveListener,
			android.content.DialogInterface.OnClickListener negativeListener) {
		LinearLayout container = new LinearLayout(context);
		container
				.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
						-1, -2));
		container.setOrientation(0);
		container.setPadding(10, 10, 10, 10);
		TextView labelView = new TextView(context);
		labelView.setText(label);
		labelView.setTextColor(Color.WHITE);
		labelView.setTextSize(20F);
		container.addView(labelView);
		android.widget.LinearLayout.LayoutParams inputParams = new android.widget.LinearLayout.LayoutParams(
				-1, -2);
		inputParams.setMargins(10, 0, 0, 0);
		container.addView(input, inputParams);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		if (!isEmpty(title))
			builder.setTitle(title);
		builder.setView(container);
		if (positiveListener != null)
			builder.setPositiveButton("确认", positiveListener);
		if (negativeListener != null)
			builder.setNegativeButton("返回", negativeListener);
		return builder.create();
	}

	/**
	 * Returns the same instance when the size already matches. Otherwise it makes a filtered copy
	 * through a scale matrix, with no aspect preservation: 200x100 to 100x100 scales x by 0.5 and
	 * y by 1.0.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
		if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
			Matrix matrix = new Matrix();
			matrix.postScale((float) targetWidth / bitmap.getWidth(), (float) targetHeight / bitmap.getHeight());
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}
		return bitmap;
	}

	/**
	 * `s` must hold at least two comma-separated parts. The plaintext is
	 * "parts[0],clientId,encoded DES_KEY,parts[1],s1"; it is encrypted, encoded, and decoded as an
	 * image at four fifths of `screenWidth`.
	 */
	public static Bitmap fetchBitmap(String s, String s1) {
		Bitmap bitmap = null;
		try {
			StringBuffer payload = new StringBuffer();
			String parts[] = s.split(",");
			System.out.println((new StringBuilder()).append("chuan[0]==>>>>>>>>>").append(parts[0]).toString());
			// Any exception, including an `s` with fewer than two parts, skips this assignment, so
			// the method returns null.
			bitmap = ImageDecoder.decode(AssetReader
					.encode(HttpConnector.encryptDes(payload.append(parts[0]).append(",")
							.append(MyApplication.clientId).append(",")
							.append(AssetReader.encode(XmlUtil.DES_KEY)).append(",").append(parts[1]).append(",")
							.append(s1).toString(), new byte[24] /* key placeholder */)),
					screenWidth * 4 / 5);
		} catch (Exception exception) {
		}
		return bitmap;
	}

	/**
	 * Searches depth-first in child order and returns the first DatePicker reached. It returns
	 * null for a null parent or when the tree holds no picker.
	 */
	private static DatePicker findDatePicker(ViewGroup parent) {
		if (parent != null) {
			int childCount = parent.getChildCount();
			for (int j = 0; j < childCount; j++) {
				View child = parent.getChildAt(j);
				if (child instanceof DatePicker)
					return (DatePicker) child;
				if (child instanceof ViewGroup) {
					DatePicker nestedPicker = findDatePicker((ViewGroup) child);
					if (nestedPicker != null)
						return nestedPicker;
				}
			}

		}
		return null;
	}

	/**
	 * `month` is zero-based, as Calendar reports it, so 1 is added. The output is yyyyMMdd,
	 * matching `DATE_PATTERN`: (2020, 0, 5) gives "20200105".
	 */
	public static final String formatDate(int year, int month, int day) {
		String monthText = padTwoDigits(month + 1);
		String dayText = padTwoDigits(day);
		return (new StringBuffer()).append(String.valueOf(year)).append(monthText)
				.append(dayText).toString();
	}

	/**
	 * Unlike `formatDate`, the month is taken as given (already one-based). Only single-character
	 * parts are padded: ("2020", "3", "7") gives "20200307".
	 */
	public static String joinDate(String year, String month, String day) {
		String paddedMonth = month.length() != 1 ? month : (new StringBuilder()).append("0")
				.append(month).toString();
		String paddedDay = day.length() != 1 ? day : (new StringBuilder()).append("0")
				.append(day).toString();
		return (new StringBuffer()).append(year).append(paddedMonth).append(paddedDay).toString();
	}

	/**
	 * A new formatter is made on every call, in the default locale, so no formatter instance is
	 * shared between callers.
	 */
	public static String formatDateWith(Date date, String pattern) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(date);
	}

	/**
	 * Field 2 is Calendar.MONTH. Calendar clamps the day, so the 31st plus one month lands on the
	 * last day of a shorter month.
	 */
	public static Date addMonths(Date date, int months) {
		java.util.Calendar calendar = newCalendar();
		calendar.setTime(date);
		calendar.add(2, months);
		return calendar.getTime();
	}

	public static void dismissProgress() {
		if (progressDialog != null) {
			// The reply is in. The listeners would run later, from the message queue, and cancel
			// the request that the reply's handler may have sent next.
			progressDialog.setOnCancelListener(null);
			progressDialog.setOnDismissListener(null);
			progressDialog.cancel();
			// Clearing the field makes repeated calls no-ops until a show method creates a new
			// dialog.
			progressDialog = null;
		}
	}

	/**
	 * Feature 1 is FEATURE_NO_TITLE, and Android accepts it only before the content view is set.
	 * 1024 is FLAG_FULLSCREEN.
	 */
	public static final void hideTitleAndStatusBar(Activity activity) {
		activity.requestWindowFeature(1);
		Window window = activity.getWindow();
		window.setFlags(1024, 1024);
	}

	/**
	 * `relativePath` is appended directly to the external storage path, so it must begin with a
	 * separator. A failure is only logged, and the user sees nothing.
	 */
	public static final void installApk(Activity activity, String relativePath) {
		try {
			String apkPath = (new StringBuilder()).append(Environment
					.getExternalStorageDirectory().getPath()).append(relativePath).toString();
			logDebug((new StringBuilder()).append("apk path = ").append(apkPath)
					.toString());
			File apkFile = new File(apkPath);
			Intent intent = new Intent();
			// 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(0x10000000);
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(apkFile),
					"application/vnd.android.package-archive");
			activity.startActivity(intent);
		} catch (Exception exception) {
			logDebug((new StringBuilder()).append("installAPK Exception = ")
					.append(exception.toString()).toString());
		}
	}

	/**
	 * Unlike `showLoadingDialogWithListeners`, this version attaches no cancel or dismiss
	 * listener. It overwrites the shared field, so `dismissProgress` closes only the most recently
	 * shown spinner.
	 */
	public static void showLoadingDialog(Context context) {
		HttpConnector.enabled = false;
		progressDialog = new ProgressDialog(context);
		// Style 0 is the spinner style.
		progressDialog.setProgressStyle(0);
		progressDialog.setTitle("请稍候");
		progressDialog.setMessage("读取中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * The picker starts on today, using Calendar fields 1 (YEAR), 2 (MONTH) and 5 (DAY_OF_MONTH).
	 * `monthMode` is passed on to `MonthPickerDialog` and also selects the title.
	 */
	public static void showDatePicker(Context context,
			android.app.DatePickerDialog.OnDateSetListener dateSetListener, boolean monthMode,
			boolean flag1) {
		Calendar calendar = Calendar.getInstance();
		MonthPickerDialog pickerDialog = new MonthPickerDialog(context,
				dateSetListener, calendar.get(1), calendar.get(2),
				calendar.get(5), monthMode);
		if (monthMode)
			pickerDialog.setTitle("选择日期");
		else
			pickerDialog.setTitle("选择年份");
		pickerDialog.show();
		findDatePicker((ViewGroup) pickerDialog
				.getWindow().getDecorView());
	}

	/**
	 * Replaces any earlier click listener on `dateView`, and every tap opens a picker through
	 * `DatePickerClickListener`.
	 */
	public static void setClickAction(Context context, TextView dateView,
			boolean monthMode, boolean flag1) {
		dateView.setOnClickListener(new DatePickerClickListener(context,
				monthMode, flag1, dateView));
	}

	/**
	 * Resets `dialogDismissed` before showing. The built builder is kept in `alertBuilder`, which
	 * the next dialog method overwrites.
	 */
	public static void showConfirmDialog(Context context, String message,
			ConfirmCallback callback) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("确定", new ConfirmDialogListener(callback)).show();
	}

	/**
	 * The same as `showConfirmDialog`, except that the caller decides whether Back and outside
	 * taps can cancel, and a different listener class handles the button.
	 */
	public static void showConfirmDialogCancelable(Context context, String message,
			ConfirmCallback callback, boolean cancelable) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(message)
				.setCancelable(cancelable)
				.setPositiveButton("确定", new ConfirmDialogCancelListener(callback)).show();
	}

	/**
	 * The dialog cannot be cancelled, so the "返回" button, handled by `CancelAndResetFlagListener`,
	 * is the only way out. `dialogDismissed` is left as it was.
	 */
	public static void showErrorDialog(Context context, String title, String message) {
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setNegativeButton("返回", new CancelAndResetFlagListener()).show();
	}

	/**
	 * `code` must be non-null because `equals` is called on it. For "401", `message` is replaced
	 * by a fixed re-login prompt whose button goes to `ClearDialogListener`. Any other code shows
	 * `message` with a plain back button.
	 */
	public static void showSessionDialog(Context context, String code, String title,
			String message) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		if (code.equals("401")) {
			alertBuilder
					.setTitle(title)
					.setMessage("尊敬的用户，由于您长时间未操作，需要重新登录！")
					.setCancelable(true)
					.setPositiveButton("重新登录", new ClearDialogListener()).show();
		} else {
			alertBuilder.setTitle(title).setMessage(message).setCancelable(true)
					.setNegativeButton("返回", new CancelAndResetFlagListener()).show();
		}
	}

	/**
	 * Only this method stores the shown dialog in `currentDialog`. With `finishOnBack`, key
	 * presses are also routed to `ActivityFinishKeyListener`; otherwise only the button uses
	 * `ActivityFinishListener`.
	 */
	public static void showAlertDialog(Context context, String title, String message,
			boolean finishOnBack) {
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle(title)
				.setMessage(message)
				.setCancelable(true)
				.setNegativeButton("返回", new ActivityFinishListener(context));
		if (finishOnBack)
			alertBuilder.setOnKeyListener(new ActivityFinishKeyListener(context));
		currentDialog = alertBuilder.show();
	}

	/**
	 * Duration 1 is LENGTH_LONG and 0 is LENGTH_SHORT.
	 */
	public static final void showToast(Context context, String message, boolean longDuration) {
		Toast toast;
		if (longDuration)
			toast = Toast.makeText(context, message, 1);
		else
			toast = Toast.makeText(context, message, 0);
		toast.show();
	}

	public static void attachFocusHandler(EditText amountInput) {
		amountInput.setOnFocusChangeListener(new AmountFormatFocusListener(amountInput));
	}

	/**
	 * Sizes the list to its full content height. Each row is inflated fresh, without a recycled
	 * view, and measured unconstrained (spec 0). Dividers are added between rows, so 3 rows of 40
	 * px with 2 px dividers give 120 + 2*2 = 124. Nothing changes without an adapter, and the list
	 * must already have layout params.
	 */
	public static void fixListViewHeight(ListView listview) {
		ListAdapter adapter = listview.getAdapter();
		int totalHeight = 0;
		if (adapter != null) {
			int itemCount = adapter.getCount();
			for (int k = 0; k < itemCount; k++) {
				View item = adapter.getView(k, null, listview);
				item.measure(0, 0);
				totalHeight += item.getMeasuredHeight();
			}

			android.view.ViewGroup.LayoutParams params = listview.getLayoutParams();
			params.height = totalHeight
					+ listview.getDividerHeight()
					* (-1 + adapter.getCount());
			listview.setLayoutParams(params);
		}
	}

	/**
	 * Uses the shared `screenWidth`, so the limit is 0 until that field is assigned.
	 */
	public static void limitWidthQuarter(TextView textview) {
		textview.setMaxWidth(screenWidth / 4);
	}

	public static void startActivityOf(Class activityClass, Context context) {
		Intent intent = new Intent(context, activityClass);
		context.startActivity(intent);
	}

	/**
	 * Messages are dropped when `AppConfig.environment` equals 2 and go to `Logger` in every other
	 * environment.
	 */
	public static final void logDebug(String message) {
		if (AppConfig.environment != 2)
			Logger.log("Test", message);
	}

	/**
	 * ACTION_CALL dials immediately rather than opening the dialer, which Android allows only with
	 * the call-phone permission. The number is put into the URI as given.
	 */
	public static final void callPhone(String phoneNumber, Activity activity) {
		String telUri = (new StringBuilder()).append("tel:").append(phoneNumber).toString();
		Intent intent = new Intent("android.intent.action.CALL", Uri
				.parse(telUri));
		activity.startActivity(intent);
	}

	/**
	 * Like `showConfirmDialog`, but with a caller-chosen title and `ConfirmDialogCloseListener` on
	 * the button.
	 */
	public static void showDialogWithTitle(String title, Context context, String message,
			ConfirmCallback callback) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle(title)
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("确定", new ConfirmDialogCloseListener(callback)).show();
	}

	/**
	 * Besides the CJK ideograph blocks, this also accepts general punctuation, CJK symbols and
	 * half/full-width forms, so '，' and '—' count while ASCII letters do not. A single char cannot
	 * hold supplementary-plane ideographs.
	 */
	public static boolean isChineseChar(char c) {
		java.lang.Character.UnicodeBlock unicodeblock = java.lang.Character.UnicodeBlock
				.of(c);
		return unicodeblock == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| unicodeblock == java.lang.Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| unicodeblock == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| unicodeblock == java.lang.Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| unicodeblock == java.lang.Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| unicodeblock == java.lang.Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	/**
	 * Builds "(.)(\1){n-1}", which matches a run of `runLength` identical consecutive characters.
	 * For 3 the regex is "(.)(\1){2}", so "a111b" is true and "a11b" is false. A `runLength` below
	 * 2, or a text shorter than the run, returns false without compiling a pattern.
	 */
	public static boolean hasRepeatedChars(String text, int runLength) {
		if (isEmpty(text) || runLength <= 1 || text.length() < runLength) {
			return false;
		} else {
			String regex = (new StringBuilder()).append("(.)(\\1){").append(runLength - 1)
					.append("}").toString();
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(text);
			return matcher.find();
		}
	}

	/**
	 * A strict comparison: equal instants give false.
	 */
	public static final boolean isAfter(Date date, Date otherDate) {
		return date.getTime() > otherDate.getTime();
	}

	/**
	 * Little-endian, the inverse of `bytesToInt`: 513 gives {1, 2, 0, 0}. The `>> 24` on the top
	 * byte sign-extends, but the byte cast keeps only the low 8 bits.
	 */
	public static byte[] intToBytes(int value) {
		byte bytes[] = new byte[4];
		bytes[0] = (byte) (value & 0xff);
		bytes[1] = (byte) ((0xff00 & value) >> 8);
		bytes[2] = (byte) ((0xff0000 & value) >> 16);
		bytes[3] = (byte) ((0xff000000 & value) >> 24);
		return bytes;
	}

	/**
	 * Copies the asset in 256-byte chunks until `read` stops returning data. A missing asset or
	 * other IOException gives null.
	 */
	public static byte[] readAssetBytes(Context context, String fileName) {
		byte result[];
		result = null;
		byte buffer[] = new byte[256];
		AssetManager assetmanager = context.getAssets();
		try {
			InputStream inputstream = assetmanager.open(fileName);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			int count;
			while ((count = inputstream.read(buffer)) > 0) {
				bytearrayoutputstream.write(buffer, 0, count);
			}
			result = bytearrayoutputstream.toByteArray();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns {year, zero-based month, day}. The base month is last month relative to today when
	 * `monthsBack` is 1, ignoring `year` and `month`. For 3 or 6 it counts that many months back
	 * from the arguments. Any other value leaves the base at {0, 0}.
	 */
	public static int[] calcDateRange(int year, int month, int day, int monthsBack) {
		int result[] = new int[3];
		int yearMonth[] = new int[2];
		if (monthsBack == 1) {
			int lastMonth[] = previousMonth(getYear(), getMonth());
			yearMonth = lastMonth;
		} else if (monthsBack == 3) {
			int quarterAgo[] = quarterStart(year, month);
			yearMonth = quarterAgo;
		} else if (monthsBack == 6) {
			int halfYearAgo[] = halfYearStart(year, month);
			yearMonth = halfYearAgo;
		}
		// These flags look only at years ending in "00": `centuryLeap` needs divisibility by 400,
		// `centuryDiv4` only by 4.
		int centuryLeap;
		if (String.valueOf(yearMonth[0]).endsWith("00") && yearMonth[0] % 400 == 0)
			centuryLeap = 1;
		else
			centuryLeap = 0;
		int centuryDiv4 = String.valueOf(yearMonth[0]).endsWith("00") && yearMonth[0] % 4 == 0 ? 1
				: 0;
		// Months are zero-based, so 1 is February and 3, 5, 8 and 10 are April, June, September
		// and November. A day of 30 or 31 in a February whose year is not divisible by 4 rolls to
		// March 1. Any February in a year ending "00" that is divisible by 4 also rolls, whatever
		// the day.
		if (yearMonth[1] == 1 && yearMonth[0] % 4 != 0 && (day == 30 || day == 31)
				|| yearMonth[1] == 1 && (centuryLeap != 0 || centuryDiv4 != 0)) {
			result[1] = 1 + yearMonth[1];
			result[2] = 1;
		} else if ((yearMonth[1] == 3 || yearMonth[1] == 5 || yearMonth[1] == 8 || yearMonth[1] == 10)
				&& day == 31) {
			result[1] = 1 + yearMonth[1];
			result[2] = 1;
		} else {
			result[1] = yearMonth[1];
			result[2] = day;
		}
		result[0] = yearMonth[0];
		return result;
	}

	/**
	 * Both ends are included, and values below 10 get a leading zero: (1, 12) gives "01" … "12".
	 * It returns null when `end` is not greater than `start`, including when they are equal.
	 */
	public static String[] buildNumberRange(int start, int end) {
		if (end > start) {
			String values[] = new String[1 + (end - start)];
			for (int k = 0; k < values.length; k++) {
				int number = start + k;
				values[k] = String.valueOf(number);
				if (number < 10)
					values[k] = (new StringBuilder()).append("0").append(values[k])
							.toString();
			}

			return values;
		} else {
			return null;
		}
	}

	/**
	 * Every piece is trimmed, and empty pieces between separators are kept. A trailing separator
	 * adds no empty final piece, and an empty text gives an empty array: "a, b,,c" gives ["a",
	 * "b", "", "c"] and "a,b," gives ["a", "b"].
	 */
	public static final String[] splitTrim(String text, char separator) {
		if (null != text) {
			Vector vector = new Vector();
			int start = 0;
			for (int j = 0; j < text.length(); j++) {
				if (text.charAt(j) == separator) {
					String part = text.substring(start, j).trim();
					vector.addElement(part);
					start = j + 1;
				} else if (j == -1 + text.length()) {
					String lastPart = text.substring(start).trim();
					vector.addElement(lastPart);
					break;
				}
			}

			String parts[] = new String[vector.size()];
			vector.copyInto(parts);
			return parts;
		} else {
			return null;
		}
	}

	/**
	 * Values up to 9 get a "0" prefix: 7 gives "07" and 12 gives "12".
	 */
	public static final String padTwoDigits(int number) {
		String padded = number <= 9 ? (new StringBuilder()).append("0").append(number)
				.toString() : String.valueOf(number);
		return padded;
	}

	/**
	 * Writes MM-dd-yyyy, the pattern `daysBefore` parses. As in `formatDate`, the month is
	 * zero-based on input.
	 */
	public static final String formatDateDash(int year, int month, int day) {
		String monthText = padTwoDigits(month + 1);
		String dayText = padTwoDigits(day);
		return (new StringBuffer()).append(monthText).append("-").append(dayText)
				.append("-").append(String.valueOf(year)).toString();
	}

	/**
	 * Decodes the asset as UTF-8 and removes every carriage return, so CRLF line ends become LF
	 * before a caller such as `splitLines` sees them. IOException gives null.
	 */
	public static String readAssetText(Context context, String fileName) {
		String result = null;
		byte buffer[] = new byte[256];
		AssetManager assetmanager = context.getAssets();
		try {
			InputStream inputstream = assetmanager.open(fileName);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			int count;
			while ((count = inputstream.read(buffer)) > 0) {
				bytearrayoutputstream.write(buffer, 0, count);
			}
			byte bytes[] = bytearrayoutputstream.toByteArray();
			String text = new String(bytes, "UTF-8");
			result = text.replaceAll("\r", "");
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return result;
	}

	/**
	 * Expects yyyyMMdd; the day is everything after index 6. "20200105" gives "2020年01月05日", and
	 * input shorter than 6 characters throws.
	 */
	public static final String formatChineseDate(String date) {
		String year = date.substring(0, 4);
		String month = date.substring(4, 6);
		String day = date.substring(6);
		return (new StringBuilder()).append(year).append("年").append(month)
				.append("月").append(day).append("日").toString();
	}

	/**
	 * Replaces literal matches, not regex matches, left to right and without overlap. "aXbXc" with
	 * target "X" and replacement "--" appends "a", then "--b" (the segment up to the next match),
	 * then "--c" (the tail), giving "a--b--c". With no match the source is copied unchanged.
	 */
	public static String replaceAllOccurrences(String source, String target, String replacement) {
		int targetLength = target.length();
		StringBuffer result = new StringBuffer();
		int index = source.indexOf(target);
		if (index == -1) {
			result.append(source);
		} else {
			String head = source.substring(0, index);
			result.append(head);
		}
		while (index != -1) {
			result.append(replacement);
			int next = source.indexOf(target, index + targetLength);
			if (next == -1) {
				String tail = source.substring(index + targetLength);
				result.append(tail);
				index = next;
			} else {
				String segment = source.substring(index + targetLength, next);
				result.append(segment);
				index = next;
			}
		}
		return result.toString();
	}

	/**
	 * Field 1 is YEAR, and Calendar clamps February 29 to the 28th in a non-leap target year.
	 */
	public static Date addYears(Date date, int years) {
		Calendar calendar = newCalendar();
		calendar.setTime(date);
		calendar.add(1, years);
		return calendar.getTime();
	}

	/**
	 * Expects `ActivityLogo.currentActivity` to be non-null. Any screen other than the login
	 * screen is finished with result 11 (`RESULT_LOGOUT`). The shared key, the response flag and
	 * the timeout mode are then cleared and the application state is reset. Only after that is the
	 * login instance, if one exists, asked to show its login view.
	 */
	public static void logoutToLogin() {
		logDebug((new StringBuilder()).append("ActivityLogo.currentActivity=>>>>    ").append(ActivityLogo.currentActivity).append("").toString());
		if(!(ActivityLogo.currentActivity instanceof ActivityLogin)) {
			ActivityLogo.currentActivity.setResult(11);
			ActivityLogo.currentActivity.finish();
		}
		XmlUtil.DES_KEY = null;
		ServiceResponses.responseReady = false;
		RequestManager.timeoutMode = 0;
		MyApplication.resetState();

		logDebug((new StringBuilder()).append("ActivityLogin.instance").append(ActivityLogin.instance).append("").toString());
		if(ActivityLogin.instance != null) {
			ActivityLogin.instance.showLoginView();
		}
	}

	/**
	 * 128 is FLAG_KEEP_SCREEN_ON; it lasts only while this activity's window is visible.
	 */
	public static final void keepScreenOn(Activity activity) {
		Window window = activity.getWindow();
		window.setFlags(128, 128);
	}

	/**
	 * Attaches the shared cancel and dismiss listeners, which is why `dismissProgress` detaches
	 * them before cancelling. Neither Back nor an outside tap can close this spinner.
	 */
	public static void showLoadingDialogWithListeners(Context context) {
		HttpConnector.enabled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(0);
		progressDialog.setTitle("请稍候");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("读取中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setOnCancelListener(progressCancelListener);
		progressDialog.setOnDismissListener(progressDismissListener);
		progressDialog.show();
	}

	/**
	 * Unlike most confirm dialogs here, `dialogDismissed` is not reset. Cancel goes to
	 * `SimpleCancelListener`.
	 */
	public static void showConfirmCancelDialog(Context context, String message,
			ConfirmCallback callback) {
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("确定 ", new ConfirmDialogNoCancelListener(callback))
				.setNegativeButton("取消", new SimpleCancelListener()).show();
	}

	/**
	 * Maps `errorCode` through `StringLookup`; an unknown code becomes "未知错误：" followed by the
	 * code. The text and context are placed in shared static fields before `showPending`, the only
	 * hand-off to the helper in this class.
	 */
	public static void reportErrorMessage(Context context, String s, String errorCode) {
		appContext = context;
		String message = StringLookup.lookup(errorCode);
		if (message == null)
			message = (new StringBuilder()).append("未知错误：").append(errorCode).toString();
		StringLookup.cachedValue = message;
		dialogHelper.showPending();
	}

	/**
	 * The cap is one third of `screenWidth`, so it is 0 until that field is set.
	 */
	public static void setHalfWidth(EditText edittext) {
		edittext.setMaxWidth(screenWidth / 3);
	}

	/**
	 * Finds a run of characters in arithmetic progression: ascending, descending or repeated.
	 * Digits become their values and other characters their char codes. `sameStepCount` counts
	 * equal consecutive differences. For "1234" with `runLength` 4 the differences are -1, -1, -1,
	 * the count reaches 3 ≥ 4 - 1, and the method returns true. "123" only reaches 2 and returns
	 * false.
	 */
	public static boolean hasSequentialDigits(String text, int runLength) {
		char chars[] = text.toCharArray();
		int values[] = new int[chars.length];
		for (int j = 0; j < values.length; j++)
			try {
				values[j] = Integer.parseInt(String.valueOf(chars[j]));
			} catch (Exception exception) {
				values[j] = chars[j];
			}

		int sameStepCount = 1;
		// 10000 is a value no difference of two chars equals in practice here, so the first pair
		// always starts a new run.
		int lastStep = 10000;
		for (int pos = 0; pos < values.length; pos++)
			if (pos + 1 != values.length) {
				int step = values[pos] - values[pos + 1];
				if (lastStep == step) {
					sameStepCount++;
					if (sameStepCount >= runLength - 1)
						return true;
				} else {
					sameStepCount = 1;
					lastStep = step;
				}
			}

		return false;
	}

	/**
	 * Months are zero-based, so January (0) wraps to December (11) of the previous year: (2020, 0)
	 * gives {2019, 11}.
	 */
	public static final int[] previousMonth(int year, int month) {
		int result[] = new int[2];
		if (month - 1 < 0) {
			result[0] = year - 1;
			result[1] = 11;
		} else {
			result[0] = year;
			result[1] = month - 1;
		}
		return result;
	}

	/**
	 * The caller must close the returned stream. A failure to open gives null.
	 */
	public static InputStream openAsset(Context context, String fileName) {
		InputStream inputstream = null;
		AssetManager assetmanager = context.getAssets();
		try {
			inputstream = assetmanager.open(fileName);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return inputstream;
	}

	/**
	 * Each character is an independent `randomInt(0, 10)` draw, so leading zeros are possible and
	 * the length is always exactly `length`.
	 */
	public static String randomDigits(int length) {
		StringBuffer digits = new StringBuffer(length);
		for (int j = 0; j < length; j++)
			digits.append(randomInt(0, 10));

		return digits.toString();
	}

	/**
	 * Hashes the UTF-8 bytes and writes each byte as two hex digits, padding values below 16 (0x0A
	 * gives "0A"). The result is 32 uppercase characters.
	 */
	public static String md5Upper(String text) {
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
			messagedigest.reset();
			messagedigest.update(text.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException nosuchalgorithmexception) {
			nosuchalgorithmexception.printStackTrace();
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			unsupportedencodingexception.printStackTrace();
		}
		byte digest[] = messagedigest.digest();
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < digest.length; i++)
			if (Integer.toHexString(255 & digest[i]).length() == 1)
				hex.append("0").append(
						Integer.toHexString(255 & digest[i]));
			else
				hex.append(Integer.toHexString(255 & digest[i]));

		return hex.toString().toUpperCase();
	}

	/**
	 * 2 is Calendar.MONDAY. `addMonths`, `addYears` and `addDays` all start from this calendar.
	 */
	public static java.util.Calendar newCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.setFirstDayOfWeek(2);
		return calendar;
	}

	/**
	 * Parses the MM-dd-yyyy form that `formatDateDash` writes and throws ParseException for any
	 * other form. Field 6 is DAY_OF_YEAR. A lenient Calendar carries negative results into the
	 * previous year, so day 3 minus 5 lands in late December.
	 */
	public static Date daysBefore(String dateText, int days) throws ParseException {
		SimpleDateFormat simpledateformat = new SimpleDateFormat("MM-dd-yyyy");
		java.util.Date date = simpledateformat.parse(dateText);
		java.util.Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(6, calendar.get(6) - days);
		return calendar.getTime();
	}

	/**
	 * Field 5 is DAY_OF_MONTH, and `add` rolls into other months and years.
	 */
	public static Date addDays(Date date, int days) {
		Calendar calendar = newCalendar();
		calendar.setTime(date);
		calendar.add(5, days);
		return calendar.getTime();
	}

	/**
	 * Brings the home screen forward and then ends the whole process, so nothing after this call
	 * runs.
	 */
	public static final void exitToHome(Activity activity) {
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		intent.setFlags(0x10000000);
		activity.startActivity(intent);
		System.exit(-1);
	}

	/**
	 * Behaves the same as `showLoadingDialogWithListeners`, including the shared listeners that
	 * `dismissProgress` detaches.
	 */
	public static void showProgressDialog(Context context) {
		HttpConnector.enabled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(0);
		progressDialog.setTitle("请稍候");
		progressDialog.setMessage("读取中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(progressCancelListener);
		progressDialog.setOnDismissListener(progressDismissListener);
		progressDialog.show();
	}

	/**
	 * Unlike `reportErrorMessage`, `message` is shown as given, with no code lookup, and
	 * `dialogDismissed` is reset first.
	 */
	public static void saveServerMessage(Context context, String s, String message) {
		dialogDismissed = false;
		StringLookup.cachedValue = message;
		appContext = context;
		dialogHelper.showPending();
	}

	/**
	 * Goes three months back with year wrap, using zero-based months: (2020, 1) gives {2019, 10}.
	 */
	public static final int[] quarterStart(int year, int month) {
		int result[] = new int[2];
		if (month - 3 < 0) {
			result[0] = year - 1;
			result[1] = 12 + (month - 3);
		} else {
			result[0] = year;
			result[1] = month - 3;
		}
		return result;
	}

	/**
	 * Returns {year, zero-based month, day}, always counting back from today rather than from the
	 * arguments. `monthsBack` 1 is last month and 3 is three months ago; any other value leaves
	 * the base at {0, 0}. The day roll-over rules match those in `calcDateRange`.
	 */
	public static int[] calcDateByType(int i, int day, int monthsBack) {
		int result[] = new int[3];
		int yearMonth[] = new int[2];
		if (monthsBack == 1) {
			int lastMonth[] = previousMonth(getYear(), getMonth());
			yearMonth = lastMonth;
		} else if (monthsBack == 3) {
			int quarterAgo[] = quarterStart(getYear(), getMonth());
			yearMonth = quarterAgo;
		}
		int centuryLeap;
		if (String.valueOf(yearMonth[0]).endsWith("00") && yearMonth[0] % 400 == 0)
			centuryLeap = 1;
		else
			centuryLeap = 0;
		int centuryDiv4 = String.valueOf(yearMonth[0]).endsWith("00") && yearMonth[0] % 4 == 0 ? 1
				: 0;
		if (yearMonth[1] == 1 && yearMonth[0] % 4 != 0 && (day == 30 || day == 31)
				|| yearMonth[1] == 1 && (centuryLeap != 0 || centuryDiv4 != 0)) {
			result[1] = 1 + yearMonth[1];
			result[2] = 1;
		} else if ((yearMonth[1] == 3 || yearMonth[1] == 5 || yearMonth[1] == 8 || yearMonth[1] == 10)
				&& day == 31) {
			result[1] = 1 + yearMonth[1];
			result[2] = 1;
		} else {
			result[1] = yearMonth[1];
			result[2] = day;
		}
		result[0] = yearMonth[0];
		return result;
	}

	/**
	 * Android grants this identifier only with the phone-state permission.
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager telephonymanager = (TelephonyManager) ((Context) context)
				.getSystemService("phone");
		String deviceId = telephonymanager.getDeviceId();
		telephonymanager.getLine1Number();
		telephonymanager.getSimSerialNumber();
		telephonymanager.getSubscriberId();
		return deviceId;
	}

	/**
	 * A shortcut for an alert titled "提示" whose only exit is the back button; key presses do not
	 * finish the activity.
	 */
	public static void showMessage(Context context, String message) {
		showAlertDialog(context, "提示", message, false);
	}

	/**
	 * Reads the whole file in 256-byte chunks. Any exception, such as a missing file, gives null.
	 */
	public static final byte[] readFileBytes(String path) {
		byte result[] = null;
		File inputFile = new File(path);
		byte buffer[] = new byte[256];
		try {
			FileInputStream fileinputstream = new FileInputStream(inputFile);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			int count;
			while ((count = fileinputstream.read(buffer)) > 0) {
				bytearrayoutputstream.write(buffer, 0, count);
			}
			result = bytearrayoutputstream.toByteArray();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	/**
	 * The result order is {zero-based month, day, year}, unlike the other date helpers. When `day`
	 * is 7 or less, the day comes from today's date moved back 7 days into last month: with today
	 * the 3rd and a 30-day previous month, it is 30 + 3 - 7 = 26. Otherwise it is `day - 7` in the
	 * current month.
	 */
	public static int[] calcMonthDays(int day) {
		int result[] = new int[3];
		int yearMonth[] = previousMonth(getYear(), getMonth());
		if (day - 7 <= 0) {
			logDebug((new StringBuilder()).append("Common.getMonth = ").append(
					getMonth()).toString());
			logDebug((new StringBuilder()).append("Common.yearMon = ").append(
					yearMonth[1]).toString());
			// The full Gregorian rule: years ending "00" must divide by 400, and all other years
			// by 4.
			if (String.valueOf(yearMonth[0]).endsWith("00") && yearMonth[0] % 400 == 0 || !String.valueOf(yearMonth[0]).endsWith("00") && yearMonth[0] % 4 == 0) {
				if (yearMonth[1] == 1)
					result[1] = (29 + getToday()) - 7;
			} else if (yearMonth[1] == 1)
				result[1] = (28 + getToday()) - 7;
			if (yearMonth[1] == 3 || yearMonth[1] == 5 || yearMonth[1] == 8 || yearMonth[1] == 10)
				result[1] = (30 + getToday()) - 7;
			else if (yearMonth[1] != 1)
				result[1] = (31 + getToday()) - 7;
			result[0] = yearMonth[1];
			// In both branches the year is taken from `previousMonth`.
			result[2] = yearMonth[0];
		} else {
			result[0] = getMonth();
			result[1] = day - 7;
			result[2] = yearMonth[0];
		}
		return result;
	}

	/**
	 * Goes six months back with year wrap: (2020, 2) gives {2019, 8}.
	 */
	public static final int[] halfYearStart(int year, int month) {
		int result[] = new int[2];
		if (month - 6 < 0) {
			result[0] = year - 1;
			result[1] = 12 + (month - 6);
		} else {
			result[0] = year;
			result[1] = month - 6;
		}
		return result;
	}

	/**
	 * Like `getDeviceId`, this needs the phone-state permission.
	 */
	public static String getSubscriberId(Context context) {
		TelephonyManager telephonymanager = (TelephonyManager) ((Context) context)
				.getSystemService("phone");
		telephonymanager.getDeviceId();
		telephonymanager.getLine1Number();
		telephonymanager.getSimSerialNumber();
		return telephonymanager.getSubscriberId();
	}

	/**
	 * The single button sits in the negative slot and is handled by `PlainCancelListener`.
	 */
	public static void showOkDialog(Context context, String message) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder.setTitle("提示").setMessage(message).setCancelable(true)
				.setNegativeButton("确定", new PlainCancelListener()).show();
	}

	/**
	 * "mounted" is Environment.MEDIA_MOUNTED; read-only media does not count.
	 */
	public static final boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals("mounted");
	}

	/**
	 * Whitespace-only strings count as non-empty.
	 */
	public static boolean isEmpty(String value) {
		return value == null || "".equals(value);
	}

	/**
	 * December (11) wraps to January (0) of the next year: (2020, 11) gives {2021, 0}.
	 */
	public static final int[] nextMonth(int year, int month) {
		int result[] = new int[2];
		if (1 + month > 11) {
			result[0] = 1 + year;
			result[1] = 0;
		} else {
			result[0] = year;
			result[1] = month + 1;
		}
		return result;
	}

	/**
	 * The result lies in [min, min + range). `>>> 1` clears the sign bit, so the modulo is never
	 * negative. `range` must be positive, because 0 throws ArithmeticException. Each call creates
	 * its own SecureRandom.
	 */
	public static final int randomInt(int min, int range) {
		SecureRandom random = new SecureRandom();
		int offset = (random.nextInt() >>> 1) % range;
		return min + offset;
	}

	public static String getSdkVersion() {
		String sdk = Build.VERSION.SDK;
		logDebug((new StringBuilder()).append("SDK Levle = ").append(sdk)
				.toString());
		return sdk;
	}

	/**
	 * 128 is PackageManager.GET_META_DATA. The value may be of any type and is returned as its
	 * `toString`. A missing key, absent meta-data or any exception gives null.
	 */
	public static String getMetaData(Context context, String key) {
		String value = null;
		PackageManager packagemanager = context.getPackageManager();
		try {
			ApplicationInfo applicationinfo = packagemanager
					.getApplicationInfo(context.getPackageName(), 128);
			Bundle bundle = applicationinfo.metaData;
			if (null == bundle)
				return value;
			Object raw = bundle.get(key);
			if (raw != null)
				value = raw.toString();
		} catch (Exception exception) {
		}
		return value;
	}

	/**
	 * Splits on '\n', removes a '\r' before it, trims each line, and drops blank lines and lines
	 * starting with '/'. "a\r\n//x\n b" gives ["a", "b"]. The final line is handled when the loop
	 * reaches the last character without a newline.
	 */
	public static final String[] splitLines(String text) {
		if (null != text) {
			Vector vector = new Vector();
			int start = 0;
			for (int j = 0; j < text.length(); j++)
				if (text.charAt(j) == '\n') {
					String line;
					if (j != 0 && text.charAt(j - 1) == '\r')
						line = text.substring(start, j - 1).trim();
					else
						line = text.substring(start, j).trim();
					if (line != null && !line.equals("") && line.charAt(0) != '/')
						vector.addElement(line);
					start = j + 1;
				} else if (j == -1 + text.length()) {
					String lastLine;
					if (j != 0 && text.charAt(j - 1) == '\r')
						lastLine = text.substring(start, j - 1).trim();
					else
						lastLine = text.substring(start).trim();
					if (lastLine != null && !lastLine.equals("") && lastLine.charAt(0) != '/')
						vector.addElement(lastLine);
				}

			String lines[] = new String[vector.size()];
			vector.copyInto(lines);
			return lines;
		} else {
			return null;
		}
	}

	public static String getOsRelease() {
		String release = Build.VERSION.RELEASE;
		logDebug((new StringBuilder())
				.append("VERSION RELEASE = ").append(release).toString());
		return release;
	}

	/**
	 * Null or empty input gives "". A single character gets a "0" prefix, so "5" gives "05";
	 * longer values are unchanged.
	 */
	public static final String padLeadingZero(String value) {
		String padded = value;
		if (isEmpty(value))
			padded = "";
		else if (padded.length() == 1) {
			System.out.println((new StringBuilder()).append("0").append(padded)
					.toString());
			padded = (new StringBuilder()).append("0").append(padded).toString();
		}
		return padded;
	}

	public static String getModel() {
		String model = Build.MODEL;
		logDebug((new StringBuilder()).append("MODEL = ").append(model).toString());
		return model;
	}

	/**
	 * Cuts to two decimals without rounding: "12.345" gives "12.34". "12.3" is returned unchanged,
	 * because its length 4 is below dot index + 3 = 5.
	 */
	public static final String truncateToTwoDecimals(String amount) {
		int dotIndex = amount.indexOf(".");
		if (dotIndex != -1 && amount.length() >= 3 + dotIndex)
			amount = amount.substring(0, 2 + (dotIndex + 1));
		return amount;
	}

	/**
	 * Field 5 is DAY_OF_MONTH in the default time zone.
	 */
	public static int getToday() {
		return Calendar.getInstance().get(5);
	}

	public static final boolean isValidEmail(String email) {
		Pattern pattern = Pattern
				.compile(
						"^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$",
						2);
		Matcher matcher = pattern.matcher(((CharSequence) (email)));
		return matcher.matches();
	}

	/**
	 * Zero-based: January is 0.
	 */
	public static int getMonth() {
		return Calendar.getInstance(Locale.CHINESE).get(2);
	}

	/**
	 * Assumes the "yyyy-MM-dd HH:mm:ss" layout and returns the HH:mm slice at indexes 11 to 15.
	 */
	public static final String extractTime(String dateTime) {
		return dateTime.substring(11, 16);
	}

	public static int getYear() {
		return Calendar.getInstance().get(1);
	}

	/**
	 * Parses yyyy-MM-dd and falls back to the current date when parsing fails. DAY_OF_WEEK (field
	 * 7) runs from 1 for Sunday, so subtracting 1 indexes the array starting at "星期日".
	 */
	public static final String getWeekdayName(String dateText) {
		String weekdays[] = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		Date date = new Date();
		try {
			Date parsed = simpledateformat.parse(dateText);
			date = parsed;
		} catch (ParseException parseexception) {
			logDebug((new StringBuilder()).append("ParseException = ")
					.append(parseexception.toString()).toString());
		}
		calendar.setTime(date);
		int dayIndex = -1 + calendar.get(7);
		if (dayIndex < 0)
			dayIndex = 0;
		logDebug((new StringBuilder()).append("week = ").append(weekdays[dayIndex])
				.toString());
		return weekdays[dayIndex];
	}

	/**
	 * Keeps the first 6 and last 4 characters and replaces the rest with one '*' each, so 16
	 * characters gives 6 stars. The input needs at least 10 characters.
	 */
	public static final String maskMiddle(String account) {
		StringBuffer masked = new StringBuffer(account);
		String stars = "";
		for (int i = 0; i < -10 + masked.length(); i++)
			stars = (new StringBuilder()).append(stars).append("*").toString();

		masked.replace(6, masked.length() - 4, stars);
		return masked.toString();
	}

	/**
	 * Builds a string of today's year, one-based month and day with time "00:00" and parses it. A
	 * ParseException gives null.
	 */
	public static Date parseNowDate() {
		Object today = null;
		DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		try {
			StringBuilder yearPrefix = (new StringBuilder()).append(
					getYear()).append("-");
			Date date = dateformat.parse((new StringBuilder())
					.append(yearPrefix)
					.append(getMonth() + 1)
					.append("-")
					.append(getToday())
					.append(" 00")
					.append(":")
					.append("00")
					.toString());
			Date date1 = date;
			today = date1;
		} catch (ParseException parseexception) {
			parseexception.printStackTrace();
		}
		return (Date) (today);
	}

	/**
	 * Input that already contains '-' is returned as is; "20200105" gives "2020-01-05".
	 */
	public static final String toDashDate(String date) {
		if (date.indexOf('-') == -1) {
			String year = date.substring(0, 4);
			String month = date.substring(4, 6);
			String day = date.substring(6);
			date = (new StringBuilder()).append(year).append("-").append(month)
					.append("-").append(day).toString();
		}
		return date;
	}

	/**
	 * Returns true for a call within 800 ms of the last accepted click, and such calls do not move
	 * the timestamp. With calls at 0, 500 and 900 ms, the second is a double click and the third
	 * is accepted again. A zero gap, meaning the same millisecond, is not treated as a double
	 * click. The timestamp is shared by every caller in the app.
	 */
	public static boolean isDoubleClick() {
		boolean doubleClick = true;
		long now = System.currentTimeMillis();
		long elapsed = now - lastClickTime;
		if (0L < elapsed && elapsed < 800L)
			return doubleClick;
		else
			lastClickTime = now;
		doubleClick = false;
		return doubleClick;
	}

	/**
	 * Turns yyyyMMddHHmmss into "yyyy-MM-dd HH:mm:ss"; the seconds are whatever follows index 12.
	 */
	public static final String toDateTime(String timestamp) {
		String year = timestamp.substring(0, 4);
		String month = timestamp.substring(4, 6);
		String day = timestamp.substring(6, 8);
		String hour = timestamp.substring(8, 10);
		String minute = timestamp.substring(10, 12);
		String second = timestamp.substring(12);
		return (new StringBuilder()).append(year).append("-").append(month)
				.append("-").append(day).append(" ").append(hour).append(":")
				.append(minute).append(":").append(second).toString();
	}

	/**
	 * Formats with thousands separators and two decimals: "1234.5" gives "1,234.50". The pattern
	 * drops the integer zero, so 0.5 would print ".50"; input starting with "0" therefore gets the
	 * zero re-added, giving "0.50". Empty input gives null, and text that is not a number throws
	 * from BigDecimal.
	 */
	public static final String formatMoneyTwo(String amount) {
		if (!isEmpty(amount)) {
			BigDecimal bigdecimal = new BigDecimal(amount);
			DecimalFormat decimalformat = new DecimalFormat("#,###.00");
			if (amount.equals("0.00"))
				amount = "0.00";
			else if (amount.substring(0, 1).equals("0"))
				amount = (new StringBuilder()).append("0")
						.append(decimalformat.format(bigdecimal)).toString();
			else
				amount = decimalformat.format(bigdecimal);
		} else {
			amount = null;
		}
		return amount;
	}

	/**
	 * The same as `formatMoneyTwo` but without grouping: "1234.5" gives "1234.50".
	 */
	public static final String formatMoneyFour(String amount) {
		if (!isEmpty(amount)) {
			BigDecimal bigdecimal = new BigDecimal(amount);
			DecimalFormat decimalformat = new DecimalFormat("####.00");
			if (amount.equals("0.00"))
				amount = "0.00";
			else if (amount.substring(0, 1).equals("0"))
				amount = (new StringBuilder()).append("0")
						.append(decimalformat.format(bigdecimal)).toString();
			else
				amount = decimalformat.format(bigdecimal);
		} else {
			amount = null;
		}
		return amount;
	}

	/**
	 * Produces exactly the same output as `toDateTime`.
	 */
	public static final String toDateTimeFormatted(String timestamp) {
		String year = timestamp.substring(0, 4);
		String month = timestamp.substring(4, 6);
		String day = timestamp.substring(6, 8);
		String hour = timestamp.substring(8, 10);
		String minute = timestamp.substring(10, 12);
		String second = timestamp.substring(12);
		return (new StringBuilder()).append(year).append("-").append(month)
				.append("-").append(day).append(" ").append(hour).append(":")
				.append(minute).append(":").append(second).toString();
	}

	/**
	 * A leading '.' gets a "0" prefix, so ".5" gives "0.5". Results shorter than 3 characters get
	 * a trailing "0", so "1." gives "1.0". The input must be non-empty.
	 */
	public static String normalizeDecimal(String amount) {
		String normalized = amount;
		if (amount.charAt(0) == '.')
			normalized = (new StringBuilder()).append(0).append(normalized).toString();
		if (normalized.length() < 3)
			normalized = (new StringBuilder()).append(normalized).append("0").toString();
		return normalized;
	}

	/**
	 * Hashes the text's bytes in the platform default charset and writes 40 uppercase hex
	 * characters from `HEX_DIGITS`. Masking with 0xf0 before `>>> 4` keeps the index in 0–15 even
	 * for negative bytes.
	 */
	public static String sha1Hex(String text) {
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException nosuchalgorithmexception) {
			nosuchalgorithmexception.printStackTrace();
		}
		byte digest[] = messagedigest.digest(text.getBytes());
		char hex[] = new char[2 * digest.length];
		for (int i = 0; i < digest.length; i++) {
			byte value = digest[i];
			hex[i * 2] = HEX_DIGITS[(0xf0 & value) >>> 4];
			hex[1 + i * 2] = HEX_DIGITS[value & 0xf];
		}

		return new String(hex);
	}

	/**
	 * Checks only the dots: empty input, a leading '.' or more than one '.' are rejected. Other
	 * characters are not examined, so "12a" passes.
	 */
	public static boolean isValidDecimal(String amount) {
		boolean valid = false;
		if (!isEmpty(amount))
			if (amount.substring(0, 1).equals("."))
				valid = false;
			else if (amount.indexOf(".") != amount.lastIndexOf("."))
				valid = false;
			else
				valid = true;
		return valid;
	}

	/**
	 * Allows empty parts around '@' and the single dot, so "@." matches, while a domain with two
	 * dots does not.
	 */
	public boolean matchesEmailPattern(String email) {
		return email.matches("\\w{0,}\\@\\w{0,}\\.{1}\\w{0,}");
	}

	/**
	 * Keeps the first 4 and last 4 characters and stars the middle one for one: "1234567890123456"
	 * gives "1234********3456". The input needs at least 8 characters.
	 */
	public static final String maskCardNumber(String cardNumber) {
		StringBuffer masked = new StringBuffer(cardNumber);
		String stars = "";
		for (int i = 0; i < -8 + masked.length(); i++)
			stars = (new StringBuilder()).append(stars).append("*").toString();

		masked.replace(4, masked.length() - 4, stars);
		return masked.toString();
	}

	/**
	 * Accepts a positive amount of up to 12 integer digits with no leading zero and an optional
	 * 1–2 decimals, or "0." followed by a non-zero fraction of 1–2 digits. "0.05" and "0.5" pass;
	 * "0.00" and "01" fail.
	 */
	public static boolean isValidAmount(String amount) {
		return amount
				.matches("^([1-9]{1})([0-9]{0,11})$|^([1-9]{1})([0-9]{0,11})[\\.]{1}([0-9]{1,2})$|^([0]{1})[\\.]{1}([1-9]{1})([0-9]{0,1})|^([0]{1})[\\.]{1}([0-9]{1})([1-9]{1})$");
	}

	public final void launchGame() {
		(new Intent())
				.setComponent(new ComponentName(
						"com.droidnova.android.games.vortex",
						"com.droidnova.android.games.vortex..Vortex"));
	}

	/**
	 * Zero until assigned. It sets the image width in `fetchBitmap` and the width caps in
	 * `limitWidthQuarter` and `setHalfWidth`.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static android.app.AlertDialog.Builder alertBuilder;
	/**
	 * The one spinner that `dismissProgress` closes; each show method replaces it.
	 */
	static ProgressDialog progressDialog;
	public static String pendingMessage;
	public static final int REQUEST_CODE_LOGIN = 1234;
	public static final int REQUEST_CODE_RETRY = 10;
	/**
	 * The result code `logoutToLogin` sets on the finishing activity.
	 */
	public static final int RESULT_LOGOUT = 11;
	/**
	 * Assigned only by `showAlertDialog`.
	 */
	public static Dialog currentDialog;
	/**
	 * Set by `reportErrorMessage` and `saveServerMessage` just before `dialogHelper.showPending`.
	 */
	public static Context appContext;
	/**
	 * The label and code arrays are parallel: label i pairs with code i in the array that follows
	 * it.
	 */
	public static final String PERIOD_LABELS[] = { "三个月", "半年", "一年", "二年", "三年",
			"五年" };
	public static final String PERIOD_CODES[] = { "M3", "M6", "Y1", "Y2", "Y3",
			"Y5" };
	public static final String MONTH_LABELS[] = { "1月", "2月", "3月", "4月", "5月",
			"6月" };
	public static final String PERIOD_CODES_ALT[] = { "M3", "M6", "Y1", "Y2",
			"Y3", "Y5" };
	/**
	 * Paired by index with `TYPE_CODES`.
	 */
	public static final String BALANCE_TYPES[] = { "全额还款", "最低还款" };
	public static final String TYPE_CODES[] = { "T", "M" };
	/**
	 * Paired by index with `COMPANY_CODES`.
	 */
	public static final String COMPANY_NAMES[] = { "长沙供水公司", "衡阳供水公司" };
	public static final String COMPANY_CODES[] = { "073100", "073400" };
	/**
	 * Paired by index with `FLAG_VALUES`.
	 */
	public static final String NET_TYPES[] = { "城网", "农网" };
	public static final String FLAG_VALUES[] = { "0", "1" };
	/**
	 * Several dialog methods reset this flag to false before showing, and their button listeners
	 * work with the same flag.
	 */
	public static boolean dialogDismissed = false;
	private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * The epoch milliseconds of the last click `isDoubleClick` accepted. It starts at 0, so the
	 * first call is never a double click.
	 */
	private static long lastClickTime;
	private static OutputStreamWriter logWriter;
	private static String cachedText;
	/**
	 * These listeners are shared by every spinner that `showLoadingDialogWithListeners` and
	 * `showProgressDialog` create.
	 */
	static android.content.DialogInterface.OnCancelListener progressCancelListener = new CancelDialogListener();
	static android.content.DialogInterface.OnDismissListener progressDismissListener = new DialogDismissListener();
	public static DialogCallback nullCallback = new ErrorDialogShower();
	public static DialogHelper dialogHelper;
	public static TextWatcher inputWatcher = new InputTextWatcher();
	public static final int BASE_YEAR = 1900;
	public static final String DATE_PATTERN = "yyyyMMdd";
	/**
	 * Uppercase digits, so `sha1Hex` output is uppercase like `md5Upper`.
	 */
	public static final char HEX_DIGITS[] = "0123456789ABCDEF".toCharArray();

	static {
		// Static initializers run in text order, so `nullCallback` is already set when the helper
		// is built here.
		dialogHelper = new DialogHelper(nullCallback);
	}
}
