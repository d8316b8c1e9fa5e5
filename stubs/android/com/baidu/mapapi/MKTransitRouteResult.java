/*
 * Stand-in for the Baidu map SDK's MKTransitRouteResult (com.baidu.mapapi, not served anywhere): a transit route search result,
 * which the stand-in MKSearch never produces; named only by MKSearchListener.
 */
package com.baidu.mapapi;

public class MKTransitRouteResult {
}
