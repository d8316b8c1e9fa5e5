/*
 * Shows the result screen after money moves from a current account into a deposit, filling
 * read-only fields from the launching intent's extras. onCreate inflates the layout and then runs
 * initViews, bindListeners and fillData in that order, because the later two use the view fields
 * the first assigns. A "notice" extra switches between a fixed-term layout that has a due date and
 * a notice-deposit layout that has none.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityFinancialCurrentEntireOk extends ActivityBase{
	Button okButton;
	TextView payAcct;//付款账户
	TextView payAcct2;
	TextView startDate;//起始日期
	TextView endDate;//到期日期
	TextView rate;//利率
	TextView money;//金额
	TextView type;//存款类型
	TextView title;//标题名称
	int state;//当前状态
	
	private Context context = this;


	public void initViews() {
		okButton=(Button)findViewById(R.id.entire_ok_button);
		payAcct=(TextView)findViewById(R.id.entire_ok_payacct);
		payAcct2=(TextView)findViewById(R.id.entire_ok_payacct2);
		startDate=(TextView)findViewById(R.id.entier_ok_start);
		endDate=(TextView)findViewById(R.id.entier_ok_end);
		rate=(TextView)findViewById(R.id.entier_ok_rate);
		title=(TextView)findViewById(R.id.success_title);
		money=(TextView)findViewById(R.id.entier_ok_money);
		type=(TextView)findViewById(R.id.entier_ok_type);
		// Special members have the deposit-type row and its divider hidden before fillData runs,
		// so any type text set later stays out of sight for them.
		if(AppConfig.userInfo.isSpecialMember){
			View vw = (View)findViewById(R.id.entier_ok_type_view);
			RelativeLayout rl = (RelativeLayout)findViewById(R.id.entier_ok_type_layout);

			vw.setVisibility(View.GONE);
			rl.setVisibility(View.GONE);
		}
	}
	public void bindListeners() {
		okButton.setOnClickListener(new EntireOkClickListener(this));
	}
	
	public void fillData(){
		Bundle bun=this.getIntent().getExtras();
		if(bun!=null){
			payAcct.setText(bun.getString("curAcct"));
			payAcct2.setText(bun.getString("curAcct"));
			startDate.setText(Common.toDashDate(bun.getString("intrstBgnDt")));
			money.setText(Common.formatMoneyTwo(bun.getString("money"))+"元");

			String periodSubmit = bun.getString("periodSubmit");
			// Without a "notice" extra the deposit is shown as fixed-term: the due date appears,
			// and the type label is the entry of Common.PERIOD_LABELS at the index where
			// periodSubmit matches Common.PERIOD_CODES; if nothing matches, the type view keeps
			// its layout text.
			if(bun.getString("notice")==null){
				endDate.setText(Common.toDashDate(bun.getString("dueDt")));

				for(int i=0; i<Common.PERIOD_CODES.length; ++i){
					if(Common.PERIOD_CODES[i].equals(periodSubmit)){
						type.setText(Common.PERIOD_LABELS[i]);
						break;
					}
				}
			}else{
				View vw = (View)findViewById(R.id.endView);
				RelativeLayout rl = (RelativeLayout)findViewById(R.id.endLayout);
				vw.setVisibility(View.GONE);
				rl.setVisibility(View.GONE);
				// Only the exact code D1 gives the one-day label, and any other code, such as D7
				// or Z7, shows the seven-day label; periodSubmit must be non-null in this branch.
				type.setText(periodSubmit.equals("D1") ? "一天通知存款" : "七天通知存款");
				TextView tt = (TextView)findViewById(R.id.mtitle);
				tt.setText("活期转通知存款");
				if(AppConfig.userInfo.isSpecialMember){
					tt.setText("活期转周周乐");
				}
			}

			rate.setText(bun.getString("intrstRate")+"%");
		}
	}

	@Override
	protected void onCreate(Bundle bun){
		super.onCreate(bun);
		setContentView(R.layout.financial_current_entire_ok);
		initViews();
		bindListeners();
		fillData();
	}
}
