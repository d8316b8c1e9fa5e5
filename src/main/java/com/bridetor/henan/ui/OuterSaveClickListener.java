/*
 * Runs the same validation as the same-bank payee form, plus a required bank. Only when all checks
 * pass does activity.submitGather send the payee; each failure shows one dialog and ends the tap.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Checks the new other-bank payee's account, name and bank, then saves it.
 */
class OuterSaveClickListener implements View.OnClickListener {

	final ActivityNewGatherOuter activity;

	OuterSaveClickListener(ActivityNewGatherOuter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String num = activity.gatherNumEdit.getText().toString();
		String name = activity.gatherNameEdit.getText().toString();
		String org = activity.orgText.getText().toString();
		// Checks run in this order and stop at the first failure, as on the transfer screen.
		if (Common.isEmpty(num)) {
			Common.showErrorDialog(activity.context, "提示", "请输入收款人账号");
			return;
		}
		if (Common.isEmpty(name)) {
			Common.showErrorDialog(activity.context, "提示", "请输入收款人名称");
			return;
		}
		// The bank is checked before the account length, so an empty bank is reported even when
		// the account number is also too short.
		if (Common.isEmpty(org)) {
			Common.showErrorDialog(activity.context, "提示", "请选择开户行");
			return;
		}
		// Counted in characters: 10 to 32 pass, so a 9-digit number fails.
		if ((num.length() < 10) || (num.length() > 32)) {
			Common.showErrorDialog(activity.context, "提示", "收款人账号应为10-32位");
			return;
		}
		try {
			// At most 120 GBK bytes: each Chinese character counts two, so 60 of them reach the
			// limit; if the encoding lookup throws, this check is skipped.
			if (name.getBytes("GBK").length > 120) {
				Common.showErrorDialog(activity.context, "提示", "收款人户名不能大于60个汉字或者120个字符");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.submitGather();
	}
}
