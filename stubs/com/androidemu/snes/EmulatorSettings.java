package com.androidemu.snes;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

/** Stand-in for the SNES emulator's settings, which are not rebuilt. */
public class EmulatorSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		for (String key : new String[] { "upgrade", "license", "legal" }) {
			PreferenceCategory group = new PreferenceCategory(this);
			group.setKey(key);
			group.setTitle(key);
			screen.addPreference(group);
			Preference entry = new Preference(this);
			entry.setTitle(key + " info");
			group.addPreference(entry);
		}
		setPreferenceScreen(screen);
	}
}
