package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng's analytics service, which is not rebuilt: logs what it was asked. */
public class MobclickAgent {

	/**
	 * Umeng's real agent fetches online parameters; this one only logs.
	 */
	public static void updateOnlineConfig(Context context) {
		Log.i("Umeng", "updateOnlineConfig");
	}
}
