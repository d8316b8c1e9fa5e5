package com.bridetor.henan.bank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.bridetor.henan.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Database init
 */
public class BankDbHelper extends SQLiteOpenHelper {

	/** The directory where databases of the application are placed. */
	private static String databasesPath = "/data/data/com.bridetor.henan/databases/";

	/** The name of the database file which is located in assets directory. */
	private static String databaseFileName = "nxy_banks.db";

	static Context appContext;

	public static final String DATABASE_NAME = "nxy_banks.db";
	/**
	 * With the usual "/data" from getDataDirectory(), this is "/data/data/com.bridetor.henan", the
	 * parent of databasesPath. openDatabase and prepareDatabase therefore write separate copies.
	 */
	public static final String dbDirectory="/data"+Environment.getDataDirectory().getAbsolutePath()+"/com.bridetor.henan";

	private SQLiteDatabase database;
	private Context context; 
	private final int bufferSize;

	/**
	 * Default constructor
	 * @param context
	 */
	public BankDbHelper(Context context) {
		// Only this constructor sets context. The copy methods dereference it, so with the
		// five-argument constructor alone they fail.
		this(context, databaseFileName, null, 1);

		this.context = context;
	}

	public BankDbHelper(Context context, String databaseFileName, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, databaseFileName, factory, version);
		bufferSize = 400000;
	}

	/**
	 * 从raw中复制数据库
	 * @param dbName
	 * @return
	 */
	private SQLiteDatabase copyRawDatabase(String dbName){
		InputStream fin;    
		FileOutputStream fos;
		SQLiteDatabase db = null;    
		try {    
			File dbFile = new File(dbName); 
			if(dbFile.exists()){
				// Deleting first means every openDatabase() call replaces the file with the raw
				// resource and drops any local changes.
				dbFile.delete();
			}
			fin = context.getResources().openRawResource(R.raw.nxy_banks);

			fos = new FileOutputStream(dbName);    
			final int BUFFER_SIZE = 400000;
			byte[] buffer = new byte[BUFFER_SIZE];
			int len = 0;    
			while((len = fin.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}    
			fos.close();
			fin.close();
			// If an IOException occurs, db stays null, and openDatabase stores that null.
			db = SQLiteDatabase.openOrCreateDatabase(dbName, null);
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");    
			e.printStackTrace();    
		} catch (IOException e) {
			Log.e("Database", "IO exception");    
			e.printStackTrace();    
		} 
		return db;
	}

	/**
	 * Check if the database file exists, creating the databases directory if needed.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean databaseExists()
	{
		String databaseFile = databasesPath + databaseFileName;
		File dir = new File(databasesPath);
		if(!dir.exists()){
			// mkdir creates only the last directory level, and its result is not checked.
			dir.mkdir();
		}
		File file = new File(databaseFile);
		return file.exists();
	}	
	/**
	 * 此方法是从Android应用程序的assets目录拷贝数据库
	 * @throws IOException
	 */
	private void copyAssetDatabase() throws IOException
	{
		// 打开Assets目录中的数据库文件来作为输入流 
		InputStream is = this.context.getAssets().open(databaseFileName);
		// 输出流 
		String databaseFile = databasesPath + databaseFileName;
		OutputStream os = new FileOutputStream(databaseFile);
		// 将数据库文件拷贝到刚才创建路径文件中
		byte[] buffer = new byte[1024];
		int length;
		while ((length = is.read(buffer)) > 0)
		{
			os.write(buffer, 0, length);
		}
		// 关闭流 
		os.flush();
		os.close();
		is.close();
	}

	/**
	 * This is empty because the schema and rows come only from the copied files, and version 1
	 * never triggers any upgrade work.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void setDatabase(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * 数据库不存在时从assets复制到手机
	 */
	public void prepareDatabase() {
		// getReadableDatabase() creates the helper's database file when it is missing, so
		// existence must be checked first. Otherwise the file would always be found and the copy
		// skipped.
		boolean dbExist = databaseExists();
		getReadableDatabase();
		if(!dbExist){
			//执行copy
			try {
				copyAssetDatabase();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("copyDataBase=>>>>  " + e.getMessage());
			}
		}
	}
	
	public void openDatabase(){
		database = copyRawDatabase(dbDirectory + "/" + DATABASE_NAME);
	}
	
	@Override
	public synchronized void close() {
		System.out.println("close");
		if (database != null) {
			database.close();
		}
		super.close();
	}
}
