/*
 * Opens the card list screen for menu entry 3 under request code 1234. The numbered
 * CreditMenuCardListClick listeners differ only in the menu value they pass.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CreditMenuCardListClick3 implements View.OnClickListener
{
    final ActivityCreditMenu menu;

    CreditMenuCardListClick3(ActivityCreditMenu m)
    {
        menu = m;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(menu,ActivityCreditCardList.class);
        // ActivityCreditCardList receives the entry as the int extra menu; this listener always
        // passes 3.
        bundle.putInt("menu",3);
        intent.putExtras(bundle);
        menu.startActivityForResult(intent, 1234);

    }
}
