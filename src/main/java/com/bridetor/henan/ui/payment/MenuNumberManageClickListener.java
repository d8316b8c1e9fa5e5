/*
 * Opens ActivityPayNumberManager from the payment menu with menu set to 6, using request code 1234
 * so the result returns to ActivityPayMentMenu's onActivityResult.
 */
package com.bridetor.henan.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MenuNumberManageClickListener
implements View.OnClickListener
{
MenuNumberManageClickListener(ActivityPayMentMenu activityPayMentMenu)
{
 this.menu = activityPayMentMenu;
}

@Override
public void onClick(View view)
{
 Bundle bundle = new Bundle();
 Intent intent = new Intent(this.menu, ActivityPayNumberManager.class);
 bundle.putInt("menu", 6);
 intent.putExtras(bundle);
 this.menu.startActivityForResult(intent, 1234);
}

final ActivityPayMentMenu menu;
}
