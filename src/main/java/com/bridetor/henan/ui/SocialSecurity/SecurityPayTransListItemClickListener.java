/*
 * Opens ActivitySocilalPayFirst for the tapped payment level. It passes a label/value summary and
 * the values that screen needs, mixing fields from the clicked record with header fields that the
 * query callback stored on the activity.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Hashtable;

/**
 * 列表项点击监听器
 * 
 */
class SecurityPayTransListItemClickListener implements AdapterView.OnItemClickListener {

	final ActivitySecurityPayTransList activity;
	
	SecurityPayTransListItemClickListener(ActivitySecurityPayTransList activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		//决定Left
		String[] left = {"缴费年度", "缴费身份", "缴费档次", "参险名称", "保险机构名称"};
		//决定Right
		String[] right = new String[left.length];
		// The query callback fills seqNb from the payload's insureName and levelCode from orgName,
		// so rows 3 and 4 show those names.
		right[0] = activity.year+"年";
		right[1] = activity.idNo;
		right[2] = (String) ((Hashtable) activity.records.get(position)).get("levelName");
		right[3] = activity.seqNb;
		right[4] = activity.levelCode;
		
		Bundle bundle = new Bundle();
		// The levelCode here comes from the clicked record, unlike activity.levelCode, which holds
		// orgName.
		bundle.putString("levelCode", (String) ((Hashtable) activity.records.get(position)).get("levelCode"));
		bundle.putString("cardNo", activity.acct);
		bundle.putString("amt", (String) ((Hashtable) activity.records.get(position)).get("amt"));
		bundle.putString("year", activity.year);
		// activity.amount holds the payload's certNo, as set by the query callback.
		bundle.putString("certNo", activity.amount);
		bundle.putString("namesString", activity.seqNb);
		bundle.putString("jigounamesString", activity.levelCode);
		bundle.putStringArray("right", right);
		bundle.putStringArray("left", left);
		bundle.putString("acct", activity.acct);
		activity.startActivityWithBundle(activity.context,
				ActivitySocilalPayFirst.class, bundle);
	}

}
