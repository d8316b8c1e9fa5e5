/*
 * Holds the data for one grid menu cell: a drawable resource id and its label text, both read by
 * MenuGridAdapter.getView.
 */
package com.bridetor.henan.ui;

public class MenuItem {
    int imageResId;
    String text;
}
