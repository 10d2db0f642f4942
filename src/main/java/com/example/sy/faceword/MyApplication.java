package com.example.sy.faceword;

import android.app.Application;
import android.content.Context;

//给DataManager的Context
public class MyApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	public static Context getContext() {
		return context;
	}
}
