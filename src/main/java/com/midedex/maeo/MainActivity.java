/*
 * Full-screen launcher activity that either sends the user straight into EmulatorActivity or shows
 * a web page with buttons. onCreate stores itself in INSTANCE and calls init, which wires the four
 * buttons and passes the name roms.zip, a progress dialog and mHandler to Body.a. Results come
 * back as messages to mHandler: what 1 leads to init2 and what 3 to a failure dialog. A romFile
 * path carried in the message is kept for gotoGameActivity, which both the start button and the
 * direct path rely on.
 */
package com.midedex.maeo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import co.o.gegz.b.a;
import co.o.gegz.b.b;
import co.o.gegz.console.Body;
import co.o.gegz.console.Heart;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Set in onCreate and never cleared, so it points at the most recently created instance;
	 * alertInitFailed and its dialog callback go through it.
	 */
	public static MainActivity INSTANCE = null;
	public static String factor = "com.androidemu.snes";
	public static String errorMsg = "游戏加载出错，请重新安装游戏，"
			+ "您可能未安装sd卡，如果还不行，可能机身内存不足。";
	private Button quit;
	private Button start;
	private Button wlmj, txtj;
	private WebView dayshowWebView;
	private ProgressBar dayshowProgressBar;
	private RelativeLayout kidado_root;
	ProgressDialog pd;
	File romFile;

	/**
	 * Created on the thread that constructs the activity, the main thread, so its callbacks may
	 * touch views. Every message dismisses the progress dialog first. The romFile entry is read
	 * before the switch so that init2 can use it for what 1. Any other what value only dismisses
	 * the dialog and records the path.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (pd != null) {
				pd.dismiss();
			}
			Bundle data = msg.getData();
			if (data.containsKey("romFile")) {
				romFile = new File(data.getString("romFile"));
			}
			switch (msg.what) {
			case 1:
				init2();
				break;
			case 3:
				alertInitFailed();
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Uses INSTANCE rather than this, so both the dialog and the finish call target the last
	 * created MainActivity.
	 */
	final void alertInitFailed() {
		new AlertDialog.Builder(INSTANCE).setMessage(errorMsg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivity.INSTANCE.finish();
					}
				}).show();
	}

	private void close() {
		finish();
	}

	private void gotoGameActivity() {
		// With no path received yet this does nothing, so the start button is inert until the
		// handler has recorded one. The path becomes the data URI of an explicit intent to
		// EmulatorActivity.
		if (romFile != null) {
			Intent emulationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(romFile.getPath()),
					this, EmulatorActivity.class);
			startActivity(emulationIntent);
		}
	}

	private void init() {
		start = findViewById(R.id.start);
		start.setOnClickListener(this);
		quit = findViewById(R.id.quit);
		quit.setOnClickListener(this);

		wlmj = findViewById(R.id.wlmj);
		wlmj.setOnClickListener(this);
		txtj = findViewById(R.id.txtj);
		txtj.setOnClickListener(this);

		dayshowProgressBar = findViewById(R.id.dayshowProgressBar);
		dayshowWebView = findViewById(R.id.dayshow);
		// Stays hidden until init2 takes the web page branch.
		dayshowWebView.setVisibility(View.INVISIBLE);

		kidado_root = findViewById(R.id.kidado_root);

		pd = new ProgressDialog(this);
		// 开启在线参数设置
		MobclickAgent.updateOnlineConfig(this);

		// Stays gone until init2 shows it; on the direct-launch branch it is never shown.
		kidado_root.setVisibility(View.GONE);

		// Must run after pd and mHandler exist, since both are passed along and the handler
		// dismisses pd.
		Body.a(this, "roms.zip", pd, mHandler);
	}

	final void init2() {
		Heart.a_3 = true;
		Heart.d_2 = "snes";

		// When this flag is true the activity jumps to the emulator and finishes; finish still
		// runs even if gotoGameActivity found no romFile.
		if (Heart.a(this).c.p) {
			gotoGameActivity();
			finish();
		} else {
			String pageUrl = Body.a(this, "1");
			dayshowWebView.setVisibility(View.VISIBLE);
			// The progress bar is handed to the chrome client before the client is attached to the
			// web view.
			a chromeClient = new a();
			chromeClient.a(dayshowProgressBar);
			dayshowWebView.setWebChromeClient(chromeClient);
			dayshowWebView.setWebViewClient(new b());
			dayshowWebView.getSettings().setJavaScriptEnabled(true);
			dayshowWebView.loadUrl(pageUrl);
			kidado_root.setVisibility(View.VISIBLE);

			// The update check runs only on the web page branch.
			if (Heart.a(this).c(false)) {
				UmengUpdateAgent.update(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.start) {
			gotoGameActivity();
		} else if (id == R.id.quit) {
			close();
		} else if (id == R.id.wlmj) {
			Heart.a(this).a();
		} else if (id == R.id.txtj) {
			Heart.a(this).b();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		INSTANCE = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		init();
	}

	@Override
	public void onDestroy() {
		// Dismissing here keeps the progress dialog from outliving the activity window.
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity, and the key event is still passed to the superclass
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
