/*
 * Loads Var.URL into its web view once, in onCreate; a later change to Var.URL only shows after
 * the screen is started again.
 */
package kr.co.dalrevex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPage extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webpage);
		
		WebView webView = (WebView)findViewById(R.id.webview);
		//링크를 누르면 같은 뷰에서 연다.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(Var.URL);
	}
}
