/*
 * Feeds the login screen's ViewPager from login.pageViews. b() returns the list size, a(View, int)
 * adds the page at that position to the container, and a(View, int, Object) removes it. A view
 * matches its key only when both are the same object. a() returns null, and the remaining
 * overrides are empty.
 */
package com.bridetor.henan.ui;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

class LoginPagerAdapter extends android.support.v4.view.bd {

    final ActivityLogin login;

    LoginPagerAdapter(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public int b() {
        return login.pageViews.size();
    }

    @Override
    public boolean a(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public Object a(View container, int position) {
        ((ViewPager) container).addView(login.pageViews.get(position));
        return login.pageViews.get(position);
    }

    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager) container).removeView(login.pageViews.get(position));
    }

    @Override
    public void a(View arg0) {

    }

    @Override
    public void b(View arg0) {

    }

    @Override
    public Parcelable a() {
        return null;
    }

    @Override
    public void a(Parcelable arg0, ClassLoader arg1) {

    }
}
