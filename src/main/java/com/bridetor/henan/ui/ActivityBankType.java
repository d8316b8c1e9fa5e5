/*
 * Lets the user find a bank, either by picking a category from a list or by typing a name with
 * autocomplete, then opens ActivityBankName with the names that match. onCreate has to call
 * initViews before loadBankTypes and setListeners, because both of those use bankTypeListView,
 * which initViews looks up. When ActivityBankName returns with result 11 or 19, this screen passes
 * that result up to its own caller and finishes. Any other result code leaves this screen open.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.bank.BankDbHelper;
import com.bridetor.henan.bank.BankRepository;
import com.bridetor.henan.util.Common;

public class ActivityBankType extends ActivityBase implements View.OnClickListener {

	private BankDbHelper bankCategory = null;

	String[] bankTypes = null;

	Context activityContext = this;

	private String selectedBank = null;

	AutoCompleteTextView bankListEdit;

	ListView bankTypeListView;

	Button bankListButton;

	ArrayAdapter bankAdapter;

	RelativeLayout bankLayout;

	TextView bankTypeTitle;

	public void initViews() {
		BankRepository repository = BankRepository.getInstance(activityContext);
		String[] bankNames = repository.getAllNames();
		// If getAllNames returns null, bankAdapter stays null and is still passed to setAdapter
		// below, so the edit box shows no suggestions.
		if (bankNames != null) {
			bankAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, bankNames);
		}
		bankTypeListView = (ListView) findViewById(R.id.bankTypeListview);
		bankListEdit = (AutoCompleteTextView) findViewById(R.id.bank_list_edit);
		// A threshold of 1 makes suggestions appear after the first typed character.
		bankListEdit.setThreshold(1);
		bankListEdit.setAdapter(bankAdapter);
		bankListButton = (Button) findViewById(R.id.bank_list_button);
	}

	public void setListeners() {
		bankTypeListView.setOnItemClickListener(new BankTypeItemClick(this));
	}

	public void loadBankTypes() {
		BankRepository repository = BankRepository.getInstance(activityContext);
		bankTypes = repository.getAllTypes();
		// With no categories the list gets no adapter and only the dialog is shown, but
		// setListeners still attaches the item-click listener.
		if (bankTypes == null || bankTypes.length == 0) {
			Common.showOkDialog(activityContext, "无银行分类");
		} else {
			bankTypeListView.setAdapter(new BankTypeAdapter(this, activityContext));
			Common.fixListViewHeight(bankTypeListView);
		}
	}

	/**
	 * * 在onActivityResult中取结果， 利用resultCode区分返回区域
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 11 is forwarded unchanged, so each screen in the chain finishes in turn. Result
		// 19 copies the two outer_gather_org values into a new bundle, merges it back into the
		// same intent and returns that intent.
		if (resultCode == 11) {
			setResult(11);
			this.finish();
		} else if (resultCode == 19) {
			Bundle b = data.getExtras();
			String type = b.getString("outer_gather_org");
			String typeStr = b.getString("outer_gather_orgid");
			Bundle bundle = new Bundle();
			bundle.putString("outer_gather_org", type);
			bundle.putString("outer_gather_orgid", typeStr);
			data.putExtras(bundle);
			Common.logDebug("type str = " + type);
			setResult(19, data);
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Ignores a tap that Common.isDoubleClick reports as a double click, so the search cannot
		// open two result screens.
		if (Common.isDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.bank_list_button:
			BankRepository repository = BankRepository.getInstance(activityContext);
			CharSequence autoText = bankListEdit.getText();
			Common.logDebug("autoText.getText() = " + bankListEdit.getText());
			// The search runs even when the text is empty, but its result is used only for
			// non-empty input. A null result means no match.
			String[] searchResult = repository.searchNames(autoText);
			if (!Common.isEmpty(autoText.toString())) {
				if (searchResult == null) {
					Common.showErrorDialog(activityContext, "提示", "无此分类，请检查输入");
				} else {
					Intent intent = new Intent(activityContext, ActivityBankName.class);
					Bundle bundle_ = new Bundle();
					bundle_.putStringArray("bank_list", searchResult);
					// branchFlag is static, so every instance sends the same value, which is 0
					// unless something assigns it.
					bundle_.putInt("openBrch", branchFlag);
					intent.putExtras(bundle_);
					// Request code 10 makes the child's result come back to onActivityResult
					// above.
					startActivityForResult(intent, 10);
				}
			} else {
				Common.showErrorDialog(activityContext, "提示", "请输入您要查询的银行");
			}
			break;
		}

	}

	static int branchFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bank_list_dxe);
		initViews();
		loadBankTypes();
		setListeners();
		bankListButton.setOnClickListener(this);
	}
}
