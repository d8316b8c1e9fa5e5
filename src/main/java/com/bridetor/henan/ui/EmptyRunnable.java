/*
 * Keeps a reference to the login activity; running it does nothing.
 */
package com.bridetor.henan.ui;

class EmptyRunnable
  implements Runnable
{
  final ActivityLogin activity;

  EmptyRunnable(ActivityLogin paramActivityLogin)
  {
    this.activity = paramActivityLogin;
  }

  @Override
  public void run()
  {
  }
}
