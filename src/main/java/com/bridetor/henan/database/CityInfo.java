/*
 * Queries the city table of the packaged database and also holds one city's id, name, code and
 * province code. A single instance, created on first use, installs the database file once through
 * a static helper. The connection lives in a static field that openDatabase replaces and close
 * closes. queryCodeByName opens the connection itself, while queryNamesByProvinceCode uses
 * whatever connection is current, so its caller opens first.
 */
package com.bridetor.henan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CityInfo {
	private static CityInfo instance;
	private static LbankDatabaseHelper helper;
	private static SQLiteDatabase database;
	private static String TABLE_NAME = "city";
	
	private String id;
	private String name;
	private String code;
	private String provinceCode;
	
	private CityInfo(Context context) {
		if (helper == null) {
			helper = new LbankDatabaseHelper(context);
			// Puts the shipped nxy_lbank.db in place for the queries below.
			helper.initFromRaw();
		}
	}
	
	public static CityInfo getInstance(Context context) {
		if (instance == null) {
			instance = new CityInfo(context);
		}
		
		return instance;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	
	
	/**
	 * 通过省份代码查询城市名称
	 * 
	 * @param provinceCode
	 * @return
	 */
	public Cursor queryNamesByProvinceCode(String provinceCode) {
		String[] columns = new String[] { "name" };
		// province_code is bound as an argument, so an unknown code just yields an empty cursor.
		Cursor cursor = database.query(TABLE_NAME, columns,
				"province_code=?", new String[] {provinceCode}, null, null, null);

		return cursor;
	}
	
	public void close() {
		database.close();
	}
	
	/**
	 * 根据城市名称查询城市代码
	 * @param cityName
	 * @return
	 */
	public Cursor queryCodeByName(String cityName) {
		String[] columns = new String[] {"code"};
		// Opens a fresh connection here, so this lookup works even without a prior openDatabase
		// call.
		openDatabase();
		Cursor cursor = database.query(TABLE_NAME, columns, "name=?", 
				new String[] {cityName}, null, null, null);
		return cursor;
	}
	
	public void openDatabase() {
		database = SQLiteDatabase.openOrCreateDatabase(LbankDatabaseHelper.DATA_PATH + "/"
				+ LbankDatabaseHelper.DB_NAME,
				null);
	}
	
	@Override
	public String toString() {
		return "CityInfo [_id=" + id + ", code=" + code + ", province_code="
				+ provinceCode + ", name=" + name + "]";
	}
	
}
