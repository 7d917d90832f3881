package com.androidemu.snes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

/** Stand-in for the SNES emulator, which is not rebuilt: shows the ROM it was given. */
public class EmulatorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File rom = new File(getIntent().getData().getPath());
		TextView view = new TextView(this);
		view.setText(rom.getName() + " " + rom.length());
		setContentView(view);
	}
}
