/*
 * Holds up to three display strings and an enabled flag. The constructors fill primary, then
 * secondary, then tertiary, and leave the rest null.
 */
package com.bridetor.henan.util;

public class TextEntry {
	
	private String primary = null;
	
	private String tertiary = null;
	
	private String secondary = null;
	
	/**
	 * Public and not set by any constructor, so it starts false until the owner assigns it.
	 */
	public boolean enabled;
	
	public TextEntry(String text1) {
		primary = text1;
	}
	
	public TextEntry(String text1, String text2) {
		primary = text1;
		secondary = text2;
	}
	
	public TextEntry(String text1, String text2, String tertiary) {
		this.primary = text1;
		this.secondary = text2;
		this.tertiary = tertiary;
	}
	
	public String getPrimary() {
		return primary;
	}
	
	public void setPrimary(String primary) {
		this.primary = primary;
	}
	
	public String getTertiary() {
		return tertiary;
	}
	
	public void setTertiary(String tertiary) {
		this.tertiary = tertiary;
	}
	
	public String getSecondary() {
		return secondary;
	}
	
	public void setSecondary(String secondary) {
		this.secondary = secondary;
	}
	
}
