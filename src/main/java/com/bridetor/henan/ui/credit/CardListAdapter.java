/*
 * Supplies the rows of the credit card list. Each entry of the activity's items list is a
 * Hashtable whose "cardnbr", "accType" and "cardstt" values fill three TextViews in an inflated
 * row. CardListViewHolder caches the view lookups so recycled rows skip them.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.Hashtable;

class CardListAdapter extends BaseAdapter {

	final ActivityCreditCardList cardListActivity;

	private final LayoutInflater inflater;

	public CardListAdapter(ActivityCreditCardList activity, Context context) {
		super();
		cardListActivity = activity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// A null items list counts as zero rows, so the list shows empty instead of failing.
		return cardListActivity.items != null ? cardListActivity.items.size() : 0;
	}

	public Object getItem(int arg0) {
		// Returns the position itself rather than the row's Hashtable; CardListItemClickListener
		// reads the row data straight from cardListActivity.items.
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CardListViewHolder viewHolder;

		// Only a freshly inflated row looks up its views. The holder is stored as the row's tag,
		// so a recycled convertView reuses it without calling findViewById again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.credit_cardlist_item, null);
			viewHolder = new CardListViewHolder(cardListActivity);
			viewHolder.accountNumView = (TextView) convertView.findViewById(R.id.inner_accountNum);
			viewHolder.accountTypeView = (TextView) convertView.findViewById(R.id.inner_acctTyp);
			viewHolder.accountOrgView = (TextView) convertView.findViewById(R.id.inner_acctOrg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CardListViewHolder) convertView.getTag();
		}

		viewHolder.accountNumView.setText((CharSequence) ((Hashtable<?, ?>) cardListActivity.items.get(position))
				.get("cardnbr"));
		String isMajor = (String) ((Hashtable<?, ?>) cardListActivity.items.get(position)).get("maflag");
		viewHolder.accountTypeView.setText((CharSequence) ((Hashtable<?, ?>) cardListActivity.items.get(position))
				.get("accType"));

		viewHolder.accountOrgView.setText((CharSequence) ((Hashtable<?, ?>) cardListActivity.items.get(position))
				.get("cardstt"));
		return convertView;
	}
}
