/*
 * Stores the running Application in a static field during onCreate. It opens faceword.db and its
 * one-column faceword table on first use, and reuses that handle on later calls.
 */
package com.example.sy.faceword;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

//给DataManager的Context与数据库
public class MyApplication extends Application {

	private static MyApplication context;
	private SQLiteDatabase db;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	public static MyApplication getContext() {
		return context;
	}

	//只打开一次
	public SQLiteDatabase getDatabase() {
		if (db == null) {
			db = openOrCreateDatabase("faceword.db", MODE_PRIVATE, null);
			db.execSQL("create table if not exists faceword(word text)");
		}
		return db;
	}
}
