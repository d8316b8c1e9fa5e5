/*
 * Highlights the indicator of the page index passed to a(int) and resets every other indicator to
 * the plain drawable.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.R;

class PageIndicatorListener implements android.support.v4.view.dk {

    final ActivityLogin login;

    PageIndicatorListener(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {

    }

    @Override
    public void b(int arg0) {

    }

    @Override
    public void a(int currPageIndex) {
        // With 3 indicators and page 1, index 1 ends up focused while 0 and 2 are plain; an index
        // outside the array throws.
        for (int i = 0; i < login.pageIndicators.length; i++) {
            login.pageIndicators[currPageIndex].setBackgroundResource(R.drawable.page_indicator_focused);
            if (currPageIndex != i) {
                login.pageIndicators[i].setBackgroundResource(R.drawable.page_indicator);
            }
        }
    }

}
