/*
 * Stand-in for the Baidu map SDK's MKPoiInfo (com.baidu.mapapi, not served anywhere): one point
 * of interest found by a search.
 */
package com.baidu.mapapi;

public class MKPoiInfo {

	public String name;
	public String address;
	public String city;
	public GeoPoint pt;
}
