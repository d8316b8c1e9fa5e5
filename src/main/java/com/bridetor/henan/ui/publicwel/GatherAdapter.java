/*
 * Adapter behind ActivityPublicWelGather's list. It builds one row per entry in the activity's
 * accts array, filling the number, name and bank texts from accts, acctTypes and acctOrgs at the
 * same position.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

class GatherAdapter extends BaseAdapter {

	final ActivityPublicWelGather gatherActivity;
	private final LayoutInflater inflater;

	public GatherAdapter(ActivityPublicWelGather gatherActivity, Context c) {
		this.gatherActivity = gatherActivity;
		this.inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null accts gives an empty list, so the list only asks getView for positions below
		// accts.length.
		return gatherActivity.accts != null ? gatherActivity.accts.length : 0;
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
		// Each call inflates a new row and ignores convertView. The three TextViews it looks up
		// are stored in the activity's shared numText, nameText and orgText fields, so those
		// fields hold the views of the row built most recently.
		convertView = inflater.inflate(R.layout.welfare_gather_item, null);

		gatherActivity.numText = (TextView) convertView.findViewById(R.id.outer_gather_num);
		gatherActivity.nameText = (TextView) convertView.findViewById(R.id.outer_gather_nm);
		gatherActivity.orgText = (TextView) convertView.findViewById(R.id.outer_gather_org);
		if (gatherActivity.accts != null) {			
			gatherActivity.numText.setText(gatherActivity.accts[position]);
			gatherActivity.nameText.setText(gatherActivity.acctTypes[position]);
			gatherActivity.orgText.setText(gatherActivity.acctOrgs[position]);
		} else {
			gatherActivity.numText.setText("123456789");
			gatherActivity.nameText.setText("张三丰");
			gatherActivity.orgText.setText("北京银行");
		}
		return convertView;
	}
}
