/*
 * Forwards the add-account button tap on ActivityNewAccount to checkInput, ignoring taps that
 * Common.isDoubleClick reports as repeats.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class NewAccountClickListener
  implements View.OnClickListener
{
  final ActivityNewAccount activity;

  NewAccountClickListener(ActivityNewAccount activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!Common.isDoubleClick())
    {
      this.activity.checkInput();
    }
  }
}
