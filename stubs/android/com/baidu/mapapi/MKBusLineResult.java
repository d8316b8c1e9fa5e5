/*
 * Stand-in for the Baidu map SDK's MKBusLineResult (com.baidu.mapapi, not served anywhere): a bus line search result,
 * which the stand-in MKSearch never produces; named only by MKSearchListener.
 */
package com.baidu.mapapi;

public class MKBusLineResult {
}
