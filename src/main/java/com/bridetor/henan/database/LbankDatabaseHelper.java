/*
 * Puts a prebuilt SQLite file on the device instead of building a schema, which is why onCreate
 * and onUpgrade do nothing. initFromRaw copies the raw resource to DATA_PATH/DB_NAME and keeps an
 * open handle, which close releases along with the helper's own connection. recreateFromAssets
 * instead copies an asset named databaseName into databasePath. The static path constants are also
 * read by the Info classes, which open the DATA_PATH file directly.
 */
package com.bridetor.henan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.util.Common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LbankDatabaseHelper extends SQLiteOpenHelper{
	static Context appContext;
	public static final String DB_NAME = "nxy_lbank.db";
	private static String databasePath = "/data/data/com.bridetor.henan/databases/";
	private static String databaseName = "nxy_lbank.db";
	/**
	 * Where the data directory is /data, this yields /data/data/com.bridetor.henan. The copied
	 * file is then /data/data/com.bridetor.henan/nxy_lbank.db, outside the databases folder named
	 * in databasePath.
	 */
	public static final String DATA_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.bridetor.henan";
	private SQLiteDatabase database;
	private Context context;
	private final int bufferSize;

	public LbankDatabaseHelper(Context context) {
		// Version 1 with no cursor factory; the helper's own database name is databaseName as it
		// stands at construction.
		this(context, databaseName, null, 1);
		this.context = context;
	}

	public LbankDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		bufferSize = 400000;
	}

	/**
	 * 根据配置选择数据库文件名
	 */
	private static String selectDatabaseName() {
		// Rewrites the static databaseName: 1 selects nxy_banks.db, 10 selects nxy_lbank.db, and
		// any other value keeps the current name. The change affects later databaseExists and
		// asset copies, not DB_NAME or DATA_PATH.
		switch (AppConfig.databaseType) {
			case 1:
				databaseName = "nxy_banks.db";
				break;
			case 10:
				databaseName = "nxy_lbank.db";
				break;
			default:
				break;
		}
		return databaseName;
	}

	/**
	 * True only if the file at databasePath + databaseName opens read-only. An open failure is
	 * logged and gives false, and a successful handle is closed at once.
	 */
	private boolean databaseExists() {
		SQLiteDatabase sd = null;
		try {
			String path = databasePath + databaseName;
			sd = SQLiteDatabase.openDatabase(path, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		if (sd != null)
			sd.close();

		return (sd == null) ? false : true;
	}
	
	private SQLiteDatabase copyDatabaseFromRaw(String dbPath) {
		SQLiteDatabase db = null;
		
		try {
			File d = new File(dbPath);
			// Any old copy is removed first, so the resource is written to a fresh file.
			if (d.exists()) {
				d.delete();
			}
			InputStream is = context.getResources().openRawResource(R.raw.nxy_lbank);
			FileOutputStream fos = new FileOutputStream(dbPath);
			byte[] buffer = new byte[400000];
			int count = 0;
			// read returns -1 at end of stream, which ends the loop. Each pass writes only the
			// count bytes actually read.
			while((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count);
			}
			fos.close();
			is.close();
			
			// Returns this open handle, or null when a stream cannot be opened or a read or write
			// fails.
			db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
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
	 * Streams the asset into databasePath in 1024-byte chunks; an IOException goes to the caller.
	 */
	private void copyDatabaseFromAssets() throws IOException {
		InputStream inputStream = context.getAssets().open(databaseName);
		String outFileName = databasePath + databaseName;
		OutputStream outputStream = new FileOutputStream(outFileName);
		byte[] outputBuffer = new byte[1024];
		int count = 0;
		while ((count = inputStream.read(outputBuffer)) > 0) {
			outputStream.write(outputBuffer, 0, count);
			outputBuffer = new byte[1024];
		}
		outputStream.flush();
		outputStream.close();
		inputStream.close();
	}
	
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
	
	public void recreateFromAssets() {
		// An existing file is deleted first, so the asset copy replaces it entirely.
		if (databaseExists()) {
			String path = databasePath + databaseName;
			new File(path).delete();
		}
		// Opened before the copy so that the databases directory exists for the new file, then
		// closed so no connection is held on the file while it is overwritten.
		getReadableDatabase().close();
		
		try {
			copyDatabaseFromAssets();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void initFromRaw() {
		database = copyDatabaseFromRaw(DATA_PATH + "/" + DB_NAME);
	}
	
	@Override
	public synchronized void close() {
		Common.logDebug("close==>>1");
		// database is null until initFromRaw succeeds. super.close then closes any connection
		// SQLiteOpenHelper opened itself.
		if(database != null) {
			database.close();
		}
		super.close();
		Common.logDebug("close==>>2");
	}
}
