/*
 * Base screen that shows one web page in a WebView, with a loading spinner and a refresh button.
 * Subclasses must call setContentView and setUrl before calling super.onCreate. That is because
 * onCreate looks up the views by id and loads mUrl at once.
 */
package com.dorvinor.library.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.dorvinor.library.R;

public abstract class BaseWebActivity extends FragmentActivity {

	public static final String HTTPS_HEAD = "https://";
	public static final String HTTP_HEAD = "http://";
	protected String mUrl = null;

	protected WebView mWebView_linkbox = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageView btnRefresh = (ImageView)findViewById(R.id.btn_refresh_website);

		// These lookups return null unless the subclass has already set a layout containing these
		// ids.
		mWebView_linkbox = (WebView)findViewById(R.id.wv_linkbox);
		final ProgressBar progbar_loading
				  = (ProgressBar)findViewById(R.id.progbar_linkbox_loading);

		
		mWebView_linkbox.getSettings().setJavaScriptEnabled(true);
		// A fully transparent background lets the layout behind the WebView show through.
		mWebView_linkbox.setBackgroundColor(0x00000000); 
		
		// Rendering is forced into software on API levels above 11 for this view only.
		if(Build.VERSION.SDK_INT > 11)
			mWebView_linkbox.setLayerType
							(WebView.LAYER_TYPE_SOFTWARE, null);

		mWebView_linkbox.getSettings().setUseWideViewPort(true);
		mWebView_linkbox.getSettings().setLoadWithOverviewMode(true);
		
		// The spinner becomes visible on each page start and invisible on each page finish, so it
		// also tracks redirects and followed links.
		mWebView_linkbox.setWebViewClient(new WebViewClient() {
		  @Override
		  public void onPageStarted(WebView view,
				                     String url, Bitmap favicon) {
			  super.onPageStarted(view, url, favicon);
			progbar_loading.setVisibility(View.VISIBLE);
		  }
		  
		  // Returning true after loading the url here keeps every followed link inside this
		  // WebView instead of handing it to another app.
		  @Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		  
		  @Override
		  public void onPageFinished(WebView view,
				                                   String url) {
			  super.onPageFinished(view, url);
			  progbar_loading.setVisibility(View.INVISIBLE);
		  }
		});
		mWebView_linkbox.loadUrl(mUrl);
		
		
		
		btnRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mWebView_linkbox.reload();
			}
		});
	}

	protected void setUrl(String url)
	{
		if(url.startsWith(HTTPS_HEAD))
			this.mUrl = url;
		else if(url.startsWith(HTTP_HEAD))
			this.mUrl = url;
		else 
			this.mUrl = HTTP_HEAD + url;
	}
	
}
