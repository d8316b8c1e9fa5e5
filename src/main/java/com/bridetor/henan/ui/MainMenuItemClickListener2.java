/*
 * Routes taps on the main menu to screens by the tapped item's ItemText label. Customer service,
 * the branch map and the rate table start with startActivity. Account inquiry goes through
 * NavigationHelper. Every other listed item starts its screen for request code 1234, so the main
 * menu receives a result. A label that matches no branch does nothing.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.ui.Appointment.ActivityWithdrawals;
import com.bridetor.henan.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.henan.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.henan.util.NavigationHelper;

import java.util.HashMap;

class MainMenuItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final ActivityMainMenu activity;

  MainMenuItemClickListener2(ActivityMainMenu activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Every position in menuItems must hold a HashMap with a String under ItemText; otherwise the
    // cast or the equals call throws.
    String itemText = (String)((HashMap)this.activity.menuItems.get(position)).get("ItemText");
    if (itemText.equals("客户服务"))
    {
      Intent intent = new Intent(this.activity, ActivityService.class);
      this.activity.startActivity(intent);
    }
    else if (itemText.equals("网点地图"))
    {
      Intent intent = new Intent(this.activity, PoiSearch.class);
      this.activity.startActivity(intent);
    }
    else if (itemText.equals("存款利率表"))
    {
      Intent intent = new Intent(this.activity, ActivityRate.class);
      this.activity.startActivity(intent);
    }
    // This chain starts a new if rather than continuing the one above. Because all labels differ,
    // at most one branch runs across both chains.
    if (itemText.equals("账户查询"))
    {
      // Only account inquiry is routed through NavigationHelper, with argument 0, instead of an
      // Intent built here.
      NavigationHelper.getInstance(this.activity.context).navigate(0, ActivityAccountInquiry.class);
    }
    else if (itemText.equals("账户管理"))
    {
      Intent intent = new Intent(this.activity, ActivityAccountManageFirst.class);
      // Every screen launched for result from this menu uses 1234, so the request code alone does
      // not tell which screen returned.
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("行内转账"))
    {
      Intent intent = new Intent(this.activity, ActivityInnerTransfer.class);
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("跨行转账"))
    {
      Intent intent = new Intent(this.activity, ActivityOuterTransfer.class);
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("转账查询"))
    {
      Intent intent = new Intent(this.activity, DealTransferSearch.class);
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("手机充值"))
    {
      Intent intent = new Intent(this.activity, ActivityMobileRechargeCheck.class);
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("理财业务"))
    {
      Intent intent = new Intent(this.activity, ActivityFinancailMenu.class);
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("助农取款"))
    {
      Intent intent = new Intent(this.activity, ActivityHelpFarmersMenu.class);
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("无卡取款"))
    {
      Intent intent = new Intent(this.activity, ActivityWithdrawals.class);
      this.activity.startActivityForResult(intent, 1234);
    }
    else if (itemText.equals("设置"))
    {
      Intent intent = new Intent(this.activity, ActivitySetting.class);
      this.activity.startActivityForResult(intent, 1234);
    }
  }
}
