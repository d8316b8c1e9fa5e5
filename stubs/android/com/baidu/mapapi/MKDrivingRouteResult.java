/*
 * Stand-in for the Baidu map SDK's MKDrivingRouteResult (com.baidu.mapapi, not served anywhere): a driving route search result,
 * which the stand-in MKSearch never produces; named only by MKSearchListener.
 */
package com.baidu.mapapi;

public class MKDrivingRouteResult {
}
