/*
 * Opens the card list screen with the menu extra set to 7 and waits for a result under request
 * code 1234. Apart from that value it matches the other numbered card-list clicks.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CreditMenuCardListClick7 implements View.OnClickListener
{
    final ActivityCreditMenu menu;

    CreditMenuCardListClick7(ActivityCreditMenu m)
    {
        menu = m;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(menu,ActivityCreditCardList.class);
        // The value 7 reaches ActivityCreditCardList as the menu extra.
        bundle.putInt("menu",7);
        intent.putExtras(bundle);
        menu.startActivityForResult(intent, 1234);

    }
}
