/*
 * Plain holder with package-visible name and number fields and no behaviour.
 */
package com.bridetor.henan.ui.Gather;

/**
 * One phone or SIM contact listed on the select screens: its name and number.
 */
class ContactItem {
	String name;
	String number;
}
