package com.bridetor.henan.plugin;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.bridetor.henan.util.Common;

/**
 * Asks for the payment password of a function and hands it, as its SHA-1, to the screen that
 * asked.
 */
public class PluginProxy {

	/** The function of a deposit withdrawal (定期、通知存款转活期). */
	public static final int FUNC_FLAG_4 = 4;

	private static PluginProxy instance;

	/** Told of the password by onGetPayPwd; the asking screen implements it. */
	public interface PayPwdListener {
		void onPayPwd(String acct, String payPwd, String acctTyp);
	}

	public static PluginProxy getInstance() {
		if (instance == null) {
			instance = new PluginProxy();
		}
		return instance;
	}

	/**
	 * Shows the password dialog for acct; on 确认 a non-empty password goes to activity, which must
	 * be a PayPwdListener. The extras of the function are not used here.
	 */
	public void onGetPayPwd(final Activity activity, final String acct, final String acctTyp, int funcFlag,
			String... extras) {
		final EditText passwordInput = new EditText(activity);
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Common.createInputDialog(activity, "请输入支付密码", "密码", passwordInput, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String pwd = passwordInput.getText().toString();
				if (Common.isEmpty(pwd)) {
					Common.showErrorDialog(activity, "提示", "支付密码不能为空");
				} else {
					((PayPwdListener) activity).onPayPwd(acct, Common.sha1Hex(pwd), acctTyp);
				}
			}
		}, null).show();
	}
}
