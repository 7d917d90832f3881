package co.o.gegz.b;

import android.webkit.WebViewClient;

/** Stand-in for the game service SDK's web view client: links open in the view itself. */
public class b extends WebViewClient {
}
