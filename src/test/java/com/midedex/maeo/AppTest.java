/*
 * Robolectric tests that start the app's launcher activity and check what it does with the bundled
 * ROM, its menu buttons, its preferences and its update check. Every test but the last goes
 * through launch(), which waits until the activity's progress dialog closes, so the ROM is
 * unpacked before any assertion runs. Switches are stored as true in the default SharedPreferences
 * before launch. The update check is seen only through "Umeng" log lines captured by ShadowLog.
 */
package com.midedex.maeo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The application context gives the preferences, assets and files directory that the activity
	 * under test also uses.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** Starts the launcher activity and waits for the ROM. */
	private MainActivity launch() throws Exception {
		// The launcher intent comes from the manifest, so the cast to MainActivity fails if the
		// manifest names another launcher class.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity activity = (MainActivity) Robolectric.buildActivity(Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// The loop has no timeout, so the test hangs if the dialog never closes; each pass sleeps
		// and then idles the main looper so that messages posted to it are handled.
		while (activity.pd.isShowing()) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private void set(String key) {
		// commit() writes at once, so a launch right after this call reads true.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, true).commit();
	}

	private boolean updated() {
		// The match is exact, so an "updateOnlineConfig" line does not count as an update.
		return ShadowLog.getLogsForTag("Umeng").stream().anyMatch(l -> l.msg.equals("update"));
	}

	private String url(View view) {
		return shadowOf((WebView) view).getLastLoadedUrl();
	}

	@Test
	public void launchUnpacksRomAndShowsMenu() throws Exception {
		MainActivity activity = launch();
		// The first entry of roms.zip must equal, byte for byte, the file the activity points
		// romFile at.
		ZipInputStream zip = new ZipInputStream(app.getAssets().open("roms.zip"));
		zip.getNextEntry();
		assertArrayEquals(zip.readAllBytes(), Files.readAllBytes(activity.romFile.toPath()));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.kidado_root).getVisibility());
		assertEquals("file:///android_asset/1.html", url(activity.findViewById(R.id.dayshow)));
	}

	@Test
	public void unwritableRomShowsFailureThatFinishes() throws Exception {
		// A directory where the unpacked ROM would be written makes that write fail, so the error
		// dialog shows instead of the menu.
		new File(app.getFilesDir(), "game.smc").mkdirs();
		MainActivity activity = launch();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(MainActivity.errorMsg, shadowOf(alert).getMessage());
		// Clicking the positive button and idling must finish the activity.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startOpensEmulatorWithRomOnceUnpacked() throws Exception {
		MainActivity activity = launch();
		File rom = activity.romFile;
		// With romFile null, as before unpacking ends, the start button must open nothing.
		activity.romFile = null;
		activity.findViewById(R.id.start).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.romFile = rom;
		activity.findViewById(R.id.start).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The emulator gets the ROM path as the intent's data.
		assertEquals(rom.getPath(), started.getData().getPath());
		assertEquals(EmulatorActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void startAtOnceSkipsMenu() throws Exception {
		set("start_at_once");
		MainActivity activity = launch();
		// A started activity without any click shows the menu was skipped.
		assertNotNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitAndBackFinish() throws Exception {
		MainActivity activity = launch();
		activity.findViewById(R.id.quit).performClick();
		assertTrue(activity.isFinishing());
		// A fresh activity, since the first one is already finishing.
		activity = launch();
		// Action 0 is ACTION_DOWN, so the back key's press alone must finish the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuButtonsShowTheTwoPages() throws Exception {
		MainActivity activity = launch();
		// Page 2 belongs to the wlmj button and page 3 to the txtj button; each click shows a
		// dialog whose WebView loads that page.
		for (int page = 2; page <= 3; page++) {
			activity.findViewById(page == 2 ? R.id.wlmj : R.id.txtj).performClick();
			View view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
			assertEquals("file:///android_asset/" + page + ".html", url(view));
		}
	}

	@Test
	public void updateCheckFollowsItsSwitch() throws Exception {
		launch();
		// Logs build up across both launches, so the check for no update must come before the
		// switch is set.
		assertFalse(updated());
		set("check_update");
		launch();
		assertTrue(updated());
	}

	@Test
	public void settingsOpenWithUpgradeLicenseAndLegalEmptied() {
		EmulatorSettings settings = Robolectric.buildActivity(EmulatorSettings.class).setup().get();
		for (String key : new String[] { "upgrade", "license", "legal" }) {
			// Each key must name a group with no entries; a missing key gives null and fails on
			// getPreferenceCount.
			assertEquals(0, ((PreferenceGroup) settings.findPreference(key)).getPreferenceCount());
		}
	}
}
