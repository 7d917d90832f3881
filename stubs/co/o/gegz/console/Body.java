package co.o.gegz.console;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

/** Stand-in for the game service SDK's loader, which no registry serves. */
public class Body {

	/** Unzips the asset's first entry off the main thread; sends 1 with "romFile", or 3. */
	public static void a(Activity activity, String asset, ProgressDialog pd, Handler handler) {
		pd.show();
		new Thread() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage(3);
				try (ZipInputStream in = new ZipInputStream(activity.getAssets().open(asset))) {
					File file = new File(activity.getFilesDir(), in.getNextEntry().getName());
					try (FileOutputStream out = new FileOutputStream(file)) {
						in.transferTo(out);
					}
					msg.what = 1;
					msg.getData().putString("romFile", file.getPath());
				} catch (IOException e) {
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	/** The address of a page shipped in the assets. */
	public static String a(Context context, String page) {
		return "file:///android_asset/" + page + ".html";
	}
}
