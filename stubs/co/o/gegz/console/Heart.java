package co.o.gegz.console;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.webkit.WebView;

/** Stand-in for the game service SDK's switches, off unless set in the default SharedPreferences, and pages. */
public class Heart {

	public static boolean a_3;
	public static String d_2;

	public static class Config {
		/** Start the game at once and skip the menu. */
		public boolean p;
	}

	public final Config c = new Config();
	private final Context context;

	private Heart(Context context) {
		this.context = context;
		c.p = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("start_at_once", false);
	}

	public static Heart a(Context context) {
		return new Heart(context);
	}

	/** Whether to check for an update. */
	public boolean c(boolean def) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("check_update", def);
	}

	public void a() {
		show("2");
	}

	public void b() {
		show("3");
	}

	private void show(String page) {
		WebView view = new WebView(context);
		view.loadUrl(Body.a(context, page));
		new AlertDialog.Builder(context).setView(view).show();
	}
}
