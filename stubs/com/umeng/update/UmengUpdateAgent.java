package com.umeng.update;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng's update service, which is not rebuilt: logs what it was asked. */
public class UmengUpdateAgent {

	/**
	 * Umeng's real agent checks for and offers an update; this one only logs.
	 */
	public static void update(Context context) {
		Log.i("Umeng", "update");
	}
}
