/*
 * Routes taps on the main menu. Every tap first requires MyApplication.isLogin. After that, the
 * tapped MenuItem's text label picks the screen or action. Most labels start an activity with
 * login as the context; a few call login methods, build a dialog or add extras before starting.
 * The password dialog stores its EditText on login so that PasswordDialogClickListener can read it
 * back.
 */
package com.bridetor.henan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.bridetor.henan.ui.Alipay.ActivityAlipayFirstMenu;
import com.bridetor.henan.ui.Appointment.ActivityWithdrawals;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignAngree;
import com.bridetor.henan.ui.Gather.ActivityGatherFirstMenu;
import com.bridetor.henan.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityMenu;
import com.bridetor.henan.ui.convenient.ActivityConvenientMenu;
import com.bridetor.henan.ui.credit.ActivityCreditMenu;
import com.bridetor.henan.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.henan.ui.movie.ActivityPlane;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardMenu;
import com.bridetor.henan.ui.payment.ActivityPayMentMenu;
import com.bridetor.henan.ui.publicwel.ActivityPublicWelfare;
import com.bridetor.henan.ui.snatch.ActivitySnatch;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.DialogUtil;
import com.bridetor.henan.util.MyApplication;
import com.bridetor.henan.util.NavigationHelper;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityLogin login;

    MainMenuItemClickListener(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The adapter item must be a MenuItem with non-null text, because the label is compared
        // with equals.
        MenuItem item = (MenuItem) parent.getItemAtPosition(position);
        Intent intent = null;
        String name = item.text;
        // This runs before any label is checked, so a logged-out user always gets the login view
        // whichever item was tapped.
        if (!MyApplication.isLogin) {
            login.showLoginView();
            return;
        }

        // Labels must match exactly; a label that matches no branch does nothing.
        if (name.equals("账户查询")) {
            // Account inquiry is the only branch that goes through NavigationHelper, passing 0 as
            // the first argument.
            NavigationHelper.getInstance(login.appContext).navigate(0, ActivityAccountInquiry.class);
        } else if (name.equals("账户管理")) {
            // Plain branches like this one build an explicit Intent with login as the context and
            // start it without extras.
            intent = new Intent(login, ActivityAccountManageFirst.class);
            login.startActivity(intent);
        } else if (name.equals("行内转账")) {
            intent = new Intent(login, ActivityInnerTransfer.class);
            login.startActivity(intent);

        } else if (name.equals("跨行转账")) {
            intent = new Intent(login, ActivityOuterTransfer.class);
            login.startActivity(intent);
        } else if (name.equals("转账查询")) {
            intent = new Intent(login, DealTransferSearch.class);
            login.startActivity(intent);
        } else if (name.equals("手机充值")) {
            intent = new Intent(login, ActivityMobileRechargeCheck.class);
            login.startActivity(intent);
        } else if (name.equals("理财业务")) {
            intent = new Intent(login, ActivityFinancailMenu.class);
            login.startActivity(intent);
        } else if (name.equals("助农取款")) {
            intent = new Intent(login, ActivityHelpFarmersMenu.class);
            login.startActivity(intent);
        } else if (name.equals("无卡取款")) {
            intent = new Intent(login, ActivityWithdrawals.class);
            login.startActivity(intent);
        } else if (name.equals("个人贷款")) {
            // Personal loans open no screen here; the work is handed to login.requestServiceInfo.
            login.requestServiceInfo();
        } else if (name.equals("股金查询")) {
            // A new EditText is created on each tap and kept on login, so the confirm handler
            // always reads the field from the latest dialog.
            login.unusedMobileInput = new EditText(login.appContext);
            login.unusedMobileInput.setWidth(160);
            // Combining TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD masks the typed
            // characters.
            login.unusedMobileInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            DialogInterface.OnClickListener listener = new PasswordDialogClickListener(this);
            // When the query button is pressed, PasswordDialogClickListener validates the text and
            // sends the request.
            DialogUtil.createInputDialog(login.appContext, "请输入支付密码", "密码", login.unusedMobileInput,
                    "查询", listener, null, null).show();
        } else if (name.equals("支付宝")) {
            intent = new Intent(login, ActivityAlipayFirstMenu.class);
            login.startActivity(intent);
        } else if (name.equals("用户设置")) {
            intent = new Intent(login, ActivitySetting.class);
            login.startActivity(intent);
        } else if (name.equals("银联商圈")) {
            login.startActivity(null);
        } else if (name.equals("客户服务")) {
            intent = new Intent(login, ActivitySeviceFor.class);
            login.startActivity(intent);
        } else if (name.equals("营业网点")) {
            intent = new Intent(login, PoiSearch.class);
            login.startActivity(intent);
        } else if (name.equals("公益捐款")) {
            intent = new Intent(login, ActivityPublicWelfare.class);
            login.startActivity(intent);
        } else if (name.equals("大海卡")) {
            intent = new Intent(login, ActivityOceanCardMenu.class);
            login.startActivity(intent);
        } else if (name.equals("签约管理")) {
            intent = new Intent(login, ActivityBussinessSignAngree.class);
            login.startActivity(intent);
        } else if (name.equals("信用卡")) {
            intent = new Intent(login, ActivityCreditMenu.class);
            login.startActivity(intent);
        } else if (name.equals("社保业务")) {
            intent = new Intent(login, ActivitySecurityMenu.class);
            login.startActivity(intent);
        } else if (name.equals("便民卡")) {
            intent = new Intent(login, ActivityConvenientMenu.class);
            login.startActivity(intent);
        } else if (name.equals("缴费通")) {
            intent = new Intent(login, ActivityPayMentMenu.class);
            login.startActivity(intent);
        } else if (name.equals("转账汇款")) {
            intent = new Intent(login, ActivityTransMenu.class);
            login.startActivity(intent);
        } else if (name.equals("电影票")) {
            intent = new Intent(login, ActivityPlane.class);
            // The sign is Common.md5Upper of the user id joined with a fixed suffix; the resulting
            // address is passed to ActivityPlane under the key "wang".
            String signMing = MyApplication.userId + "YOUR_SIGN_SECRET";
            Bundle bundle = new Bundle();
            String wang = "http://m.komovie.cn/?access=YOUR_ACCESS_ID&nxy_uid=" + MyApplication.userId + "&nxy_sign=" + Common.md5Upper(signMing.toString());
            bundle.putString("wang", wang);
            intent.putExtras(bundle);
            login.startActivity(intent);
        } else if (name.equals("AA收付款")) {
            // The double-click guard stops a quick second tap from starting the screen twice.
            if (!Common.isDoubleClick()) {
                intent = new Intent(login.appContext, ActivityGatherFirstMenu.class);
                // Request code 1234 identifies this launch when its result returns to login's
                // onActivityResult.
                login.startActivityForResult(intent, 1234);
            }
        } else if (name.equals("自助转账")) {
            // Same destination as the "转账汇款" item.
            intent = new Intent(login, ActivityTransMenu.class);
            login.startActivity(intent);
        } else if (name.equals("一元夺宝")) {
            // Started through login.startActivityWithBundle with a null bundle argument.
            login.startActivityWithBundle(login.appContext, ActivitySnatch.class, null);
        }
    }
}
