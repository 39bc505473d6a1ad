/*
 * Fills the shared static CONFIG fields when the app process starts, so values read elsewhere from
 * CONFIG are set before any activity runs, partly from string resources.
 */
package com.dorvinor.library;

import android.app.Application;

import java.util.Calendar;

public class MainApplication extends Application
{

	@Override
	public void onCreate()
	{
		super.onCreate();
		CONFIG.EMAIL_ADDR = "demo@example.com";
		CONFIG.PASSWORD = "<PASSWORD>";
		//Base URL
		
		CONFIG.BASE_URL = "https://editions.example/app/ipad/1.0/";
		CONFIG.MAIN_FOLDER = getResources().getString(R.string.smedia_FOLDER);
		CONFIG.COPYRIGHT_STR = String.format(
				getResources().getString(R.string.smedia_text_copyright) + " "
						+ Calendar.getInstance().get(Calendar.YEAR))
				+ " " + getResources().getString(R.string.smedia_app_name);
	}
}
