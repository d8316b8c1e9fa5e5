/*
 * Builds a ConfigInfo from either form the cinema page may send: an ampersand-joined list of
 * name=value pairs, or an XML text read by XmlUtil. Both return a fresh ConfigInfo and leave the
 * caller to pick the parser that fits the text.
 */
package com.bridetor.henan.ui.movie;

import com.bridetor.henan.http.XmlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the order text the cinema page passes to RunOnJS into a ConfigInfo.
 */
public class ConfigInfoParser {

	/**
	 * "orderId=1&amout=20.00&memo=..." gives one parameter per pair; values are URL-decoded as
	 * UTF-8.
	 */
	public static ConfigInfo parseKeyValues(String text) {
		ConfigInfo info = new ConfigInfo();
		// Splitting on & first means an & inside a value must arrive percent-encoded, or the value
		// is cut in two.
		String[] pairs = text.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			// eq > 0 skips pairs with no = and pairs with an empty name such as "=5". A pair like
			// "memo=" is kept with an empty value.
			if (eq > 0) {
				String value = pairs[i].substring(eq + 1);
				try {
					value = URLDecoder.decode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					// If decoding fails, the raw undecoded text is stored instead.
					e.printStackTrace();
				}
				// A repeated name overwrites, so "a=1&a=2" leaves a mapped to "2".
				info.paramMap.put(pairs[i].substring(0, eq), value);
			}
		}
		return info;
	}

	/**
	 * An XML text whose root element's children are the parameters, read as XmlUtil reads a
	 * reply.
	 */
	public static ConfigInfo parseXml(String xml) {
		ConfigInfo info = new ConfigInfo();
		// Every entry XmlUtil returns is copied into the fresh map.
		info.paramMap.putAll(XmlUtil.parseXmlToTable(xml));
		return info;
	}
}
