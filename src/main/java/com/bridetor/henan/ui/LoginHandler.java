/*
 * Handler tied to an ActivityLogin, built on the current thread's Looper or on a given one; with
 * no handleMessage override, only posted callbacks do anything.
 */
package com.bridetor.henan.ui;

import android.os.Handler;
import android.os.Looper;

class LoginHandler extends Handler {

    final ActivityLogin login;

    public LoginHandler(ActivityLogin loginView) {
        this.login = loginView;
    }

    public LoginHandler(ActivityLogin loginView, Looper looper) {
        super(looper);
        this.login = loginView;
    }

}
