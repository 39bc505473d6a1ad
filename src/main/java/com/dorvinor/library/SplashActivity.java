/*
 * Shows the splash layout and waits for a tap on its button. It then opens the main screen through
 * an intent action that is read from a string resource.
 */
package com.dorvinor.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanrinex.makunatlib.BaseActivity;

public class SplashActivity extends BaseActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smedia_activity_splash);
		Button b = (Button)findViewById(R.id.main);
		b.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				moveToMain();
			}
		});
		
	}
	
	private void moveToMain()
	{
		// The target is not named as a class; the system resolves it by matching this action
		// string against declared intent filters.
		String activityPath = getResources().getString(
				R.string.smedia_mainactivity_filter);
		startActivity(new Intent(activityPath));
	}
	
	
}
