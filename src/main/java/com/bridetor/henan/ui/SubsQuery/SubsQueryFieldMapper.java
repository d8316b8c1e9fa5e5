/*
 * Converts query records between the server's Hashtable rows, the HashMaps held by list adapters
 * and ordered string arrays. Three fixed key arrays drive the conversions: accountKeys for
 * accounts, tranKeys for menu 0 and shareKeys for other menus. Rows go from table to array
 * (toArrayFromTable), then from array to map (toMap). Maps go back to arrays (toArray) for detail
 * screens. Array positions follow the order of the key arrays.
 */
package com.bridetor.henan.ui.SubsQuery;

import com.bridetor.henan.util.Common;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Map each field String into HashMap
 */
public class SubsQueryFieldMapper {

	public String[] accountKeys = { "stockAcct", "merchAcct", "quaStockNum","stockBgnDt", "openBrchNm" };
	public String[] shareKeys = {"shareDt","yearShareDt","allShareAmt","shareRatio", "addInvestNum", "addInvestRatio", "cashShareAmt","cashShareRatio"};
	public String[] tranKeys = { "tranDt", "shareAmt","stockTranAmt","remark"};

	public static SubsQueryFieldMapper instance;

	/**
	 * instance is only read here. When it is null, a fresh mapper with the same fixed key arrays
	 * is returned.
	 */
	public static SubsQueryFieldMapper getInstance() {
		return null == instance ? new SubsQueryFieldMapper() : instance;
	}

	public HashMap toAccountMap(String[] data) {
		HashMap map = new HashMap();

		for (int i = 0; i < this.accountKeys.length; i++) {
			// Index 3 (stockBgnDt) goes through toDashDate; the other four values are copied
			// unchanged. data needs at least five entries.
			if (i == 3) {
				map.put(this.accountKeys[i], Common.toDashDate(data[i]));
			} else {
				map.put(this.accountKeys[i], data[i]);
			}

		}
		return map;
	}

	public HashMap toMap(String[] data, int menu) {
		HashMap map = new HashMap();

		switch (menu) {
		//明细
		case 0:
			// For menu 0 the first field is the transaction date, dash-formatted, and the other
			// three are copied. data needs at least four entries.
			map.put(tranKeys[0], Common.toDashDate(data[0]));
			map.put(tranKeys[1], data[1]);
			map.put(tranKeys[2], data[2]);
			map.put(tranKeys[3], data[3]);
			break;
			
		//分红	
		case 1:
			map.put(shareKeys[0], Common.toDashDate(data[0]));
			map.put(shareKeys[1], data[1]);
			// Amount fields get 元 appended and ratio fields get %, so a ratio of "12.5" is stored
			// as "12.5%".
			map.put(shareKeys[2], data[2] + "元");
			map.put(shareKeys[3], data[3] + "%");
			map.put(shareKeys[4], data[4] + "元");
			map.put(shareKeys[5], data[5] + "%");
			map.put(shareKeys[6], data[6] + "元");
			map.put(shareKeys[7], data[7] + "%");
			break;
		}
		// A menu other than 0 or 1 returns an empty map.
		return map;
	}

	// 从HashMap形式的到字符数据
	public String[] toAccountArray(HashMap map) {
		String[] array = new String[this.accountKeys.length];
		for (int i = 0; i < this.accountKeys.length; i++) {
			// A missing key leaves null in that slot. A value that is not a String makes the cast
			// throw ClassCastException.
			array[i] = (String) map.get(this.accountKeys[i]);
		}
		return array;
	}
	
	public String[] toArray(HashMap map, int menu) {
		String[] keys;
		
		// Menu 0 reads the four tran keys and every other menu reads the eight share keys, so the
		// result has length 4 or 8.
		if (menu == 0) {
			keys = this.tranKeys;
		} else {
			keys = this.shareKeys;
		}
		String[] array = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			array[i] = (String) map.get(keys[i]);
		}
		return array;
	}

	// 从Hashtable取出字符数据
	public String[] toAccountArrayFromTable(Hashtable table) {
		String[] array = new String[this.accountKeys.length];
		for (int i = 0; i < this.accountKeys.length; i++) {
			array[i] = (String) table.get(this.accountKeys[i]);
		}
		return array;
	}

	public String[] toArrayFromTable(Hashtable table, int menu) {
		String[] keys;
		if (menu == 0) {
			keys = this.tranKeys;
		} else {
			keys = this.shareKeys;
		}
		String[] array = new String[keys.length];

		for (int i = 0; i < keys.length; i++) {
			array[i] = (String) table.get(keys[i]);
		}

		return array;
	}
}
