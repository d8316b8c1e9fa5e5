/*
 * Stand-in for the Baidu map SDK's MKCityListInfo (com.baidu.mapapi, not served anywhere): a city
 * with matches for a search that found none in the city asked, and how many.
 */
package com.baidu.mapapi;

public class MKCityListInfo {

	public String city;
	public int num;
}
