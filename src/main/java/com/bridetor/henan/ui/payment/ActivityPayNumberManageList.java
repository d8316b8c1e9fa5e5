/*
 * Lists the payment numbers bound for one kind, chosen by the "menu" extra. onCreate reads the
 * flags, creates the backing list and adapter, wires the views and then issues the first query.
 * queryNumberList empties the list and sends service type "MBS3001910"; refreshList reattaches the
 * adapter and resizes the ListView when fresh data is ready. A child returning
 * REQUEST_CODE_REFRESH triggers a new query.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

public class ActivityPayNumberManageList extends ActivityBase {

    Context context = this;
    ListView numberListView;
    ArrayList numberList;
    private Button moreButton;
    int pageIndex;
    int menuType;
    /**
     * Compared with resultCode, not requestCode, in onActivityResult, so a child must return this
     * value through setResult to force a reload.
     */
    public static final int REQUEST_CODE_REFRESH = 1232;
    boolean canAdd;
    boolean canDelete;
    Button addButton;
    ScrollView scrollView;
    private static final int MENU_ADD = 0;
    private static final int MENU_DELETE = 1;
    private static final String FLAG_YES = "1";
    private static final String FLAG_NO = "2";
    String[] labels = new String[]{"缴费号码", "电力用户号", "接水点号", "信用卡号"};
    NumberManageAdapter numberAdapter;

    public void initScrollView() {
        scrollView = (ScrollView) findViewById(R.id.scroll);
        // View.post queues the runnable on the UI thread's message queue, so it runs after
        // onCreate returns rather than inside it.
        scrollView.post(new ManageListScrollRunnable(this));
    }

    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        numberListView = (ListView) findViewById(R.id.acctChildListviewleft);
        moreButton = (Button) findViewById(R.id.more_button);
        moreButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(new ManageListNextPageClickListener(this));
        numberListView.setOnItemClickListener(new ManageListItemClickListener(this));
        addButton = (Button) findViewById(R.id.add);
        addButton.setOnClickListener(new ManageListRefreshClickListener(this));
        // When the "isadd" extra is true, the add button is hidden; PayMobileAddClickListener
        // opens this screen that way.
        if (canAdd) {
            addButton.setVisibility(View.GONE);
        }
    }

    protected void openAddNumber() {
        Bundle bundle = new Bundle();
        bundle.putInt("menu", menuType);
        startActivityWithBundle(context, ActivityPayNumberAdd.class, bundle);
    }

    /**
     * Common.fixListViewHeight runs after notifyDataSetChanged, so the height it sets is based on
     * the adapter's current content.
     */
    public void refreshList() {
        numberListView.setAdapter(numberAdapter);
        numberAdapter.notifyDataSetChanged();
        Common.fixListViewHeight(numberListView);
    }

    public void queryNumberList() {
        numberList.clear();
        numberAdapter.notifyDataSetChanged();
        Common.showLoadingDialogWithListeners(context);
        String[][] keys = new String[2][2];
        keys[0][0] = "serviceType";
        keys[0][1] = "MBS3001910";
        keys[1][0] = "midTransNb";
        // The kind becomes a code by prefixing "0" to menuType + 1: menuType 0 gives "01" and
        // menuType 2 gives "03".
        keys[1][1] = "0" + (menuType + 1);

        RawRequest rawRequest = new RawRequest(keys);
        RequestManager.getInstance().sendRequest(rawRequest, new ManageListQueryCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            setResult(resultCode);
            finish();
        } else if (resultCode == REQUEST_CODE_REFRESH) {
            queryNumberList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_number_manage_list);
        Bundle bundle = getIntent().getExtras();
        // menuType and canAdd must be read before initViews, which checks canAdd, and numberList
        // and the adapter must exist before queryNumberList uses them.
        menuType = bundle.getInt("menu");
        canAdd = bundle.getBoolean("isadd");
        canDelete = bundle.getBoolean("isdelete");
        numberList = new ArrayList();
        numberAdapter = new NumberManageAdapter(this, context);
        initViews();
        queryNumberList();
        initScrollView();
    }

}
