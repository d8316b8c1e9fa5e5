/*
 * Handles a tap on one of ActivityInnerSearch's accounts. The tapped position is saved as
 * pageCount, and the account's number, open branch and type go into a bundle; the activity's
 * transferFlag then picks the action. Some flags open a page, two hand a query back to the
 * activity, and flag 40 sends a card-detail request itself. Any unlisted flag returns the account
 * to the caller with result code 1333 and closes the search page.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignFirstPhone;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignFirstSms;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignFirstUnionTrans;
import com.bridetor.henan.ui.BussinessSign.ActivityBussinessSignFirstonline;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityPayInfoQuery;
import com.bridetor.henan.ui.SocialSecurity.ActivitySecurityPayLevelQuery;
import com.bridetor.henan.ui.convenient.ActivityConvenientLoanDetailList;
import com.bridetor.henan.ui.convenient.ActivityConvenientLoanQueryList;
import com.bridetor.henan.ui.convenient.ActivityConvenientQueryMenu;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardQueryMenu;
import com.bridetor.henan.util.Common;

/**
 * 账户列表的响应，按当前菜单跳转到对应的查询或签约页面
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityInnerSearch searchActivity;

	SearchItemClickListener(ActivityInnerSearch searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cases 30 to 33 read the arrays through pageCount, which equals position here because it
		// is set first.
		searchActivity.pageCount = position;
		Bundle bundle = new Bundle();
		// accounts, openBranches and accountTypes are indexed by the same position, so each must
		// cover every row shown.
		bundle.putString("search_acct", searchActivity.accounts[position]);
		bundle.putString("search_type", searchActivity.openBranches[position]);
		bundle.putString("search_stt", searchActivity.accountTypes[position]);

		Intent intent = new Intent();

		// Only case 20 and the default branch use this intent; the other cases pass the bundle
		// itself on, with whatever keys they add.
		intent.putExtras(bundle);
		
		switch (searchActivity.transferFlag) {
		// Opens the card query menu and waits for its result under request code 10.
		case 20:
			intent.setClass(searchActivity.context, ActivityOceanCardQueryMenu.class);
			searchActivity.startActivityForResult(intent, 10);
			break;
		case 21:
			// Cases 21 and 22 pass only the account number back to the activity, which runs the
			// balance or detail query and handles its response.
			searchActivity.queryAccountBalance(searchActivity.accounts[position]);
			break;
		case 22:
			searchActivity.queryAccountDetails(searchActivity.accounts[position]);
			break;
		// Cases 30 to 33 build the same bundle and differ only in the page opened. menu carries
		// the flag, and queryid comes from typeCodes[transferFlag - 30], so flag 30 uses index 0
		// and flag 33 uses index 3; typeCodes needs at least four entries.
		case 30:
			// 请求参数
			bundle.putInt("menu", searchActivity.transferFlag);
			bundle.putString("acct", searchActivity.accounts[searchActivity.pageCount]);
			bundle.putString("acctTypNm", searchActivity.openBranches[searchActivity.pageCount]);
			bundle.putString("acctOrg", searchActivity.accountTypes[searchActivity.pageCount]);
			bundle.putString("queryid", searchActivity.typeCodes[searchActivity.transferFlag - 30]);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivityBussinessSignFirstSms.class, bundle);
			break;
		case 31:
			// 请求参数
			bundle.putInt("menu", searchActivity.transferFlag);
			bundle.putString("acct", searchActivity.accounts[searchActivity.pageCount]);
			bundle.putString("acctTypNm", searchActivity.openBranches[searchActivity.pageCount]);
			bundle.putString("acctOrg", searchActivity.accountTypes[searchActivity.pageCount]);
			bundle.putString("queryid", searchActivity.typeCodes[searchActivity.transferFlag - 30]);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivityBussinessSignFirstPhone.class, bundle);
			break;
		case 32:
			// 请求参数
			bundle.putInt("menu", searchActivity.transferFlag);
			bundle.putString("acct", searchActivity.accounts[searchActivity.pageCount]);
			bundle.putString("acctTypNm", searchActivity.openBranches[searchActivity.pageCount]);
			bundle.putString("acctOrg", searchActivity.accountTypes[searchActivity.pageCount]);
			bundle.putString("queryid", searchActivity.typeCodes[searchActivity.transferFlag - 30]);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivityBussinessSignFirstonline.class, bundle);
			break;
		case 33:
			// 请求参数
			bundle.putInt("menu", searchActivity.transferFlag);
			bundle.putString("acct", searchActivity.accounts[searchActivity.pageCount]);
			bundle.putString("acctTypNm", searchActivity.openBranches[searchActivity.pageCount]);
			bundle.putString("acctOrg", searchActivity.accountTypes[searchActivity.pageCount]);
			bundle.putString("queryid", searchActivity.typeCodes[searchActivity.transferFlag - 30]);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivityBussinessSignFirstUnionTrans.class, bundle);
			break;
		case 40:
			// Flag 40 shows a loading dialog, then builds three key/value pairs: service type, the
			// tapped card number and a type value. These are wrapped in a RawRequest and sent, and
			// the response goes to CreditCardDetailCallback, which receives this listener.
			Common.showLoadingDialogWithListeners((Context) searchActivity.context);
			// The parameters and the request are stored on the activity, replacing any left by an
			// earlier tap.
			searchActivity.requestParams = new String[3][2];
			searchActivity.requestParams[0][0] = "serviceType";
			searchActivity.requestParams[0][1] = "MBS3001510";
			searchActivity.requestParams[1][0] = "cardNo";
			searchActivity.requestParams[1][1] = searchActivity.accounts[position];
			searchActivity.requestParams[2][0] = "type";
			searchActivity.requestParams[2][1] = "150";
			searchActivity.request = new RawRequest(searchActivity.requestParams);
			RequestManager.getInstance().sendRequest(searchActivity.request, new CreditCardDetailCallback(this));
			break;
			
		// Flags 41 to 44 send the account, its openBranches entry under "date" and its
		// accountTypes entry under "stt". Flag 41 opens the pay-info page. Flags 42 to 44 share
		// the pay-level page and are told apart by isgive, which holds the flag.
		case 41:
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putString("date", searchActivity.openBranches[position]);
			bundle.putString("stt", searchActivity.accountTypes[position]);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivitySecurityPayInfoQuery.class, bundle);
			break;
		
		case 42:
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putString("date", searchActivity.openBranches[position]);
			bundle.putString("stt", searchActivity.accountTypes[position]);
			bundle.putInt("isgive", 42);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivitySecurityPayLevelQuery.class, bundle);
			break;
		
		case 43:
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putString("date", searchActivity.openBranches[position]);
			bundle.putString("stt", searchActivity.accountTypes[position]);
			bundle.putInt("isgive", 43);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivitySecurityPayLevelQuery.class, bundle);
			break;
		
		case 44:
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putString("date", searchActivity.openBranches[position]);
			bundle.putString("stt", searchActivity.accountTypes[position]);
			bundle.putInt("isgive", 44);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivitySecurityPayLevelQuery.class, bundle);
			break;
		// Flag 50 passes only the account, with menuid 50, to the loan query list.
		case 50:
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putInt("menuid", 50);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivityConvenientLoanQueryList.class, bundle);
			break;
		case 51:
			// 我要还款: the card's menu (card summary, or its loans with the repayment button).
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putString("date", searchActivity.openBranches[position]);
			bundle.putString("stt", searchActivity.accountTypes[position]);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivityConvenientQueryMenu.class, bundle);
			break;
		case 52:
			// 贷款明细: the card's loan transactions.
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putString("date", searchActivity.openBranches[position]);
			bundle.putString("stt", searchActivity.accountTypes[position]);
			searchActivity.startActivityWithBundle(searchActivity.context, ActivityConvenientLoanDetailList.class, bundle);
			break;
		// Flag 53 opens the same loan query list as flag 50, but with menuid 52 and with the date
		// and stt fields as well.
		case 53:
			bundle.putString("acct", searchActivity.accounts[position]);
			bundle.putString("date", searchActivity.openBranches[position]);
			bundle.putString("stt", searchActivity.accountTypes[position]);
			bundle.putInt("menuid", 52);
			
			 searchActivity.startActivityWithBundle(searchActivity.context,
			 ActivityConvenientLoanQueryList.class, bundle);
			 break;
		// Any flag not listed returns the intent with the three account keys to the caller as
		// result code 1333 and closes the page.
		default:
			searchActivity.setResult(1333, intent);
			searchActivity.finish();
			break;
		}
	}
}
