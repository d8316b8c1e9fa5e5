/*
 * Builds Android dialogs in code and wires verification-code buttons. createInputDialog lays a
 * message label and a caller-owned EditText side by side inside an AlertDialog. bindClickListener
 * attaches a VerifyCodeClickListener built from its arguments.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogUtil {
	
	public static Dialog createInputDialog(Context context, String title, String msg, EditText tv, String okBtnStr, DialogInterface.OnClickListener okBtnListener,
			String cancleBtnStr, DialogInterface.OnClickListener cancleBtnListener) {
		LinearLayout linearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(params);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setPadding(10, 10, 10, 10);
		
		TextView tvMsg = new TextView(context);
		tvMsg.setText(msg);
		tvMsg.setTextColor(Color.WHITE);
		tvMsg.setTextSize(20);
		linearLayout.addView(tvMsg);
		
		LinearLayout.LayoutParams lpEt = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpEt.setMargins(10, 0, 0, 0);
		
		// The EditText is added directly, so it must not already have a parent view, or Android
		// throws IllegalStateException. The caller keeps the reference to read the input.
		linearLayout.addView(tv, lpEt);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setView(linearLayout);
		// A button is added only when its listener is non-null, so a label passed with a null
		// listener is dropped and no button appears.
		if (okBtnListener != null) {
			builder.setPositiveButton(okBtnStr, okBtnListener);
		}
		if (cancleBtnListener != null) {
			builder.setNegativeButton(cancleBtnStr, cancleBtnListener);
		}
		// The dialog is created but not shown; the caller must call show().
		Dialog dialog = builder.create();
		return dialog;
	}

	public static final void bindClickListener(Activity activity, Button btnSend, int reg, String mobile, Context context) {
		btnSend.setOnClickListener(new VerifyCodeClickListener(context, mobile, activity, btnSend, reg));
	}
}
