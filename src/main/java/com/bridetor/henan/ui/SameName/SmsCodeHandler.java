/*
 * Handles the reply to sendTransfer on the confirm screen. On success it shows a toast, stores the
 * returned sequence number in seqNb for the later confirmation, and shows the returned fee. Any
 * other code goes to the session dialog.
 */
package com.bridetor.henan.ui.SameName;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.response.ResponseTransferInner;
import com.bridetor.henan.util.Common;

/**
 *   同名账户确认 获取短信验证码的结果
 */
class SmsCodeHandler implements QuotaListener{

	final ActivitySameNameConfirm activity;	
	
	SmsCodeHandler(ActivitySameNameConfirm act){
		activity = act;
	}
	
	@Override
	public void onReceive(ResponseTransferInner inner) {
		Common.dismissProgress();

		if (inner.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// 显示获取短信验证码成功
			Common.showToast(activity.context, "短信验证码获取成功", true);
			// 将返回的信息填充到界面
			activity.seqNb = inner.seqNo;
			// The fee is set unformatted, replacing the formatted text from fillViews.
			// TransferResultHandler later copies this text to the success screen.
			activity.feeView.setText(inner.fee);
		} 
		// 出错提示
		else { // 其它错误
			Common.showSessionDialog(activity.context, inner.msgProCode, "提示", inner.msgDesc);
		}	
	}
}
