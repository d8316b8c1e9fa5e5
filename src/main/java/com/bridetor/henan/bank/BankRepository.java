/*
 * Turns BankInfo cursors into string arrays through one shared instance bound to the first context
 * given. Each public method opens the database through BankInfo.open and runs one query. It reads
 * the chosen column of every row as bytes, decodes them as UTF-8, trims them and copies the list
 * into an array. When a query returns no rows the result is null, not an empty array, so callers
 * must check for null.
 */
package com.bridetor.henan.bank;

import android.content.Context;
import android.database.Cursor;

import com.bridetor.henan.util.Common;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link BankInfo} Repository
 *
 */
public class BankRepository {
	public static BankRepository instance;
	public Context context;

	private BankRepository(Context context){
		this.context = context;
	}

	/**
	 * The context passed on later calls is ignored; the first one is kept.
	 */
	public static BankRepository getInstance(Context context){
		if(instance==null){
			instance = new BankRepository(context);
		}
		return instance;
	}

	/**
	 * 获取简要名称
	 */
	public String[] getAllNames(){
		List<String> listStr = new ArrayList<String>();
		Cursor cursor;
		BankInfo bank = BankInfo.getInstance(context);		
		bank.open();
		cursor = bank.queryAllNames();
		while(cursor.moveToNext()){
			// The bytes are decoded as UTF-8 and trimmed, so a stored value " abc " is returned as
			// "abc".
			byte[] data = (byte[]) cursor.getBlob(cursor.getColumnIndex("name"));
			try {
				listStr.add(new String(data,"UTF-8").trim());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		String[] names = null;
		// An empty list returns null here, so this method never returns a zero-length array.
		if(listStr.size() != 0){
			names = new String[listStr.size()];
		}else{
			return null;
		}
		
		for(int i = 0;i < listStr.size(); i++) {
            names[i] = listStr.get(i);
		}

		return names;
	}
	
	/**
	 * 查询名称
	 */
	public String[] searchNames(CharSequence value){
		List<String> listStr = new ArrayList<String>();
		Cursor cursor;
		BankInfo bank = BankInfo.getInstance(context);		
		bank.open();
		// Unlike getAllNames and getAllTypes, the cursor and the database handle are closed
		// before return.
		cursor = bank.queryByName(value);
		while(cursor.moveToNext()){
			try {
		    	byte[] data = (byte[]) cursor.getBlob(cursor.getColumnIndex("name"));
		    	String name = new String(data,"UTF-8").trim();
		    	listStr.add(name);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		bank.close();
		String[] names = null;
		if(listStr.size() != 0){
			names = new String[listStr.size()];
		}else{
			return null;
		}
		
		for(int i = 0;i < listStr.size(); i++) {
            names[i] = listStr.get(i);
		}
		return names;
	}

	/**
	 * 根据机构类型获取简要名称
	 */
	public String[] getNamesByType(String type){
		List<String> listStr = new ArrayList<String>();
		Cursor cursor;
		BankInfo bank = BankInfo.getInstance(context);		
		bank.open();
		// Matches type exactly, unlike searchNames, which matches any substring.
		cursor = bank.queryNamesByType(type);
		while(cursor.moveToNext()){
			try {
		    	byte[] data = (byte[]) cursor.getBlob(cursor.getColumnIndex("name"));
		    	String name = new String(data,"UTF-8").trim();
		    	listStr.add(name);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		bank.close();
		String[] names = null;
		if(listStr.size() != 0){
			names = new String[listStr.size()];
		}else{
			return null;
		}
		
		for(int i = 0;i < listStr.size(); i++) {
            names[i] = listStr.get(i);
		}
		return names;
	}

	
	
	/**
	 * 查询机构类型
	 */
	public String[] getAllTypes(){
		List<String> listStr = new ArrayList<String>();
		Cursor cursor;
		BankInfo bank = BankInfo.getInstance(context);		
		bank.open();
		// Types arrive without duplicates, ordered by abs(_id).
		cursor = bank.queryDistinctTypes();
		while(cursor.moveToNext()){
			byte[] data = cursor.getBlob(cursor.getColumnIndex("type"));
			String name = null;
			try {
				name = new String(data,"UTF-8").trim();
				listStr.add(name);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Prints each decoded type to standard output, or null when decoding failed.
			System.out.println("--------->query " + name);
		}
		
		String[] names = null;
		if(listStr.size() != 0){
			names = new String[listStr.size()];
		}else{
			return null;
		}
		
		for(int i = 0;i < listStr.size(); i++) {
            names[i] = listStr.get(i);
		}
		
		return names;
	}

	
	/**
	 * 根据银行名称获取银行机构号
	 * @param bankName
	 */
	public String[] getNumsByName(String bankName){
		List<String> listStr = new ArrayList<String>();
		Cursor cursor;
		BankInfo bank = BankInfo.getInstance(context);		
		bank.open();
		// A name shared by several rows yields one number per row, in cursor order.
		cursor = bank.queryNumByName(bankName);
		while(cursor.moveToNext()){
			try {
		    	byte[] data = (byte[]) cursor.getBlob(cursor.getColumnIndex("num"));
		    	String name = new String(data,"UTF-8").trim();
		    	Common.logDebug("getIdByName =" + name);
		    	listStr.add(name);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		bank.close();
		String[] names = null;
		if(listStr.size() != 0){
			names = new String[listStr.size()];
		}else{
			return null;
		}
		
		for(int i = 0;i < listStr.size(); i++) {
            names[i] = listStr.get(i);
		}
		return names;
	}
}
