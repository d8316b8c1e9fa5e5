/*
 * Opens ActivityPayElectric from the payment menu with menu set to 2, using request code 1234 so
 * the result returns to ActivityPayMentMenu's onActivityResult.
 */
package com.bridetor.henan.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MenuElectricClickListener
implements View.OnClickListener
{
MenuElectricClickListener(ActivityPayMentMenu activityPayMentMenu)
{
 this.menu = activityPayMentMenu;
}

@Override
public void onClick(View view)
{
 Bundle bundle = new Bundle();
 Intent intent = new Intent(this.menu, ActivityPayElectric.class);
 bundle.putInt("menu", 2);
 intent.putExtras(bundle);
 this.menu.startActivityForResult(intent, 1234);
}

final ActivityPayMentMenu menu;
}
