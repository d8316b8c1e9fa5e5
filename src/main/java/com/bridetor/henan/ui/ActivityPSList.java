/*
 * Offers preset memo texts for a transfer and returns the one chosen to the caller. Tapping a
 * preset row puts that row's text under "hand_work_PS" in a result Intent with RESULT_PS and
 * finishes the screen. The manual row instead opens ActivityHandWork with "flag_ps", and
 * onActivityResult forwards that child's RESULT_PS data back up. ActivityOuterTransfer reads
 * "hand_work_PS" when it receives RESULT_PS.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

/**
 * 预设附言的值
 */

public class ActivityPSList extends ActivityBase implements View.OnClickListener {

  /**
   * The same code serves twice: it is what this screen returns and what it expects back from
   * ActivityHandWork.
   */
  public static final int RESULT_PS = 14;

  TextView titleText;

  ImageView icon1;
  ImageView icon2;

  LinearLayout jieLayout;
  LinearLayout returnLayout;
  LinearLayout borrowLayout;
  LinearLayout workLayout;
  LinearLayout studyLayout;
  LinearLayout lifeLayout;
  RelativeLayout handLayout;

  TextView jieText;
  TextView returnText;
  TextView borrowText;
  TextView workText;
  TextView studyText;
  TextView lifeText;
  TextView handText;

  Context context = this;
  /**
   * flagPs starts at 111 and is replaced by the "outer_trans_memo" extra; if extras exist but lack
   * that key, getInt gives 0. Because the field is static, it keeps the last value across
   * instances. Its value is passed on to ActivityHandWork as "flag_ps".
   */
  static int flagPs = 111;

  /**
   * 绑定组件
   */

  public void bindViews() {
    jieLayout = (LinearLayout) findViewById(R.id.linear_jie);
    // 还
    returnLayout = (LinearLayout) findViewById(R.id.linear_return);
    // 借
    borrowLayout = (LinearLayout) findViewById(R.id.linear_borrow);
    // 工作
    workLayout = (LinearLayout) findViewById(R.id.linear_work);
    // 学习
    studyLayout = (LinearLayout) findViewById(R.id.linear_study);
    // 生活
    lifeLayout = (LinearLayout) findViewById(R.id.linear_life);
    // 手工输入
    handLayout = (RelativeLayout) findViewById(R.id.linear_hand);

    // A preset returns the text its view currently displays, so the memo sent back is exactly what
    // the layout shows.
    jieText = (TextView) findViewById(R.id.text_jie);
    returnText = (TextView) findViewById(R.id.text_return);
    borrowText = (TextView) findViewById(R.id.text_borrow);
    workText = (TextView) findViewById(R.id.text_work);
    studyText = (TextView) findViewById(R.id.text_study);
    lifeText = (TextView) findViewById(R.id.text_life);
    handText = (TextView) findViewById(R.id.text_hand);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.account_ps_list);
    bindViews();
    readExtras();
    // One handler serves every row and tells them apart by view id in onClick.
    jieLayout.setOnClickListener(this);
    returnLayout.setOnClickListener(this);
    borrowLayout.setOnClickListener(this);
    workLayout.setOnClickListener(this);
    studyLayout.setOnClickListener(this);
    lifeLayout.setOnClickListener(this);
    handLayout.setOnClickListener(this);
  }

  public void readExtras() {
    Intent intent = this.getIntent();
    Bundle extras = intent.getExtras();
    if (null != extras) {
      flagPs = (extras.getInt("outer_trans_memo"));

    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 11 from the manual-entry screen is passed up unchanged, and this screen closes
    // as well.
    if (resultCode == 11) {
      this.setResult(11);
      this.finish();
    } else if (resultCode == RESULT_PS) {
      // data is used without a null check, so the child must return an Intent with RESULT_PS. Its
      // whole extras bundle is forwarded, which carries its "hand_work_PS" back to the caller.
      Bundle mBundle = data.getExtras();
      Intent mIntent = new Intent();
      Bundle mySelectItem = new Bundle();

      mySelectItem.putString("hand_work_PS", mBundle.getString("hand_work_PS"));
      mIntent.putExtras(mBundle);
      this.setResult(RESULT_PS, mIntent);
      ActivityPSList.this.finish();
    }
  }

  @Override
  public void onClick(View v) {
    // A tap for which Common.isDoubleClick returns true is ignored entirely, so no result is set
    // and no screen is started.
    if (!Common.isDoubleClick()) {
      Intent mIntent;
      Bundle mBundle;
      switch (v.getId()) {
        // Each preset case builds a new Intent, puts its row's text under "hand_work_PS", returns
        // RESULT_PS and finishes.
        case R.id.linear_jie: {
          Common.logDebug("----------------");
          mIntent = new Intent();
          mBundle = new Bundle();
          mBundle.putString("hand_work_PS", jieText.getText().toString());
          mIntent.putExtras(mBundle);
          this.setResult(RESULT_PS, mIntent);
          this.finish();
          break;
        }
        case R.id.linear_return:{
          mIntent = new Intent();
          mBundle = new Bundle();
          mBundle.putString("hand_work_PS", returnText.getText().toString());
          mIntent.putExtras(mBundle);
          this.setResult(RESULT_PS, mIntent);
          this.finish();
          break;
        }
        case R.id.linear_borrow:{
          mIntent = new Intent();
          mBundle = new Bundle();
          mBundle.putString("hand_work_PS", borrowText.getText().toString());
          mIntent.putExtras(mBundle);
          this.setResult(RESULT_PS, mIntent);
          this.finish();
          break;

        }
        case R.id.linear_work:{
          mIntent = new Intent();
          mBundle = new Bundle();
          mBundle.putString("hand_work_PS", workText.getText().toString());
          mIntent.putExtras(mBundle);
          this.setResult(RESULT_PS, mIntent);
          this.finish();
          break;

        }
        case R.id.linear_study:{
          mIntent = new Intent();
          mBundle = new Bundle();
          mBundle.putString("hand_work_PS", studyText.getText().toString());
          mIntent.putExtras(mBundle);
          this.setResult(RESULT_PS, mIntent);
          this.finish();
          break;

        }
        case R.id.linear_life:{
          mIntent = new Intent();
          mBundle = new Bundle();
          mBundle.putString("hand_work_PS", lifeText.getText().toString());
          mIntent.putExtras(mBundle);
          this.setResult(RESULT_PS, mIntent);
          this.finish();
          break;

        }
        // The manual row keeps this screen open and starts ActivityHandWork with request code 10.
        // onActivityResult never checks requestCode; it acts only on the result code.
        case R.id.linear_hand:{
          mIntent = new Intent();
          mBundle = new Bundle();
          mBundle.putInt("flag_ps", flagPs);
          mIntent.putExtras(mBundle);
          mIntent.setClass(context, ActivityHandWork.class);
          this.startActivityForResult(mIntent, 10);
          break;

        }
      }
    }
  }
}
