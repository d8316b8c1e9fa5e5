/*
 * Builds the sub-account rows of ActivityChildMsg from the activity's parallel arrays, all indexed
 * by row position, with the row count taken from activity.count. Each bound row's labels are
 * stored back on activity fields, so those fields refer to the row drawn last. Balance, available
 * balance and rate each hide their own section of the row when null, and the status text sets the
 * colour of the status label.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

class ChildMsgAdapter extends BaseAdapter {
    
    final ActivityChildMsg activity;

    private final LayoutInflater inflater;

    public ChildMsgAdapter(ActivityChildMsg activity, Context context) {
        this.activity = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
 
    @Override
    public int getCount() {
        // The count is not checked against the arrays' lengths, so every array read in getView
        // must hold at least count entries.
        return activity.count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call; convertView is not reused.
        View view = inflater.inflate(R.layout.account_child_msg_item, null);
        // Go by what each field is given here, not by its name: nameText shows the kind,
        // balanceText the open date, rateText the sub-account number, statusText the balance,
        // kindText the available balance, dueText the rate and availText the status.
        activity.nameText = (TextView) view.findViewById(R.id.account_child_style);
        activity.balanceText = (TextView) view.findViewById(R.id.child_msg_date);
        activity.rateText = (TextView) view.findViewById(R.id.child_msg_save);
        activity.statusText = (TextView) view.findViewById(R.id.child_msg_bal);
        activity.kindText = (TextView) view.findViewById(R.id.child_msg_avlmoney);
         activity.dueText = (TextView) view.findViewById(R.id.child_msg_rate);
        activity.statusText.setTextColor(Color.BLACK);
        activity.availText = (TextView) view.findViewById(R.id.child_msg_stt);

        if (activity.items != null)
        {
            // This formatMoneyTwo balance is written first and is then replaced by the
            // normalizeDecimal form whenever the balance is non-null.
            String balance = Common.formatMoneyTwo(activity.balances[position]);
            String openDate = activity.openDates[position];

            activity.nameText.setText(activity.kinds[position]);
            // The open date is shown through Common.toDashDate.
            activity.balanceText.setText(Common.toDashDate(openDate));
            activity.rateText.setText(activity.sonAccountNumbers[position]);
            activity.statusText.setText(balance + "元");
            activity.availText.setText(activity.statuses[position]);


            // A null balance sets yuerView and yuerLayout to GONE, so the balance section takes no
            // space in the row.
            if (activity.balances[position] != null) {
                activity.statusText.setText(Common.normalizeDecimal(activity.balances[position]) + "元");
            }
            else {
                View avlView1 = view.findViewById(R.id.yuerView);
                LinearLayout avlLayout1 = (LinearLayout) view.findViewById(R.id.yuerLayout);
                avlView1.setVisibility(View.GONE);
                avlLayout1.setVisibility(View.GONE);
            }

            if (activity.availableBalances[position] != null) {
                activity.kindText.setText(Common.normalizeDecimal(activity.availableBalances[position]) + "元");
            }
            else {
                View avlView = view.findViewById(R.id.avlView);
                LinearLayout avlLayout = (LinearLayout) view.findViewById(R.id.avltable);
                avlView.setVisibility(View.GONE);
                avlLayout.setVisibility(View.GONE);
            }
            // A non-null rate is shown followed by a percent sign; a null rate hides rateView and
            // ratelayout instead.
            if (activity.rates[position] != null) {
                activity.dueText.setText(Common.normalizeDecimal(activity.rates[position]) + "%");
            }
            else {
                View avlView = view.findViewById(R.id.rateView);
                LinearLayout avlLayout = (LinearLayout) view.findViewById(R.id.ratelayout);
                avlView.setVisibility(View.GONE);
                avlLayout.setVisibility(View.GONE);
            }

            // Only the exact status text 正常 is coloured green; any other status is coloured red.
            if (activity.statuses[position].equals("正常"))
            {
                activity.availText.setTextColor(Color.GREEN);
            }
            else
            {
                activity.availText.setTextColor(Color.RED);
            }
            Common.logDebug("ChildMsg if = " + activity.nameText.getText().toString());
        }
        else
        {
            // With no items, the row gets fixed literal texts. dateText is not looked up in this
            // row, so the text goes to whatever view the activity currently holds in that field.
            activity.nameText.setText("活期");
            activity.balanceText.setText("20101111");
            activity.dateText.setText("20111111");
            activity.rateText.setText("三个月");
            activity.statusText.setText("10000");
            Common.logDebug("ChildMsg else = " + activity.nameText.getText().toString());
        }
        // Any non-empty sub-account number text is shown in grey.
        if(!activity.rateText.getText().toString().equals(""))
        {
            activity.rateText.setTextColor(Color.GRAY);
        }

        return view;
    }
}
