package co.o.gegz.b;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** Stand-in for the game service SDK's chrome client: the bound bar follows the page's loading. */
public class a extends WebChromeClient {

	private ProgressBar bar;

	public void a(ProgressBar bar) {
		this.bar = bar;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		bar.setProgress(progress);
		bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
	}
}
