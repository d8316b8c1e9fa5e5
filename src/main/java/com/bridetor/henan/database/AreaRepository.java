/*
 * Looks up provinces, cities and banks in the packaged SQLite file and returns plain strings,
 * lists, or filled BankOpenInfo rows. Each method takes the matching singleton (ProvinceInfo,
 * CityInfo or BankOpenInfo), opens its database, and asks it for a Cursor. It then decodes each
 * requested column from bytes as UTF-8, trims surrounding whitespace, and closes the cursor and
 * the database before returning. Those singletons each keep one static connection, so every method
 * here opens right before querying and closes before it returns.
 */
package com.bridetor.henan.database;

import android.content.Context;
import android.database.Cursor;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class AreaRepository {
	public Context context;
	
	public static AreaRepository instance;
	
	private AreaRepository(Context context) {
		this.context = context;
	}
	
	public static AreaRepository getInstance(Context context) {
		// Only the first Context passed is stored; later calls return the same object and ignore
		// their argument.
		if (instance == null) {
			instance = new AreaRepository(context);
		}
		
		return instance;
	}

	/**
	 * Returns the code of the province whose name equals provinceName, or null when no row
	 * matches. If several rows match, the loop overwrites code on each pass, so the last row wins.
	 */
	public String getProvinceCode(String provinceName) {
		String code = null;
		ProvinceInfo pinfo = ProvinceInfo.getInstance(context);
		pinfo.openDatabase();
		Cursor cursor = pinfo.queryCodeByName(provinceName);
		while (cursor.moveToNext()) {
			// A failed decode is only logged, and code keeps whatever value an earlier row gave
			// it.
			try {
				code = new String(cursor.getBlob(cursor
						.getColumnIndex("code")), "UTF-8").trim();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		cursor.close();
		pinfo.close();
		return code;
	}
	
	/**
	 * 获取所有行政省份数组
	 * 
	 * @return
	 */
	public ArrayList getAllProvinceNames() {
		// Stays empty rather than null when the province table has no rows.
		ArrayList list = new ArrayList();
		ProvinceInfo pinfo = ProvinceInfo.getInstance(context);
		pinfo.openDatabase();
		Cursor cursor = pinfo.queryAllNames();
		while (cursor.moveToNext()) {
			String name = null;
			try {
				byte[] value = cursor.getBlob(cursor
						.getColumnIndex("name"));
				// Bytes become a String via UTF-8 and are then trimmed, so a stored value " abc "
				// is listed as "abc".
				name = new String(value, "UTF-8").trim();
				list.add(name);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		cursor.close();
		pinfo.close();
		return list;
	}
	
	/**
	 * 获取所有银行类型
	 * 
	 * @return
	 */
	public ArrayList getAllBankTypes() {
		ArrayList list = new ArrayList();
		BankOpenInfo bankInfo = BankOpenInfo.getInstance(context);
		bankInfo.openDatabase();
		// Types arrive distinct and ordered by type_id, and the list keeps that order.
		Cursor cursor = bankInfo.queryTypes();
		while (cursor.moveToNext()) {
			String type = null;
			try {
				byte[] value = cursor.getBlob(cursor
						.getColumnIndex("type"));
				type = new String(value, "UTF-8").trim();
				list.add(type);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		bankInfo.close();
		return list;
	}
	
	/**
	 * 根据省份代码查询城市名称数据集合
	 * 
	 * @param provinceCode
	 * @return
	 */
	public ArrayList getCityNamesByProvince(String provinceCode) {
		// Names of cities whose province_code equals provinceCode. The list is empty when none
		// match. The query uses the connection opened by openDatabase just before it.
		ArrayList list = new ArrayList();
		CityInfo cinfo = CityInfo.getInstance(context);
		cinfo.openDatabase();
		Cursor cursor = cinfo.queryNamesByProvinceCode(provinceCode);
		while (cursor.moveToNext()) {
			String name = null;
			try {
				byte[] value = cursor.getBlob(cursor
						.getColumnIndex("name"));
				name = new String(value, "UTF-8").trim();
				list.add(name);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		cinfo.close();
		return list;
	}
	
	/**
	 * 根据银行名称查询银行行号
	 * @param bankName
	 * @return
	 */
	public String getBankIdByName(String bankName) {
		// bank_id of the bank whose name equals bankName exactly. Returns null when absent and the
		// last match when repeated.
		String bankId = null;
		
		BankOpenInfo bankinfo = BankOpenInfo.getInstance(context);
		bankinfo.openDatabase();
		Cursor cursor = bankinfo.queryBankIdByName(bankName);
		while (cursor.moveToNext()) {
			try {
				bankId = new String(cursor.getBlob(cursor.getColumnIndex("bank_id")), "UTF-8").trim();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		bankinfo.close();
		
		return bankId;
	}
	
	/**
	 * 根据城市名称查询城市代码
	 * @param cityName
	 * @return
	 */
	public String getCityCodeByName(String cityName) {
		// Same pattern as getProvinceCode: null for an unknown city, and the last row's code when
		// the name repeats.
		String code = null;
		
		CityInfo cinfo = CityInfo.getInstance(context);
		cinfo.openDatabase();
		Cursor cursor = cinfo.queryCodeByName(cityName);
		while (cursor.moveToNext()) {
			try {
				code = new String(cursor.getBlob(cursor.getColumnIndex("code")), "UTF-8").trim();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		cinfo.close();
		
		return code;
	}
	
	public ArrayList getBankNamesByType(String type) {
		ArrayList list = new ArrayList();
		BankOpenInfo binfo = BankOpenInfo.getInstance(context);
		binfo.openDatabase();
		Cursor cursor = binfo.queryNamesByType(type);
		while (cursor.moveToNext()) {
			String name = null;
			try {
				byte[] value = cursor.getBlob(cursor
						.getColumnIndex("name"));
				name = new String(value, "UTF-8").trim();
				list.add(name);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		binfo.close();
		
		return list;
	}
	
	/**
	 * Builds one BankOpenInfo per row with the given pid. Rows come in queryByPid's order: higher
	 * numeric remote first, then ascending numeric _id.
	 */
	public ArrayList getBankInfosByPid(String pid) {
		ArrayList list = new ArrayList();
		BankOpenInfo binfo = BankOpenInfo.getInstance(context);
		binfo.openDatabase();
		Cursor cursor = binfo.queryByPid(pid);
		while (cursor.moveToNext()) {
			// The public no-argument constructor makes a plain row holder, separate from the
			// singleton used for querying.
			BankOpenInfo bok = new BankOpenInfo();
			// If any of the six columns fails to decode, the whole row is skipped rather than
			// added half-filled.
			try {
				String id = new String(cursor.getBlob(cursor.getColumnIndex("_id")), "UTF-8")
				.trim();
				String pid_value = new String(cursor.getBlob(cursor.getColumnIndex("pid")), "UTF-8")
				.trim();
				String type = new String(cursor.getBlob(cursor.getColumnIndex("type")), "UTF-8").
				trim();
				String name = new String(cursor.getBlob(cursor.getColumnIndex("name")), "UTF-8")
				.trim();
				String remote = new String(cursor.getBlob(cursor.getColumnIndex("remote")), "UTF-8")
				.trim();
				String ptyid = new String(cursor.getBlob(cursor.getColumnIndex("ptyid")), "UTF-8")
				.trim();
				
				bok.setId(id);
				bok.setPid(pid_value);
				bok.setType(type);
				bok.setName(name);
				bok.setRemote(remote);
				bok.setPtyid(ptyid);
				list.add(bok);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		binfo.close();
		
		return list;
	}
}
