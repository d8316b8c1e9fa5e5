/*
 * Menu screen for notification-deposit transfers, offering three entries that each open a
 * sub-flow. bindViews looks up the three entry layouts, and for users whose isSpecialMember flag
 * is set it replaces the title and two entry labels with different wording. bindListeners attaches
 * a listener to each entry; the fixed and notice entries share RegularEntireOpenListener and are
 * told apart by the integer 1 or 2 passed to it. Result code 11 from a child screen closes this
 * menu and is passed on to its caller.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityFinancialNotify extends ActivityBase {
    /** 上下文 */
    Context appContext = this;
    /** 转账的回调函数 */
    RechargeListener notifyCallback = new NotifyAccountListCallback(this);

    /** 活期通知 */
    LinearLayout currentDepositLayout;
    /** 定期通知 */
    LinearLayout fixedDepositLayout;
    /** 通知存款通知 */
    LinearLayout noticeLayout;

    /*****************************************
     * 绑定View
     *****************************************/
    public void bindViews() {
        
        
        // 活期通知
        currentDepositLayout = (LinearLayout) findViewById(R.id.financail_Notify_huoqi);
        // 定期通知
        fixedDepositLayout = (LinearLayout) findViewById(R.id.financail_Notify_dingqi);
        noticeLayout = (LinearLayout) findViewById(R.id.financail_Notify_notice);
        // AppConfig.userInfo is read directly, so it must already be set when this screen is
        // created.
        if(AppConfig.userInfo.isSpecialMember) {
          //label EntireTonotifyText
            //label notifyToEntireText
            //text  notifyTitle
            TextView t;
            
            // These labels change only for members with isSpecialMember set; other users keep the
            // texts from the layout.
            t = (TextView)findViewById(R.id.EntireTonotifyText);
            
            TextView e = (TextView)findViewById(R.id.notifyToEntireText);
            
            ((TextView)findViewById(R.id.notifyTitle)).setText("周周乐转账");
            e.setText("周周乐转活期");
            
            t.setText("活期转周周乐");
            
        }
        

    }

    /*****************************************
     * 绑定缺省监听按钮事件
     *****************************************/
    public void bindListeners() {
        currentDepositLayout.setOnClickListener(new CurrentNotifyOpenListener(this));
        // The second argument is 1 for this entry and 2 for the notice entry, so the shared
        // listener class can tell which one was tapped.
        fixedDepositLayout.setOnClickListener(new RegularEntireOpenListener(this, 1));
        noticeLayout.setOnClickListener(new RegularEntireOpenListener(this, 2));
       

    }

    /*****************************************
     * 重写:进行绑定工作
     *****************************************/
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_current_menu);

        // The views must be bound before bindListeners sets listeners on them.
        bindViews();
        bindListeners();    
    }

    /*****************************************
     * 重写:处理返回结果
     *****************************************/
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing 11 on and finishing closes this menu as well once a nested flow has finished.
        if (resultCode == 11) {
            setResult(11);
            finish();
        }
    }
}
