/*
 * Runs SQL queries against the banks table of a local SQLite file through one shared instance.
 * Building that instance creates a BankDbHelper and has it copy the bundled database to
 * BankDbHelper.dbDirectory. The static database handle used by the queries stays null until
 * open(), queryAllNames, queryById or queryDistinctTypes opens that file. queryByName,
 * queryNamesByType and queryNumByName reuse whatever handle is current, so one of those must run
 * first, and close() shuts that same handle.
 */
package com.bridetor.henan.bank;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Bank manager
 *
 */
public class BankInfo {

	private String bankId;
	private String type;
	private String num;
	private String name;
	private static BankDbHelper dbHelper;
	private static SQLiteDatabase database;    
	private static BankInfo instance=null;
	/**
	 * table name
	 */
	private static String tableName = "banks";
	/**
	 * dbHelper is static, so the copy runs once per process; openDatabase deletes any existing
	 * file at that path before copying, so rows written there are replaced on the next process
	 * start.
	 */
	private BankInfo(Context context){
		if(dbHelper==null){
			dbHelper = new BankDbHelper(context);
			// Puts the shipped nxy_banks.db in place for the queries below.
			dbHelper.openDatabase();
		}
	}

	/**
	 * Later calls return the first instance and ignore their context argument.
	 */
	public static BankInfo getInstance(Context context){
		if(instance==null){
			instance = new BankInfo(context);
		}
		return instance;
	}


	/* 根据名称查询银行名称 */  
	public Cursor queryByName(CharSequence name){  
		// The term is bound as an argument and wrapped for a substring match: name abc becomes
		// %abc%, matching any name that contains abc.
		String sql = "name like ?";  
		String[] columns = {"name"};  
		Cursor cursor = database.query(tableName, columns, sql, new String[]{"%" + name + "%"}, null, null, null);  
		return cursor;  
	}  


	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Cursor queryAllNames() {
		String[] columns = {"name"};  
		database = SQLiteDatabase.openOrCreateDatabase(BankDbHelper.dbDirectory + "/" + BankDbHelper.DATABASE_NAME, null);

		return database.query(tableName, columns, "", null, null, null, null); 
	}

	/*根据银行类型查询简要名称*/
	public Cursor queryNamesByType(String type){

		String[] columns = {"name"};  
		return database.query(tableName, columns, "type=?", new String[]{type}, null, null, null); 
	}


	/*查询_id为1的数据信息*/
	public Cursor queryById(){
		String[] columns = {"_id","type","name","num"};  
		database = SQLiteDatabase.openOrCreateDatabase(BankDbHelper.dbDirectory + "/" + BankDbHelper.DATABASE_NAME, null);
		// Always reads the row whose _id is 1.
		return database.query(tableName, columns, "_id=?", new String[]{"1"}, null, null, null); 
	}

	/*根据银行名称查询银行机构号码*/
	public Cursor queryNumByName(String name){

		String[] columns = {"num"};  
		return database.query(tableName, columns, "name=?", new String[]{name}, null, null, null); 
	}


	/*查询所有不重复的银行类型*/
	public Cursor queryDistinctTypes(){

		String[] columns = {"type"};  
		database = SQLiteDatabase.openOrCreateDatabase(BankDbHelper.dbDirectory + "/" + BankDbHelper.DATABASE_NAME, null);
		// Passing true removes duplicate types; rows come ordered by the absolute value of _id,
		// and the empty selection means no WHERE clause.
		return database.query(true, tableName, columns, "", null, null, null, "abs(_id) ASC", null);
	}
	
	public void close(){
		database.close();
	}
	
	public void open(){
		database = SQLiteDatabase.openOrCreateDatabase(BankDbHelper.dbDirectory + "/" + BankDbHelper.DATABASE_NAME, null);
	}
	
	@Override
	public String toString() {
		return "BankInfo [_id=" + bankId + ", type=" + type + ", num=" + num
				+ ", name=" + name + "]";
	}
}
