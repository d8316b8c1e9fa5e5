/*
 * Stand-in for the Baidu map SDK's MKAddrInfo (com.baidu.mapapi, not served anywhere): an address search result,
 * which the stand-in MKSearch never produces; named only by MKSearchListener.
 */
package com.baidu.mapapi;

public class MKAddrInfo {
}
