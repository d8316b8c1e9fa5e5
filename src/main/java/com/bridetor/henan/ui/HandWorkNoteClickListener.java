/*
 * Checks the typed note and returns it to the caller with result code 14 under key hand_work_PS;
 * an empty or too-long note gets an error dialog and the page stays open.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

import java.io.UnsupportedEncodingException;

/**
 * 校验附言（GBK 编码不超过 20 字节）后返回给上一页面
 */
class HandWorkNoteClickListener implements View.OnClickListener {

	final ActivityHandWork handWorkActivity;

	HandWorkNoteClickListener(ActivityHandWork handWorkActivity) {
		this.handWorkActivity = handWorkActivity;
	}

	@Override
	public void onClick(View v) {
		if(Common.isDoubleClick()){
			return;
		}
		String note = handWorkActivity.input.getText().toString();
		if (Common.isEmpty(note)) {
			Common.showErrorDialog(handWorkActivity.context, "提示", "输入内容不能为空");
		} else {
			try {
				// GBK encodes each Chinese character in two bytes and each ASCII character in one.
				// Ten Chinese characters give 20 bytes and pass, eleven give 22 and are rejected,
				// and "abc" gives 3.
				int length = note.getBytes("GBK").length;
				if(length > 20){
					Common.showErrorDialog(handWorkActivity.context, "提示", "长度不能大于十个汉字或者20个字符");
					return;
				}else{

					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("hand_work_PS", handWorkActivity.input.getText().toString());
					intent.putExtras(bundle);
					handWorkActivity.setResult(14, intent);
					handWorkActivity.finish();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

}
