/*
 * Shows a single web page whose address comes from the EXTRA_URL intent extra, on top of
 * BaseWebActivity. It adds the page title, the address line and a close button. The back key steps
 * through page history before leaving.
 */
package com.dorvinor.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinor.library.R;

public class LinkBoxActivity extends BaseWebActivity
{
	
	public static final String EXTRA_URL = "extra_url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The feature request, layout and url must all be set before super.onCreate, because the
		// base class finds its views and loads mUrl there.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.smedia_activity_linkbox);
		final Intent i = getIntent();
		String sURL = i.getStringExtra(EXTRA_URL);
		
		setUrl(sURL);

		// After this call mWebView_linkbox exists, so the chrome client below can be attached to
		// it.
		super.onCreate(savedInstanceState);
	
		final TextView web_title = (TextView)findViewById(R.id.web_title);
		final ImageView btnClose = (ImageView)findViewById(R.id.btn_close_website);
		final TextView txtViewWebsiteAddr = (TextView)findViewById(R.id.tv_website_addr);
		
		// Replaces the title text each time the loaded page reports its title.
		WebChromeClient wvChrome = new WebChromeClient(){
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				web_title.setText(title);
			}
		};
		
		mWebView_linkbox.setWebChromeClient(wvChrome);
		
		txtViewWebsiteAddr.setText(sURL.toLowerCase());
		
			 
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * 퇴각단추 처리
	 */
	@Override
	public void onBackPressed()
	{
		// Only when the WebView has no earlier page does the key fall through to close the
		// activity.
		if(mWebView_linkbox.canGoBack())
		  mWebView_linkbox.goBack();
		else
		  super.onBackPressed();
    }
}
