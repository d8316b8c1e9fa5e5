/*
 * Serves two roles: a singleton that queries the bankopen table through a static SQLite
 * connection, and a plain value object holding one row's six fields, which AreaRepository fills.
 * The private constructor installs the packaged database once per process through a shared helper.
 * openDatabase then opens the file at DATA_PATH/DB_NAME into the static field, and close closes
 * it. queryTypes and queryByPid open the connection themselves; the other queries expect the
 * caller to have opened it first.
 */
package com.bridetor.henan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BankOpenInfo {
	
	private static BankOpenInfo instance;
	private static LbankDatabaseHelper helper;
	/**
	 * Shared by every instance, including value objects; each openDatabase call replaces it.
	 */
	private static SQLiteDatabase database;
	private static String TABLE_NAME = "bankopen";
	private String id;
	private String pid;
	private String type;
	private String name;
	private String remote;
	private String ptyid;
	
	public BankOpenInfo() {
		
	}

	private BankOpenInfo (Context context) {
		if (helper == null) {
			helper = new LbankDatabaseHelper(context);
			// Puts the shipped nxy_lbank.db in place for the queries below.
			helper.initFromRaw();
		}
	}
	
	public static BankOpenInfo getInstance(Context context) {
		if (instance == null) {
			instance = new BankOpenInfo(context);
		}
		
		return instance;
	}
	
	/**
	 * 获取所有银行类型
	 * @return
	 */
	public Cursor queryTypes(){
		String[] columns = new String[] {
				"type"
		};
		openDatabase();
		// distinct=true with an empty selection gives one row per different type across the whole
		// table, sorted by type_id.
		Cursor cursor = database.query(true, TABLE_NAME, columns, "",
				null, null, null, "type_id ASC", null);
		return cursor;
	}

	public Cursor queryByPid(String pid) {
		String[] columns = new String[] {"_id","pid","type","name","remote","ptyid"};
		openDatabase();
		// abs() turns text such as "10" into a number, so with DESC a remote of 10 sorts above 9;
		// ties fall back to ascending numeric _id.
		Cursor cursor = database.query(true, TABLE_NAME, columns, "pid=?", new String[] {pid}, null, null, "abs(remote) DESC,abs(_id)", null);
		return cursor;
	}
	
	/**
	 * 根据名称查询银行行号
	 * @param name
	 * @return
	 */
	public Cursor queryBankIdByName(String name) {
		String[] columns = new String[] {
				"bank_id"
		};
		// Runs on the connection left by the last openDatabase, so the caller must have opened it.
		Cursor cursor = database.query(TABLE_NAME, columns, "name=?", 
				new String[] {name}, null, null, null);
		return cursor;
		
	}
	
	/**
	 * 删除 ptyid 以 144 开头的银行信息（保留 1440000009）
	 */
	public void deleteByPtyidPrefix() {
		String whereClause = "ptyid like '144%' AND ptyid != 1440000009";
		System.out.println(whereClause);
		// The condition is written into the clause itself, so no arguments are bound; it runs on
		// the current static connection.
		database.delete(TABLE_NAME, whereClause, null);
	}
	
	/**
	 * 根据银行类别查询相应银行名称
	 * @return
	 */
	public Cursor queryNamesByType(String type){
		String[] columns = new String[] {
				"name"
		};
		Cursor cursor = database.query(TABLE_NAME, columns, "type=?", 
				new String[] {type}, null, null, null);
		return cursor;
	}

	public String getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPtyid() {
		return ptyid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRemote() {
		return remote;
	}

	public void setPtyid(String ptyid) {
		this.ptyid = ptyid;
	}

	public String getName() {
		return name;
	}

	public void setRemote(String remote) {
		this.remote = remote;
	}

	public void close() {
		database.close();
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Each call opens a new connection to the copied file and stores it in the static field. If no
	 * file is there, an empty one is created.
	 */
	public void openDatabase() {
		database = SQLiteDatabase.openOrCreateDatabase(LbankDatabaseHelper.DATA_PATH + "/"
				+ LbankDatabaseHelper.DB_NAME,
				null);
	}
	
	@Override
	public String toString() {
		return "BankOpenInfo [_id=" + id + ", pid=" + pid + ", type=" + type
				+ ", ptyid=" + ptyid + ", remote=" + remote + ", name=" + name
				+ "]";
	}
	
}
