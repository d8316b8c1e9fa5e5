/*
 * Collects the people who will be asked for money, keeps the head count and per-person share up to
 * date, and sends the request that holds the totals and the joined names and numbers. People
 * arrive from three places: the name and number arrays in the starting intent, a contact list
 * returned by a later screen, and single entries returned by the add screen. The first two fill
 * pickedReceivers and the last fills addedReceivers; refreshList merges both into receivers, the
 * list the on-screen adapter shows. After each change totalMen is recounted and, when the amount
 * field parses, aveAmt is recomputed as totalAmt divided by totalMen.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatherReceiveNext extends ActivityBase
{

	EditText memoEdit, receiveMoneyEdit;
	TextView totalMenText, aveAmtText;
	/**
	 * Under pickMode 0, totalMen equals the number of listed receivers; any other pickMode adds
	 * one to that count.
	 */
	int totalMen, pickMode;
	/**
	 * Both are stored after a receiver change when the amount parses, and are sent with two
	 * decimals; for example 100 across 3 receivers gives aveAmt 33.333…, which is sent and shown
	 * as 33.33.
	 */
	double totalAmt, aveAmt;
	LinearLayout listLayout;
	Button okButton, addButton;
	ListView contactListView;
	TextView chkFlagText;
	ScrollView scrollView;
	/**
	 * receivers is the adapter's backing list and is rebuilt from pickedReceivers followed by
	 * addedReceivers; each entry is a map with the name under LeftItemText and the number under
	 * RightItemText.
	 */
	ArrayList receivers, addedReceivers, pickedReceivers;

	SimpleAdapter receiverAdapter;

	Context context = this;

	String[] yesNoOptions = { "否", "是" };

	private String[] unusedNames;

	private String[] unusedPhones;

	/**
	 * Joins one key's values over receivers with '|' and no trailing separator, so names A and B
	 * give "A|B"; submitReceive rejects an empty list before it ever gets here.
	 */
	public String joinField(String key)
	{
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < receivers.size(); i++)
		{
			buffer.append((String) ((HashMap) receivers.get(i)).get(key));
			if (i != receivers.size() - 1)
			{
				buffer.append("|");
			}
		}
		return buffer.toString();
	}

	/**
	 * The checks run in order: an empty amount field first, then an empty receiver list, and each
	 * ends in a dialog without sending. Otherwise the loading dialog is shown and seven key/value
	 * pairs are built. totalAmt and aveAmt are the values last stored and are not reparsed from
	 * the field here, and the reply goes to responseCallback.
	 */
	protected void submitReceive()
	{
		if (Common.isEmpty(receiveMoneyEdit.getText().toString()))
		{
			Common.showOkDialog(context, "请输入收款金额");
		}
		else if (receivers.size() == 0)
		{
			Common.showOkDialog(context, "请选择收款人");
		}
		else
		{
			Common.showLoadingDialogWithListeners(context);
			String[][] fields = new String[7][2];
			fields[0][0] = "serviceType";
			fields[0][1] = "MBS9600080";
			fields[1][0] = "totalMen";
			fields[1][1] = totalMen + "";
			fields[2][0] = "totalAmt";
			fields[2][1] = String.format("%.2f", totalAmt);
			fields[3][0] = "memo";
			fields[3][1] = memoEdit.getText().toString() == null ? "" : memoEdit.getText().toString();
			fields[4][0] = "aveAmt";
			fields[4][1] = String.format("%.2f", aveAmt);
			fields[5][0] = "totalNm";
			// Names and numbers are both joined in receivers order, so the Nth name and the Nth
			// phone belong to the same person.
			fields[5][1] = joinField("LeftItemText");
			fields[6][0] = "totalPhone";
			fields[6][1] = joinField("RightItemText");
			RawRequest req = new RawRequest(fields);
			RequestManager.getInstance().sendRequest(req, responseCallback);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_next);

		memoEdit = (EditText) findViewById(R.id.memo);

		receiveMoneyEdit = (EditText) findViewById(R.id.receive_money);
		receiveMoneyEdit.addTextChangedListener(new AmountTextWatcher(this));
		totalMenText = (TextView) findViewById(R.id.totalMen);
		aveAmtText = (TextView) findViewById(R.id.aveAmt);

		listLayout = (LinearLayout) findViewById(R.id.list);

		// initList must run before the intent is read, because it creates the three lists and the
		// adapter that this block fills.
		initList();

		// Coming from ActivityGatherSelect, the intent holds the ticked numbers ("left") and
		// names ("right") and the amount typed on ActivityGatherReceiveFirst.
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getStringArray("left") != null)
		{
			String[] numbers = extras.getStringArray("left");
			String[] names = extras.getStringArray("right");
			for (int i = 0; i < numbers.length; i++)
			{
				HashMap m = new HashMap();
				m.put("LeftItemText", names[i]);
				m.put("RightItemText", numbers[i]);
				pickedReceivers.add(m);
			}
			// The picked entries only reach the screen after refreshList copies them into
			// receivers and the adapter is notified; fixListViewHeight is called afterwards for
			// the new row count.
			refreshList();
			receiverAdapter.notifyDataSetChanged();
			Common.fixListViewHeight(contactListView);
			listLayout.setVisibility(View.VISIBLE);
			// The amount watcher then shows the head count and each share.
			receiveMoneyEdit.setText(String.format("%.2f", extras.getDouble("money")));
		}

		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new SubmitClickListener(this));

		chkFlagText = (TextView) findViewById(R.id.ChkFlag);

		RelativeLayout isnoLayout = (RelativeLayout) findViewById(R.id.isno);
		isnoLayout.setOnClickListener(new IncludeSelfClickListener(this));

		addButton = (Button) findViewById(R.id.add);
		addButton.setOnClickListener(new AddContactClickListener(this));

		scrollView = (ScrollView) findViewById(R.id.scrollow);
		// Posting defers the runnable until the pending layout work on the main thread is done.
		scrollView.post(new ScrollToTopRunnable(this));

	}

	/**
	 * Appends a fresh copy of each entry's two keys, so the maps the adapter shows are separate
	 * objects from those in pickedReceivers or addedReceivers.
	 */
	public void addReceivers(ArrayList rs)
	{
		for (int i = 0; i < rs.size(); i++)
		{
			HashMap m = new HashMap();
			m.put("LeftItemText", (String) ((HashMap) rs.get(i)).get("LeftItemText"));
			m.put("RightItemText", (String) ((HashMap) rs.get(i)).get("RightItemText"));
			receivers.add(m);
		}
	}

	/**
	 * The adapter is built on the receivers list object itself, so that list must be refilled in
	 * place and never reassigned, or notifyDataSetChanged would not show new rows.
	 */
	public void initList()
	{
		contactListView = (ListView) findViewById(R.id.acctMagList);
		contactListView.setOnItemClickListener(new DeleteItemClickListener(this));

		receivers = new ArrayList();
		addedReceivers = new ArrayList();
		pickedReceivers = new ArrayList();

		receiverAdapter = new SimpleAdapter(this, receivers, R.layout.default_info_list_item, new String[] {
				"LeftItemText", "RightItemText" }, new int[] { R.id.LeftItemText, R.id.RightItemText });
		contactListView.setAdapter(receiverAdapter);
		contactListView.invalidate();
		Common.fixListViewHeight(contactListView);
	}

	LoginListener responseCallback = new ReceiveNextCallback(this);

	/**
	 * Compares only against addedReceivers, so a number already picked from contacts can still be
	 * added once by hand; the scan stops at the first equal number.
	 */
	public boolean containsPhone(String phone)
	{
		boolean contain = false;
		for (int i = 0; i < addedReceivers.size(); i++)
		{
			if (((String) ((HashMap) addedReceivers.get(i)).get("RightItemText")).equals(phone))
			{
				contain = true;
				break;
			}
		}
		return contain;
	}

	/**
	 * Picked receivers always come before hand-added ones in the rebuilt list.
	 */
	public void refreshList()
	{
		receivers.clear();
		addReceivers(pickedReceivers);
		addReceivers(addedReceivers);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 closes this screen; 1321 is also handed back to the caller before closing.
		if (resultCode == 11)
		{
			finish();
		}
		if (resultCode == 1321)
		{
			setResult(resultCode);
			finish();
		}

		// A single name and phone from the add screen: a number already added by hand is dropped
		// without notice, otherwise it joins addedReceivers and the count and share are redone.
		if (resultCode == ActivityGatherReceiveAdd.ADD_REQUEST_CODE)
		{
			/* 接收返回数据 */
			Bundle ex = data.getExtras();
			if (ex != null)
			{
				String name = ex.getString("name");
				String phone = ex.getString("phone");
				if (containsPhone(phone))
				{
					return;
				}
				HashMap m = new HashMap();
				m.put("LeftItemText", name);
				m.put("RightItemText", phone);

				addedReceivers.add(m);
				refreshList();
				receiverAdapter.notifyDataSetChanged();
				Common.fixListViewHeight(contactListView);

				listLayout.setVisibility(View.VISIBLE);

				if (pickMode == 0)
				{
					totalMen = receivers.size();
				}
				else
				{
					totalMen = receivers.size() + 1;
				}

				totalMenText.setText(totalMen + "人");
				// With an empty or unparseable amount the new head count is shown, but aveAmt and
				// its text keep their previous values.
				if (Common.isEmpty(receiveMoneyEdit.getText().toString()))
				{
					return;
				}
				try
				{
					totalAmt = Double.parseDouble(receiveMoneyEdit.getText().toString());
				}
				catch (NumberFormatException e)
				{
					return;
				}
				// For example, 100 with 4 receivers under pickMode 0 gives 25.00元; under any other
				// pickMode the divisor is 5 and the text reads 20.00元.
				aveAmt = totalAmt / totalMen;
				aveAmtText.setText(String.format("%.2f", aveAmt) + "元");

			}

		}

		// A returned contact list replaces pickedReceivers entirely, while the hand-added entries
		// are kept.
		if (resultCode == MainActivity.RESULT_OK_CODE)
		{
			/* 接收返回数据 */
			Bundle ex = data.getExtras();
			if (ex != null)
			{
				String[] names = ex.getStringArray("name");
				String[] phones = ex.getStringArray("phone");
				// The cap counts hand-added entries plus the new picks: 5 added and 16 picked make
				// 21, so the toast shows and both lists stay as they were.
				if (addedReceivers.size() + names.length > 20)
				{
					Common.showToast(context, "收款人不能超过20人", false);
					return;
				}
				pickedReceivers.clear();
				for (int i = 0; i < names.length; i++)
				{
					HashMap m = new HashMap();
					m.put("LeftItemText", names[i]);
					m.put("RightItemText", phones[i]);
					pickedReceivers.add(m);
				}

				refreshList();
				receiverAdapter.notifyDataSetChanged();
				contactListView.setAdapter(receiverAdapter);
				contactListView.invalidate();
				Common.fixListViewHeight(contactListView);

				listLayout.setVisibility(View.VISIBLE);

				if (pickMode == 0)
				{
					totalMen = receivers.size();
				}
				else
				{
					totalMen = receivers.size() + 1;
				}

				totalMenText.setText(totalMen + "人");
				if (Common.isEmpty(receiveMoneyEdit.getText().toString()))
				{
					return;
				}
				try
				{
					totalAmt = Double.parseDouble(receiveMoneyEdit.getText().toString());
				}
				catch (NumberFormatException e)
				{
					return;
				}
				aveAmt = totalAmt / totalMen;
				aveAmtText.setText(String.format("%.2f", aveAmt) + "元");

			}
			return;

		}

	}
}
