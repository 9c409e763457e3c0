/*
 * Keeps per-step game records (step, state, score) in one SQLite table managed by
 * SQLiteOpenHelper. insertValue and updateValue set one named column for a step, and the two
 * getters return cursors over all rows or one step's rows. Each method stores its handle in myDB,
 * so closeDB closes the latest handle and needs another method to have run first.
 */
package com.v.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDbHelper extends SQLiteOpenHelper{
	static final String DB_NAME = "WAR04.db";
	static final String TB_NAME = "war04";
	static final String TB_ID = "id";
	static final String TB_STEP = "step";
	static final String TB_SCORE = "score";
	static final String TB_STATE = "state";

	SQLiteDatabase myDB;

	public MyDbHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		String sqlString = "create table if not exists " + TB_NAME + 
				"(" + TB_ID + " integer primary key, " + 
				TB_STEP + " INTEGER, " + TB_STATE + " INTEGER, " +
				 TB_SCORE + " INTEGER " + 
				")";
		db.execSQL(sqlString);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading discards every stored row, then onCreate rebuilds the empty table.
		db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
		onCreate(db);

	}
	/**
	 * column must name an existing column; the new row's other columns stay null and SQLite
	 * assigns its id.
	 */
	public void insertValue(int step,int value,String column){
		myDB = getWritableDatabase();
		ContentValues content = new ContentValues();
		content.put(TB_STEP, step);
		content.put(column, value);
		myDB.insert(TB_NAME, null, content); 
		
	}
	public void updateValue(int myStep,int newvalue,String column){
		myDB = getWritableDatabase();
		ContentValues content = new ContentValues();
		content.put(TB_STEP, myStep);
		content.put(column, newvalue);
		// Every row whose step equals myStep is changed, so repeated inserts for one step are all
		// updated together.
		myDB.update(TB_NAME, content,TB_STEP+"="+myStep, null);
		
	}
	public Cursor getAllScore(){
		myDB = getReadableDatabase();
		String[] columns = new String[]{TB_ID, TB_STEP,TB_SCORE};
		return myDB.query(TB_NAME, columns, null, null, null, null, null);
	}
	public Cursor getAStep(int myStep){
		myDB = getReadableDatabase();
		String[] columns = new String[]{TB_ID, TB_STEP,TB_STATE,TB_SCORE};
		return myDB.query(TB_NAME, columns, TB_STEP+"="+myStep, null, null, null, null);
	}
	
	public void closeDB() {
		myDB.close();
	}
	public void deleteDB(Context context) {
		context.deleteDatabase(DB_NAME);
	}


}
