/*
 * Stand-in for the Baidu map SDK's MKWalkingRouteResult (com.baidu.mapapi, not served anywhere): a walking route search result,
 * which the stand-in MKSearch never produces; named only by MKSearchListener.
 */
package com.baidu.mapapi;

public class MKWalkingRouteResult {
}
