/*
 * Stand-in for the Baidu map SDK's MKSuggestionResult (com.baidu.mapapi, not served anywhere): a suggestion search result,
 * which the stand-in MKSearch never produces; named only by MKSearchListener.
 */
package com.baidu.mapapi;

public class MKSuggestionResult {
}
