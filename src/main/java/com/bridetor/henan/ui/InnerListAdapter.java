/*
 * Feeds the account list from the activity's accounts and typeNames arrays, sized by items. Each
 * call inflates a fresh row and ignores convertView. The row's two text views are written into the
 * activity's titleView and subTitleView fields.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * 账户列表的适配器，无数据时显示三条示例数据
 */
class InnerListAdapter extends BaseAdapter {

	final ActivityInnerList innerListActivity;

	private final LayoutInflater inflater;


	public InnerListAdapter(ActivityInnerList innerListActivity, Context context) {
		this.innerListActivity = innerListActivity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// With items null the list still shows three rows, each filled with the fixed text set
		// below.
		return (null == innerListActivity.items ? 3 : innerListActivity.items.length);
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
		View view = inflater.inflate(R.layout.inner_gather_item, null);
		// These activity fields are overwritten for every row built, so afterwards they refer to
		// the most recently inflated row.
		innerListActivity.titleView = (TextView) view.findViewById(R.id.inner_gather_num);
		innerListActivity.subTitleView = (TextView) view.findViewById(R.id.inner_gather_nm);
		if (null != innerListActivity.items) {
			innerListActivity.titleView.setText(innerListActivity.accounts[position]);
			innerListActivity.subTitleView.setText(innerListActivity.typeNames[position]);
		}else{
			innerListActivity.titleView.setText("123456789");
			innerListActivity.subTitleView.setText("张三丰");
		}

		return view;
	}
}
