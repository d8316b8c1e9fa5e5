/*
 * Shows a confirmation list built from two parallel arrays in the starting intent, each row a
 * label followed by a colon and then its value. It also keeps the sequence number and pay account
 * string from the intent, finds the password and verification code fields, and binds the next
 * button to a listener created with this activity. initFields must run before initList, because
 * initList reads the arrays that initFields stores. Result codes 11 and 16 from later screens are
 * passed back before this screen finishes.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatheringPayConfirm extends ActivityBase
{

	Context context = this;

	String[] leftNames, rightValues;

	String seqNb, payAcctString;

	String unusedField, seqNbField, unusedString;

	ListView detailList;

	EditText verifyCodeEdit, passwordEdit;

	Button nextButton;

	ArrayList detailItems;

	SimpleAdapter detailAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_confirm);
		initFields();
		initList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only 11 and 16 are passed on; any other code leaves this screen open.
		if (resultCode == 11)
		{
			setResult(11);
			finish();
		}
		else
		{
			if (resultCode == 16)
			{
				setResult(16);
				finish();
			}
		}
	}

	/**
	 * Expects the intent to carry extras, and rightValues must have at least as many entries as
	 * leftNames.
	 */
	public void initFields()
	{
		Bundle arg = this.getIntent().getExtras();
		leftNames = arg.getStringArray("left");
		rightValues = arg.getStringArray("right");
		seqNb = arg.getString("seqNb");
		payAcctString = arg.getString("payacctString");
		passwordEdit = (EditText) findViewById(R.id.inner_msg_pass);
		verifyCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setOnClickListener(new PayConfirmClickListener(this));
	}

	public void initList()
	{
		detailList = (ListView) findViewById(R.id.acctMagList);
		detailItems = new ArrayList();
		for (int i = 0; i < leftNames.length; i++)
		{
			HashMap m = new HashMap();
			// A label such as Amount is shown as Amount: in the list.
			m.put("LeftItemText", leftNames[i] + ":");
			m.put("RightItemText", rightValues[i]);
			detailItems.add(m);
		}

		detailAdapter = new SimpleAdapter(this, detailItems, R.layout.default_info_list_item, new String[] {
				"LeftItemText", "RightItemText" }, new int[] { R.id.LeftItemText, R.id.RightItemText });
		detailList.setAdapter(detailAdapter);
		detailList.invalidate();
		Common.fixListViewHeight(detailList);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

	}

}
