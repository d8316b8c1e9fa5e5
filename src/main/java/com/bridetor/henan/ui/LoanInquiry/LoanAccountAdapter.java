/*
 * Supplies the rows of the loan account list from the list screen's parallel account-number and
 * account-type arrays, inflating a fresh row view for every position.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

class LoanAccountAdapter extends BaseAdapter {
    final LoanInquiryAccountList list;
    private final LayoutInflater inflater;

    public LoanAccountAdapter(LoanInquiryAccountList list, Context context) {
        this.list = list;
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount() {
        // The row count comes from accountCount, not from the array length. It is zero while
        // accountNos is still null.
        return this.list.accountNos != null ? this.list.accountCount : 0;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused. Each call inflates a new row and stores its two text views on
        // the list screen, overwriting those of the previously built row.
        View itemView = this.inflater.inflate(R.layout.account_loan_item, null);
        this.list.headerView = ((TextView) itemView.findViewById(R.id.loan_accountNum));
        this.list.footerView = ((TextView) itemView.findViewById(R.id.loan_accttype));
        if ((this.list.accountNos != null) && (this.list.accountNos.length != 0)) {
            this.list.headerView.setText(this.list.accountNos[position]);
            this.list.footerView.setText(this.list.accountTypes[position]);
        }
        return itemView;
    }
}
