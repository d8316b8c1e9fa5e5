/*
 * Reads the province table of the packaged database and doubles as a holder for one province's id,
 * name and code. The singleton's constructor installs the database once through a static helper.
 * openDatabase stores a connection to DATA_PATH/DB_NAME in a static field, and close closes it.
 * queryAllNames opens that connection itself, while queryCodeByName relies on it already being
 * open.
 */
package com.bridetor.henan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ProvinceInfo {
	private static String TABLE_NAME = "province";
	private static LbankDatabaseHelper helper;
	private static SQLiteDatabase database;
	private static ProvinceInfo instance;
	private String id;
	private String name;
	private String code;
	
	private ProvinceInfo(Context context) {
		if (helper == null) {
			helper = new LbankDatabaseHelper(context);
			// Puts the shipped nxy_lbank.db in place for the queries below.
			helper.initFromRaw();
		}
	}
	
	public static ProvinceInfo getInstance(Context context) {
		if (instance == null) {
			instance = new ProvinceInfo(context);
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

	@Override
	public String toString() {
		return "ProvinceInfo [_id=" + id + ", code =" + code + ", name=" + name
				+ "]";
	}

	public Cursor queryAllNames(){
		String[] columns = new String[] {
				"name"
		};
		openDatabase();
		// The empty selection applies no filter, so every province name is returned, in no set
		// order.
		Cursor cursor = database.query(TABLE_NAME, columns, "",
				null, null, null, null);
		return cursor;
	}
	
	public Cursor queryCodeByName(String provinceName) {
		String[] columns = new String[] {
				"code"
		};
		// Exact match on name using the current connection; an unknown province gives an empty
		// cursor.
		Cursor cursor = database.query(TABLE_NAME, columns, "name=?",
				new String[] {provinceName}, null, null, null);
		return cursor;
	}
	
	public void close() {
		database.close();
	}
	
	public void openDatabase() {
		database = SQLiteDatabase.openOrCreateDatabase(LbankDatabaseHelper.DATA_PATH + "/"
				+ LbankDatabaseHelper.DB_NAME,
				null);
	}
}
