/*
 * List adapter over the transfer records held in owner.records. Each getView builds a fresh row,
 * stores its TextViews in the owner's detailText fields, and fills them from the record at that
 * position. Status is green for code "20" and red otherwise. The branch, payee-account and memo
 * sections are shown or hidden through owner.showGatherLayout and owner.showNumLayout. getCount
 * reads the live records list, while the count field is the one DealTransferHandler increments.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.DealRecord;
import com.bridetor.henan.util.Common;

class DealTransferAdapter extends BaseAdapter {

	final DealTransfer2 owner;
	private final LayoutInflater inflater;
	int count;

	public DealTransferAdapter(DealTransfer2 owner, Context context) {
		this.owner = owner;
		// owner.records must be non-null when the adapter is constructed, because size() is called
		// on it here.
		this.count = owner.records.size();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return owner.records != null ? owner.records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// The position itself is returned rather than the record, so callers must look records up
		// in owner.records.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		// A new row is inflated on every call and contentView is not reused. The detailText fields
		// therefore always refer to the most recently built row.
		View v = inflater.inflate(R.layout.deal_transfer2_item, null);
		owner.detailText1 = (TextView) v.findViewById(R.id.deal_tranfer2_time);
		owner.detailText4 = (TextView) v
				.findViewById(R.id.deal_tranfer2_gather_name);
		owner.detailText6 = (TextView) v.findViewById(R.id.deal_tranfer2_amt);
		owner.detailText7 = (TextView) v.findViewById(R.id.deal_tranfer2_fee);
		owner.detailText8 = (TextView) v.findViewById(R.id.deal_tranfer2_stt);

		if (owner.records != null) {
			String trDt = ((DealRecord) owner.records.get(position)).tranDate;
			// tranDate is reformatted by Common.toDateTime for display. Amount and fee get a "元"
			// suffix below.
			String trDtTm = Common.toDateTime(trDt);

			owner.detailText1.setText(trDtTm);
			owner.detailText4.setText(((DealRecord) owner.records.get(position)).payeeName);
			owner.detailText6.setText(((DealRecord) owner.records.get(position)).tranAmount + "元");
			owner.detailText7.setText(((DealRecord) owner.records.get(position)).fee + "元");

			// Only status code "20" is shown green. A null, empty or any other code is red.
			if (!Common.isEmpty(((DealRecord) owner.records.get(position)).tranStatusCode)
					&& ((DealRecord) owner.records.get(position)).tranStatusCode.equals("20")) {
				owner.detailText8.setTextColor(Color.GREEN);
			} else {
				owner.detailText8.setTextColor(Color.RED);
			}
			owner.detailText8.setText(((DealRecord) owner.records.get(position)).tranStatus);

			String acctOrgNm = ((DealRecord) owner.records.get(position)).openBranch;
			// The branch section is shown, and its TextView looked up, only when openBranch is
			// non-empty.
			if (!Common.isEmpty(acctOrgNm)) {
				owner.showGatherLayout(View.VISIBLE, v);
				owner.detailText5 = (TextView) v
						.findViewById(R.id.deal_tranfer2_gather_org);
				owner.detailText5.setText(acctOrgNm);

			} else {
				owner.showGatherLayout(View.GONE, v);
			}

			String phoneNum = ((DealRecord) owner.records.get(position)).payeeAccount;
			// A payee account of "0" is treated like an empty one and hides the number section.
			if (!Common.isEmpty(phoneNum) && !phoneNum.equals("0")) {

				owner.showNumLayout(View.VISIBLE, v);
				owner.detailText3 = (TextView) v
						.findViewById(R.id.deal_tranfer2_gather_num);
				owner.detailText3.setText(phoneNum);
			} else {

				owner.showNumLayout(View.GONE, v);
			}

			owner.detailText9 = (TextView) v
					.findViewById(R.id.deal_tranfer2_memo);
			// The memo is cleared explicitly when empty, so the row never shows stale text.
			if (!Common.isEmpty(((DealRecord) owner.records.get(position)).addMsg)) {

				owner.detailText9.setText(((DealRecord) owner.records.get(position)).addMsg);

			} else {

				owner.detailText9.setText("");

			}
		}
		return v;
	}

}
