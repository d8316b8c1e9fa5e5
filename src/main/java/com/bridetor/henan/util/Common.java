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

public class Common {

	public Common() {
	}

	public static int bytesToInt(byte abyte0[]) {
		int i = abyte0[0] & 0xff | abyte0[1] << 8 & 0xff00
				| abyte0[2] << 16 & 0xff0000 | abyte0[3] << 24 & 0xff000000;
		return i;
	}

	public static Dialog createInputDialog(Context context, String s, String s1,
			EditText edittext, android.content.DialogInterface.OnClickListener onclicklistener,
			android.content.DialogInterface.OnClickListener onclicklistener1) {
		LinearLayout linearlayout = new LinearLayout(context);
		linearlayout
				.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
						-1, -2));
		linearlayout.setOrientation(0);
		linearlayout.setPadding(10, 10, 10, 10);
		TextView textview = new TextView(context);
		textview.setText(s1);
		textview.setTextColor(Color.WHITE);
		textview.setTextSize(20F);
		linearlayout.addView(textview);
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(
				-1, -2);
		layoutparams.setMargins(10, 0, 0, 0);
		linearlayout.addView(edittext, layoutparams);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		if (!isEmpty(s))
			builder.setTitle(s);
		builder.setView(linearlayout);
		if (onclicklistener != null)
			builder.setPositiveButton("确认", onclicklistener);
		if (onclicklistener1 != null)
			builder.setNegativeButton("返回", onclicklistener1);
		return builder.create();
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int i, int j) {
		if (bitmap.getWidth() != i || bitmap.getHeight() != j) {
			Matrix matrix = new Matrix();
			matrix.postScale((float) i / bitmap.getWidth(), (float) j / bitmap.getHeight());
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}
		return bitmap;
	}

	public static Bitmap fetchBitmap(String s, String s1) {
		Bitmap bitmap = null;
		try {
			StringBuffer stringbuffer = new StringBuffer();
			String as[] = s.split(",");
			System.out.println((new StringBuilder()).append("chuan[0]==>>>>>>>>>").append(as[0]).toString());
			bitmap = ImageDecoder.decode(AssetReader
					.encode(HttpConnector.encryptDes(stringbuffer.append(as[0]).append(",")
							.append(MyApplication.clientId).append(",")
							.append(AssetReader.encode(XmlUtil.DES_KEY)).append(",").append(as[1]).append(",")
							.append(s1).toString(), new byte[24] /* key placeholder */)),
					screenWidth * 4 / 5);
		} catch (Exception exception) {
		}
		return bitmap;
	}

	private static DatePicker findDatePicker(ViewGroup viewgroup) {
		if (viewgroup != null) {
			int i = viewgroup.getChildCount();
			for (int j = 0; j < i; j++) {
				View view = viewgroup.getChildAt(j);
				if (view instanceof DatePicker)
					return (DatePicker) view;
				if (view instanceof ViewGroup) {
					DatePicker datepicker = findDatePicker((ViewGroup) view);
					if (datepicker != null)
						return datepicker;
				}
			}

		}
		return null;
	}

	public static final String formatDate(int i, int j, int k) {
		String s = padTwoDigits(j + 1);
		String s1 = padTwoDigits(k);
		return (new StringBuffer()).append(String.valueOf(i)).append(s)
				.append(s1).toString();
	}

	public static String joinDate(String s, String s1, String s2) {
		String s3 = s1.length() != 1 ? s1 : (new StringBuilder()).append("0")
				.append(s1).toString();
		String s4 = s2.length() != 1 ? s2 : (new StringBuilder()).append("0")
				.append(s2).toString();
		return (new StringBuffer()).append(s).append(s3).append(s4).toString();
	}

	public static String formatDateWith(Date date, String s) {
		SimpleDateFormat simpledateformat = new SimpleDateFormat(s);
		return simpledateformat.format(date);
	}

	public static Date addMonths(Date date, int i) {
		java.util.Calendar calendar = newCalendar();
		calendar.setTime(date);
		calendar.add(2, i);
		return calendar.getTime();
	}

	public static void dismissProgress() {
		if (progressDialog != null) {
			// The reply is in. The listeners would run later, from the message queue, and cancel
			// the request that the reply's handler may have sent next.
			progressDialog.setOnCancelListener(null);
			progressDialog.setOnDismissListener(null);
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	public static final void hideTitleAndStatusBar(Activity activity) {
		activity.requestWindowFeature(1);
		Window window = activity.getWindow();
		window.setFlags(1024, 1024);
	}

	public static final void installApk(Activity activity, String s) {
		try {
			String s1 = (new StringBuilder()).append(Environment
					.getExternalStorageDirectory().getPath()).append(s).toString();
			logDebug((new StringBuilder()).append("apk path = ").append(s1)
					.toString());
			File file = new File(s1);
			Intent intent = new Intent();
			intent.addFlags(0x10000000);
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			activity.startActivity(intent);
		} catch (Exception exception) {
			logDebug((new StringBuilder()).append("installAPK Exception = ")
					.append(exception.toString()).toString());
		}
	}

	public static void showLoadingDialog(Context context) {
		HttpConnector.enabled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(0);
		progressDialog.setTitle("请稍候");
		progressDialog.setMessage("读取中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public static void showDatePicker(Context context,
			android.app.DatePickerDialog.OnDateSetListener ondatesetlistener, boolean flag,
			boolean flag1) {
		Calendar calendar = Calendar.getInstance();
		MonthPickerDialog monthpickerdialog = new MonthPickerDialog(context,
				ondatesetlistener, calendar.get(1), calendar.get(2),
				calendar.get(5), flag);
		if (flag)
			monthpickerdialog.setTitle("选择日期");
		else
			monthpickerdialog.setTitle("选择年份");
		monthpickerdialog.show();
		findDatePicker((ViewGroup) monthpickerdialog
				.getWindow().getDecorView());
	}

	public static void setClickAction(Context context, TextView textview,
			boolean flag, boolean flag1) {
		textview.setOnClickListener(new DatePickerClickListener(context,
				flag, flag1, textview));
	}

	public static void showConfirmDialog(Context context, String s,
			ConfirmCallback callback) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(s)
				.setCancelable(true)
				.setPositiveButton("确定", new ConfirmDialogListener(callback)).show();
	}

	public static void showConfirmDialogCancelable(Context context, String s,
			ConfirmCallback callback, boolean flag) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(s)
				.setCancelable(flag)
				.setPositiveButton("确定", new ConfirmDialogCancelListener(callback)).show();
	}

	public static void showErrorDialog(Context context, String s, String s1) {
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle(s)
				.setMessage(s1)
				.setCancelable(false)
				.setNegativeButton("返回", new CancelAndResetFlagListener()).show();
	}

	public static void showSessionDialog(Context context, String s, String s1,
			String s2) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		if (s.equals("401")) {
			alertBuilder
					.setTitle(s1)
					.setMessage("尊敬的用户，由于您长时间未操作，需要重新登录！")
					.setCancelable(true)
					.setPositiveButton("重新登录", new ClearDialogListener()).show();
		} else {
			alertBuilder.setTitle(s1).setMessage(s2).setCancelable(true)
					.setNegativeButton("返回", new CancelAndResetFlagListener()).show();
		}
	}

	public static void showAlertDialog(Context context, String s, String s1,
			boolean flag) {
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle(s)
				.setMessage(s1)
				.setCancelable(true)
				.setNegativeButton("返回", new ActivityFinishListener(context));
		if (flag)
			alertBuilder.setOnKeyListener(new ActivityFinishKeyListener(context));
		currentDialog = alertBuilder.show();
	}

	public static final void showToast(Context context, String s, boolean flag) {
		Toast toast;
		if (flag)
			toast = Toast.makeText(context, s, 1);
		else
			toast = Toast.makeText(context, s, 0);
		toast.show();
	}

	public static void attachFocusHandler(EditText edittext) {
		edittext.setOnFocusChangeListener(new AmountFormatFocusListener(edittext));
	}

	public static void fixListViewHeight(ListView listview) {
		ListAdapter listadapter = listview.getAdapter();
		int i = 0;
		if (listadapter != null) {
			int j = listadapter.getCount();
			for (int k = 0; k < j; k++) {
				View view = listadapter.getView(k, null, listview);
				view.measure(0, 0);
				i += view.getMeasuredHeight();
			}

			android.view.ViewGroup.LayoutParams layoutparams = listview.getLayoutParams();
			layoutparams.height = i
					+ listview.getDividerHeight()
					* (-1 + listadapter.getCount());
			listview.setLayoutParams(layoutparams);
		}
	}

	public static void limitWidthQuarter(TextView textview) {
		textview.setMaxWidth(screenWidth / 4);
	}

	public static void startActivityOf(Class class1, Context context) {
		Intent intent = new Intent(context, class1);
		context.startActivity(intent);
	}

	public static final void logDebug(String s) {
		if (AppConfig.environment != 2)
			Logger.log("Test", s);
	}

	public static final void callPhone(String s, Activity activity) {
		String s1 = (new StringBuilder()).append("tel:").append(s).toString();
		Intent intent = new Intent("android.intent.action.CALL", Uri
				.parse(s1));
		activity.startActivity(intent);
	}

	public static void showDialogWithTitle(String s, Context context, String s1,
			ConfirmCallback callback) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle(s)
				.setMessage(s1)
				.setCancelable(true)
				.setPositiveButton("确定", new ConfirmDialogCloseListener(callback)).show();
	}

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

	public static boolean hasRepeatedChars(String s, int i) {
		if (isEmpty(s) || i <= 1 || s.length() < i) {
			return false;
		} else {
			String s1 = (new StringBuilder()).append("(.)(\\1){").append(i - 1)
					.append("}").toString();
			Pattern pattern = Pattern.compile(s1);
			Matcher matcher = pattern.matcher(s);
			return matcher.find();
		}
	}

	public static final boolean isAfter(Date date, Date date1) {
		return date.getTime() > date1.getTime();
	}

	public static byte[] intToBytes(int i) {
		byte abyte0[] = new byte[4];
		abyte0[0] = (byte) (i & 0xff);
		abyte0[1] = (byte) ((0xff00 & i) >> 8);
		abyte0[2] = (byte) ((0xff0000 & i) >> 16);
		abyte0[3] = (byte) ((0xff000000 & i) >> 24);
		return abyte0;
	}

	public static byte[] readAssetBytes(Context context, String s) {
		byte abyte1[];
		abyte1 = null;
		byte abyte0[] = new byte[256];
		AssetManager assetmanager = context.getAssets();
		try {
			InputStream inputstream = assetmanager.open(s);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			int i;
			while ((i = inputstream.read(abyte0)) > 0) {
				bytearrayoutputstream.write(abyte0, 0, i);
			}
			abyte1 = bytearrayoutputstream.toByteArray();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return abyte1;
	}

	public static int[] calcDateRange(int i, int j, int k, int l) {
		int ai[] = new int[3];
		int ai1[] = new int[2];
		if (l == 1) {
			int ai4[] = previousMonth(getYear(), getMonth());
			ai1 = ai4;
		} else if (l == 3) {
			int ai3[] = quarterStart(i, j);
			ai1 = ai3;
		} else if (l == 6) {
			int ai2[] = halfYearStart(i, j);
			ai1 = ai2;
		}
		int i1;
		if (String.valueOf(ai1[0]).endsWith("00") && ai1[0] % 400 == 0)
			i1 = 1;
		else
			i1 = 0;
		int j1 = String.valueOf(ai1[0]).endsWith("00") && ai1[0] % 4 == 0 ? 1
				: 0;
		if (ai1[1] == 1 && ai1[0] % 4 != 0 && (k == 30 || k == 31)
				|| ai1[1] == 1 && (i1 != 0 || j1 != 0)) {
			ai[1] = 1 + ai1[1];
			ai[2] = 1;
		} else if ((ai1[1] == 3 || ai1[1] == 5 || ai1[1] == 8 || ai1[1] == 10)
				&& k == 31) {
			ai[1] = 1 + ai1[1];
			ai[2] = 1;
		} else {
			ai[1] = ai1[1];
			ai[2] = k;
		}
		ai[0] = ai1[0];
		return ai;
	}

	public static String[] buildNumberRange(int i, int j) {
		if (j > i) {
			String as[] = new String[1 + (j - i)];
			for (int k = 0; k < as.length; k++) {
				int l = i + k;
				as[k] = String.valueOf(l);
				if (l < 10)
					as[k] = (new StringBuilder()).append("0").append(as[k])
							.toString();
			}

			return as;
		} else {
			return null;
		}
	}

	public static final String[] splitTrim(String s, char c) {
		if (null != s) {
			Vector vector = new Vector();
			int i = 0;
			for (int j = 0; j < s.length(); j++) {
				if (s.charAt(j) == c) {
					String s1 = s.substring(i, j).trim();
					vector.addElement(s1);
					i = j + 1;
				} else if (j == -1 + s.length()) {
					String s2 = s.substring(i).trim();
					vector.addElement(s2);
					break;
				}
			}

			String as[] = new String[vector.size()];
			vector.copyInto(as);
			return as;
		} else {
			return null;
		}
	}

	public static final String padTwoDigits(int i) {
		String s = i <= 9 ? (new StringBuilder()).append("0").append(i)
				.toString() : String.valueOf(i);
		return s;
	}

	public static final String formatDateDash(int i, int j, int k) {
		String s = padTwoDigits(j + 1);
		String s1 = padTwoDigits(k);
		return (new StringBuffer()).append(s).append("-").append(s1)
				.append("-").append(String.valueOf(i)).toString();
	}

	public static String readAssetText(Context context, String s) {
		String s1 = null;
		byte abyte0[] = new byte[256];
		AssetManager assetmanager = context.getAssets();
		try {
			InputStream inputstream = assetmanager.open(s);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			int i;
			while ((i = inputstream.read(abyte0)) > 0) {
				bytearrayoutputstream.write(abyte0, 0, i);
			}
			byte abyte1[] = bytearrayoutputstream.toByteArray();
			String s2 = new String(abyte1, "UTF-8");
			s1 = s2.replaceAll("\r", "");
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return s1;
	}

	public static final String formatChineseDate(String s) {
		String s1 = s.substring(0, 4);
		String s2 = s.substring(4, 6);
		String s3 = s.substring(6);
		return (new StringBuilder()).append(s1).append("年").append(s2)
				.append("月").append(s3).append("日").toString();
	}

	public static String replaceAllOccurrences(String s, String s1, String s2) {
		int i = s1.length();
		StringBuffer stringbuffer = new StringBuffer();
		int j = s.indexOf(s1);
		if (j == -1) {
			stringbuffer.append(s);
		} else {
			String s3 = s.substring(0, j);
			stringbuffer.append(s3);
		}
		while (j != -1) {
			stringbuffer.append(s2);
			int k = s.indexOf(s1, j + i);
			if (k == -1) {
				String s4 = s.substring(j + i);
				stringbuffer.append(s4);
				j = k;
			} else {
				String s5 = s.substring(j + i, k);
				stringbuffer.append(s5);
				j = k;
			}
		}
		return stringbuffer.toString();
	}

	public static Date addYears(Date date, int i) {
		Calendar calendar = newCalendar();
		calendar.setTime(date);
		calendar.add(1, i);
		return calendar.getTime();
	}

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

	public static final void keepScreenOn(Activity activity) {
		Window window = activity.getWindow();
		window.setFlags(128, 128);
	}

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

	public static void showConfirmCancelDialog(Context context, String s,
			ConfirmCallback callback) {
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder
				.setTitle("提示")
				.setMessage(s)
				.setCancelable(true)
				.setPositiveButton("确定 ", new ConfirmDialogNoCancelListener(callback))
				.setNegativeButton("取消", new SimpleCancelListener()).show();
	}

	public static void reportErrorMessage(Context context, String s, String s1) {
		appContext = context;
		String s2 = StringLookup.lookup(s1);
		if (s2 == null)
			s2 = (new StringBuilder()).append("未知错误：").append(s1).toString();
		StringLookup.cachedValue = s2;
		dialogHelper.showPending();
	}

	public static void setHalfWidth(EditText edittext) {
		edittext.setMaxWidth(screenWidth / 3);
	}

	public static boolean hasSequentialDigits(String s, int i) {
		char ac[] = s.toCharArray();
		int ai[] = new int[ac.length];
		for (int j = 0; j < ai.length; j++)
			try {
				ai[j] = Integer.parseInt(String.valueOf(ac[j]));
			} catch (Exception exception) {
				ai[j] = ac[j];
			}

		int k = 1;
		int l = 10000;
		for (int i1 = 0; i1 < ai.length; i1++)
			if (i1 + 1 != ai.length) {
				int j1 = ai[i1] - ai[i1 + 1];
				if (l == j1) {
					k++;
					if (k >= i - 1)
						return true;
				} else {
					k = 1;
					l = j1;
				}
			}

		return false;
	}

	public static final int[] previousMonth(int i, int j) {
		int ai[] = new int[2];
		if (j - 1 < 0) {
			ai[0] = i - 1;
			ai[1] = 11;
		} else {
			ai[0] = i;
			ai[1] = j - 1;
		}
		return ai;
	}

	public static InputStream openAsset(Context context, String s) {
		InputStream inputstream = null;
		AssetManager assetmanager = context.getAssets();
		try {
			inputstream = assetmanager.open(s);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		return inputstream;
	}

	public static String randomDigits(int i) {
		StringBuffer stringbuffer = new StringBuffer(i);
		for (int j = 0; j < i; j++)
			stringbuffer.append(randomInt(0, 10));

		return stringbuffer.toString();
	}

	public static String md5Upper(String s) {
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
			messagedigest.reset();
			messagedigest.update(s.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException nosuchalgorithmexception) {
			nosuchalgorithmexception.printStackTrace();
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			unsupportedencodingexception.printStackTrace();
		}
		byte abyte0[] = messagedigest.digest();
		StringBuffer stringbuffer = new StringBuffer();
		for (int i = 0; i < abyte0.length; i++)
			if (Integer.toHexString(255 & abyte0[i]).length() == 1)
				stringbuffer.append("0").append(
						Integer.toHexString(255 & abyte0[i]));
			else
				stringbuffer.append(Integer.toHexString(255 & abyte0[i]));

		return stringbuffer.toString().toUpperCase();
	}

	public static java.util.Calendar newCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.setFirstDayOfWeek(2);
		return calendar;
	}

	public static Date daysBefore(String s, int i) throws ParseException {
		SimpleDateFormat simpledateformat = new SimpleDateFormat("MM-dd-yyyy");
		java.util.Date date = simpledateformat.parse(s);
		java.util.Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(6, calendar.get(6) - i);
		return calendar.getTime();
	}

	public static Date addDays(Date date, int i) {
		Calendar calendar = newCalendar();
		calendar.setTime(date);
		calendar.add(5, i);
		return calendar.getTime();
	}

	public static final void exitToHome(Activity activity) {
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		intent.setFlags(0x10000000);
		activity.startActivity(intent);
		System.exit(-1);
	}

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

	public static void saveServerMessage(Context context, String s, String s1) {
		dialogDismissed = false;
		StringLookup.cachedValue = s1;
		appContext = context;
		dialogHelper.showPending();
	}

	public static final int[] quarterStart(int i, int j) {
		int ai[] = new int[2];
		if (j - 3 < 0) {
			ai[0] = i - 1;
			ai[1] = 12 + (j - 3);
		} else {
			ai[0] = i;
			ai[1] = j - 3;
		}
		return ai;
	}

	public static int[] calcDateByType(int i, int j, int k) {
		int ai[] = new int[3];
		int ai1[] = new int[2];
		if (k == 1) {
			int ai4[] = previousMonth(getYear(), getMonth());
			ai1 = ai4;
		} else if (k == 3) {
			int ai3[] = quarterStart(getYear(), getMonth());
			ai1 = ai3;
		}
		int i1;
		if (String.valueOf(ai1[0]).endsWith("00") && ai1[0] % 400 == 0)
			i1 = 1;
		else
			i1 = 0;
		int j1 = String.valueOf(ai1[0]).endsWith("00") && ai1[0] % 4 == 0 ? 1
				: 0;
		if (ai1[1] == 1 && ai1[0] % 4 != 0 && (j == 30 || j == 31)
				|| ai1[1] == 1 && (i1 != 0 || j1 != 0)) {
			ai[1] = 1 + ai1[1];
			ai[2] = 1;
		} else if ((ai1[1] == 3 || ai1[1] == 5 || ai1[1] == 8 || ai1[1] == 10)
				&& j == 31) {
			ai[1] = 1 + ai1[1];
			ai[2] = 1;
		} else {
			ai[1] = ai1[1];
			ai[2] = j;
		}
		ai[0] = ai1[0];
		return ai;
	}

	public static String getDeviceId(Context context) {
		TelephonyManager telephonymanager = (TelephonyManager) ((Context) context)
				.getSystemService("phone");
		String s = telephonymanager.getDeviceId();
		telephonymanager.getLine1Number();
		telephonymanager.getSimSerialNumber();
		telephonymanager.getSubscriberId();
		return s;
	}

	public static void showMessage(Context context, String s) {
		showAlertDialog(context, "提示", s, false);
	}

	public static final byte[] readFileBytes(String s) {
		byte abyte1[] = null;
		File file = new File(s);
		byte abyte0[] = new byte[256];
		try {
			FileInputStream fileinputstream = new FileInputStream(file);
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			int i;
			while ((i = fileinputstream.read(abyte0)) > 0) {
				bytearrayoutputstream.write(abyte0, 0, i);
			}
			abyte1 = bytearrayoutputstream.toByteArray();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return abyte1;
	}

	public static int[] calcMonthDays(int i) {
		int ai[] = new int[3];
		int ai1[] = previousMonth(getYear(), getMonth());
		if (i - 7 <= 0) {
			logDebug((new StringBuilder()).append("Common.getMonth = ").append(
					getMonth()).toString());
			logDebug((new StringBuilder()).append("Common.yearMon = ").append(
					ai1[1]).toString());
			if (String.valueOf(ai1[0]).endsWith("00") && ai1[0] % 400 == 0 || !String.valueOf(ai1[0]).endsWith("00") && ai1[0] % 4 == 0) {
				if (ai1[1] == 1)
					ai[1] = (29 + getToday()) - 7;
			} else if (ai1[1] == 1)
				ai[1] = (28 + getToday()) - 7;
			if (ai1[1] == 3 || ai1[1] == 5 || ai1[1] == 8 || ai1[1] == 10)
				ai[1] = (30 + getToday()) - 7;
			else if (ai1[1] != 1)
				ai[1] = (31 + getToday()) - 7;
			ai[0] = ai1[1];
			ai[2] = ai1[0];
		} else {
			ai[0] = getMonth();
			ai[1] = i - 7;
			ai[2] = ai1[0];
		}
		return ai;
	}

	public static final int[] halfYearStart(int i, int j) {
		int ai[] = new int[2];
		if (j - 6 < 0) {
			ai[0] = i - 1;
			ai[1] = 12 + (j - 6);
		} else {
			ai[0] = i;
			ai[1] = j - 6;
		}
		return ai;
	}

	public static String getSubscriberId(Context context) {
		TelephonyManager telephonymanager = (TelephonyManager) ((Context) context)
				.getSystemService("phone");
		telephonymanager.getDeviceId();
		telephonymanager.getLine1Number();
		telephonymanager.getSimSerialNumber();
		return telephonymanager.getSubscriberId();
	}

	public static void showOkDialog(Context context, String s) {
		dialogDismissed = false;
		alertBuilder = new android.app.AlertDialog.Builder(context);
		alertBuilder.setTitle("提示").setMessage(s).setCancelable(true)
				.setNegativeButton("确定", new PlainCancelListener()).show();
	}

	public static final boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals("mounted");
	}

	public static boolean isEmpty(String s) {
		return s == null || "".equals(s);
	}

	public static final int[] nextMonth(int i, int j) {
		int ai[] = new int[2];
		if (1 + j > 11) {
			ai[0] = 1 + i;
			ai[1] = 0;
		} else {
			ai[0] = i;
			ai[1] = j + 1;
		}
		return ai;
	}

	public static final int randomInt(int i, int j) {
		SecureRandom random = new SecureRandom();
		int k = (random.nextInt() >>> 1) % j;
		return i + k;
	}

	public static String getSdkVersion() {
		String s = Build.VERSION.SDK;
		logDebug((new StringBuilder()).append("SDK Levle = ").append(s)
				.toString());
		return s;
	}

	public static String getMetaData(Context context, String s) {
		String s1 = null;
		PackageManager packagemanager = context.getPackageManager();
		try {
			ApplicationInfo applicationinfo = packagemanager
					.getApplicationInfo(context.getPackageName(), 128);
			Bundle bundle = applicationinfo.metaData;
			if (null == bundle)
				return s1;
			Object obj = bundle.get(s);
			if (obj != null)
				s1 = obj.toString();
		} catch (Exception exception) {
		}
		return s1;
	}

	public static final String[] splitLines(String s) {
		if (null != s) {
			Vector vector = new Vector();
			int i = 0;
			for (int j = 0; j < s.length(); j++)
				if (s.charAt(j) == '\n') {
					String s2;
					if (j != 0 && s.charAt(j - 1) == '\r')
						s2 = s.substring(i, j - 1).trim();
					else
						s2 = s.substring(i, j).trim();
					if (s2 != null && !s2.equals("") && s2.charAt(0) != '/')
						vector.addElement(s2);
					i = j + 1;
				} else if (j == -1 + s.length()) {
					String s1;
					if (j != 0 && s.charAt(j - 1) == '\r')
						s1 = s.substring(i, j - 1).trim();
					else
						s1 = s.substring(i).trim();
					if (s1 != null && !s1.equals("") && s1.charAt(0) != '/')
						vector.addElement(s1);
				}

			String as[] = new String[vector.size()];
			vector.copyInto(as);
			return as;
		} else {
			return null;
		}
	}

	public static String getOsRelease() {
		String s = Build.VERSION.RELEASE;
		logDebug((new StringBuilder())
				.append("VERSION RELEASE = ").append(s).toString());
		return s;
	}

	public static final String padLeadingZero(String s) {
		String s1 = s;
		if (isEmpty(s))
			s1 = "";
		else if (s1.length() == 1) {
			System.out.println((new StringBuilder()).append("0").append(s1)
					.toString());
			s1 = (new StringBuilder()).append("0").append(s1).toString();
		}
		return s1;
	}

	public static String getModel() {
		String s = Build.MODEL;
		logDebug((new StringBuilder()).append("MODEL = ").append(s).toString());
		return s;
	}

	public static final String truncateToTwoDecimals(String s) {
		int i = s.indexOf(".");
		if (i != -1 && s.length() >= 3 + i)
			s = s.substring(0, 2 + (i + 1));
		return s;
	}

	public static int getToday() {
		return Calendar.getInstance().get(5);
	}

	public static final boolean isValidEmail(String s) {
		Pattern pattern = Pattern
				.compile(
						"^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$",
						2);
		Matcher matcher = pattern.matcher(((CharSequence) (s)));
		return matcher.matches();
	}

	public static int getMonth() {
		return Calendar.getInstance(Locale.CHINESE).get(2);
	}

	public static final String extractTime(String s) {
		return s.substring(11, 16);
	}

	public static int getYear() {
		return Calendar.getInstance().get(1);
	}

	public static final String getWeekdayName(String s) {
		String as[] = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		Date date = new Date();
		try {
			Date date1 = simpledateformat.parse(s);
			date = date1;
		} catch (ParseException parseexception) {
			logDebug((new StringBuilder()).append("ParseException = ")
					.append(parseexception.toString()).toString());
		}
		calendar.setTime(date);
		int i = -1 + calendar.get(7);
		if (i < 0)
			i = 0;
		logDebug((new StringBuilder()).append("week = ").append(as[i])
				.toString());
		return as[i];
	}

	public static final String maskMiddle(String s) {
		StringBuffer stringbuffer = new StringBuffer(s);
		String s1 = "";
		for (int i = 0; i < -10 + stringbuffer.length(); i++)
			s1 = (new StringBuilder()).append(s1).append("*").toString();

		stringbuffer.replace(6, stringbuffer.length() - 4, s1);
		return stringbuffer.toString();
	}

	public static Date parseNowDate() {
		Object obj = null;
		DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		try {
			StringBuilder stringbuilder = (new StringBuilder()).append(
					getYear()).append("-");
			Date date = dateformat.parse((new StringBuilder())
					.append(stringbuilder)
					.append(getMonth() + 1)
					.append("-")
					.append(getToday())
					.append(" 00")
					.append(":")
					.append("00")
					.toString());
			Date date1 = date;
			obj = date1;
		} catch (ParseException parseexception) {
			parseexception.printStackTrace();
		}
		return (Date) (obj);
	}

	public static final String toDashDate(String s) {
		if (s.indexOf('-') == -1) {
			String s1 = s.substring(0, 4);
			String s2 = s.substring(4, 6);
			String s3 = s.substring(6);
			s = (new StringBuilder()).append(s1).append("-").append(s2)
					.append("-").append(s3).toString();
		}
		return s;
	}

	public static boolean isDoubleClick() {
		boolean flag = true;
		long l = System.currentTimeMillis();
		long l1 = l - lastClickTime;
		if (0L < l1 && l1 < 800L)
			return flag;
		else
			lastClickTime = l;
		flag = false;
		return flag;
	}

	public static final String toDateTime(String s) {
		String s1 = s.substring(0, 4);
		String s2 = s.substring(4, 6);
		String s3 = s.substring(6, 8);
		String s4 = s.substring(8, 10);
		String s5 = s.substring(10, 12);
		String s6 = s.substring(12);
		return (new StringBuilder()).append(s1).append("-").append(s2)
				.append("-").append(s3).append(" ").append(s4).append(":")
				.append(s5).append(":").append(s6).toString();
	}

	public static final String formatMoneyTwo(String s) {
		if (!isEmpty(s)) {
			BigDecimal bigdecimal = new BigDecimal(s);
			DecimalFormat decimalformat = new DecimalFormat("#,###.00");
			if (s.equals("0.00"))
				s = "0.00";
			else if (s.substring(0, 1).equals("0"))
				s = (new StringBuilder()).append("0")
						.append(decimalformat.format(bigdecimal)).toString();
			else
				s = decimalformat.format(bigdecimal);
		} else {
			s = null;
		}
		return s;
	}

	public static final String formatMoneyFour(String s) {
		if (!isEmpty(s)) {
			BigDecimal bigdecimal = new BigDecimal(s);
			DecimalFormat decimalformat = new DecimalFormat("####.00");
			if (s.equals("0.00"))
				s = "0.00";
			else if (s.substring(0, 1).equals("0"))
				s = (new StringBuilder()).append("0")
						.append(decimalformat.format(bigdecimal)).toString();
			else
				s = decimalformat.format(bigdecimal);
		} else {
			s = null;
		}
		return s;
	}

	public static final String toDateTimeFormatted(String s) {
		String s1 = s.substring(0, 4);
		String s2 = s.substring(4, 6);
		String s3 = s.substring(6, 8);
		String s4 = s.substring(8, 10);
		String s5 = s.substring(10, 12);
		String s6 = s.substring(12);
		return (new StringBuilder()).append(s1).append("-").append(s2)
				.append("-").append(s3).append(" ").append(s4).append(":")
				.append(s5).append(":").append(s6).toString();
	}

	public static String normalizeDecimal(String s) {
		String s1 = s;
		if (s.charAt(0) == '.')
			s1 = (new StringBuilder()).append(0).append(s1).toString();
		if (s1.length() < 3)
			s1 = (new StringBuilder()).append(s1).append("0").toString();
		return s1;
	}

	public static String sha1Hex(String s) {
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException nosuchalgorithmexception) {
			nosuchalgorithmexception.printStackTrace();
		}
		byte abyte0[] = messagedigest.digest(s.getBytes());
		char ac[] = new char[2 * abyte0.length];
		for (int i = 0; i < abyte0.length; i++) {
			byte byte0 = abyte0[i];
			ac[i * 2] = HEX_DIGITS[(0xf0 & byte0) >>> 4];
			ac[1 + i * 2] = HEX_DIGITS[byte0 & 0xf];
		}

		return new String(ac);
	}

	public static boolean isValidDecimal(String s) {
		boolean flag = false;
		if (!isEmpty(s))
			if (s.substring(0, 1).equals("."))
				flag = false;
			else if (s.indexOf(".") != s.lastIndexOf("."))
				flag = false;
			else
				flag = true;
		return flag;
	}

	public boolean matchesEmailPattern(String s) {
		return s.matches("\\w{0,}\\@\\w{0,}\\.{1}\\w{0,}");
	}

	public static final String maskCardNumber(String s) {
		StringBuffer stringbuffer = new StringBuffer(s);
		String s1 = "";
		for (int i = 0; i < -8 + stringbuffer.length(); i++)
			s1 = (new StringBuilder()).append(s1).append("*").toString();

		stringbuffer.replace(4, stringbuffer.length() - 4, s1);
		return stringbuffer.toString();
	}

	public static boolean isValidAmount(String s) {
		return s
				.matches("^([1-9]{1})([0-9]{0,11})$|^([1-9]{1})([0-9]{0,11})[\\.]{1}([0-9]{1,2})$|^([0]{1})[\\.]{1}([1-9]{1})([0-9]{0,1})|^([0]{1})[\\.]{1}([0-9]{1})([1-9]{1})$");
	}

	public final void launchGame() {
		(new Intent())
				.setComponent(new ComponentName(
						"com.droidnova.android.games.vortex",
						"com.droidnova.android.games.vortex..Vortex"));
	}

	public static int screenWidth;
	public static int screenHeight;
	public static android.app.AlertDialog.Builder alertBuilder;
	static ProgressDialog progressDialog;
	public static String pendingMessage;
	public static final int REQUEST_CODE_LOGIN = 1234;
	public static final int REQUEST_CODE_RETRY = 10;
	public static final int RESULT_LOGOUT = 11;
	public static Dialog currentDialog;
	public static Context appContext;
	public static final String PERIOD_LABELS[] = { "三个月", "半年", "一年", "二年", "三年",
			"五年" };
	public static final String PERIOD_CODES[] = { "M3", "M6", "Y1", "Y2", "Y3",
			"Y5" };
	public static final String MONTH_LABELS[] = { "1月", "2月", "3月", "4月", "5月",
			"6月" };
	public static final String PERIOD_CODES_ALT[] = { "M3", "M6", "Y1", "Y2",
			"Y3", "Y5" };
	public static final String BALANCE_TYPES[] = { "全额还款", "最低还款" };
	public static final String TYPE_CODES[] = { "T", "M" };
	public static final String COMPANY_NAMES[] = { "长沙供水公司", "衡阳供水公司" };
	public static final String COMPANY_CODES[] = { "073100", "073400" };
	public static final String NET_TYPES[] = { "城网", "农网" };
	public static final String FLAG_VALUES[] = { "0", "1" };
	public static boolean dialogDismissed = false;
	private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static long lastClickTime;
	private static OutputStreamWriter logWriter;
	private static String cachedText;
	static android.content.DialogInterface.OnCancelListener progressCancelListener = new CancelDialogListener();
	static android.content.DialogInterface.OnDismissListener progressDismissListener = new DialogDismissListener();
	public static DialogCallback nullCallback = new ErrorDialogShower();
	public static DialogHelper dialogHelper;
	public static TextWatcher inputWatcher = new InputTextWatcher();
	public static final int BASE_YEAR = 1900;
	public static final String DATE_PATTERN = "yyyyMMdd";
	public static final char HEX_DIGITS[] = "0123456789ABCDEF".toCharArray();

	static {
		dialogHelper = new DialogHelper(nullCallback);
	}
}
