/*
 * Holds four reader settings (auto download, Wi-Fi-only download, headline highlighting and
 * auto-delete days) and stores them through Preferences. Each setting's display title doubles as
 * its preference key, so editing a title string orphans the stored value. Setters write straight
 * to preferences, and getters read back with a default. Observers hear of changes only when
 * stateChanged is called. The highlight value is mirrored into CONFIG.SHOW_ARTICLE_BOX.
 */
package com.dorvinor.library.model;

import android.content.Context;
import android.util.Log;

import com.lanrinex.makunatlib.Preferences;
import com.dorvinor.library.CONFIG;

import java.io.Serializable;
import java.util.Observable;

public class SettingsInfo extends Observable implements Serializable {
	
        
//	  static constants
    public static final String enableAutoDownloadText = "Enable Auto Download";
    private static final String enableAutoDownloadTextDesc = "In order for auto download to operate, you will need to keep"
              + "your App open the News Stand page. All new editions will be downloaded upon availability.";

    public static final String allowOnWifiOnlyText = "Allow download on Wi-Fi only";
    private static final String allowOnWifiOnlyTextDesc = "Use this setting if you wish to make sure that you don't use your 3G data bandwidth when downloading.";

    public static final String enableHighlightText = "Enable Highlighting";
    private static final String enableHighlightTextDesc = "Use this setting if you wish to highlight the headline.";

    public static final String autoDeleteText = "Auto-Delete Downloads After";
    private static final String autoDeleteTextDesc = "Use this setting to clear disk space by automatically deleting downloaded"
            + " issues after a set time.";
    
    /**
     * Day counts offered for auto-delete; setAutoDeleteItem stores any int without checking it
     * against these, and the getter defaults to FOURTEENDAYS.
     */
    public static final int THREEDAYS = 3, SEVENDAYS = 7, FOURTEENDAYS = 14, TWENTYONEDAYS = 21;
	  
//	  switch values
    private final boolean 
      enableAutoDownloadSwitch, 
      allowWifiOnlySwitch,
      enableHighlightSwitch;
    
    private final int autoDeleteItem;	  
    private Preferences pref;
    
	  public SettingsInfo(Context context) {
	      enableAutoDownloadSwitch = false;
	      allowWifiOnlySwitch = true;
	      autoDeleteItem = SettingsInfo.FOURTEENDAYS;
	      enableHighlightSwitch = true;
	      
	      // Must come before the next line, because getHighlightSwitch reads through pref and
	      // would throw on a null field.
	      pref = new Preferences(context);
	      
	      // Starts CONFIG from the stored highlight choice, which is true when none has been saved
	      // yet.
	      CONFIG.SHOW_ARTICLE_BOX = getHighlightSwitch();
	   }

//	  store values in preferences
	  public void setAutoDownloadSwitch(boolean isOn) { 
		    // The key is the visible title text, so it must stay unchanged for saved values to be
		    // found.
		    pref.putBoolean(enableAutoDownloadText, isOn);
		}

		public void setAllowWifiOnlySwitch(boolean isOn) {
			pref.putBoolean(allowOnWifiOnlyText, isOn);
		}

		public void setAutoDeleteItem(int fixdays) {
			pref.putInt(autoDeleteText, fixdays);
		}

		public void setEnableHighlightSwitch(boolean isOn) {
		      pref.putBoolean(enableHighlightText, isOn);
		      // Keeps CONFIG in step with the stored value without waiting for a restart or for
		      // stateChanged.
		      CONFIG.SHOW_ARTICLE_BOX = isOn;
		}

//		read values from preferences
		public boolean getAutoDownloadSwitch() {
		    return pref.checkBooleanDefault(enableAutoDownloadText, false); 
		}

		public boolean getWifiOnlySwitch() { return pref.checkBooleanDefault(allowOnWifiOnlyText, true); }

		public int getAutoDeleteItem() { return pref.checkIntDefault(autoDeleteText, FOURTEENDAYS); }

		public boolean getHighlightSwitch() { return pref.checkBooleanDefault(enableHighlightText, true); }

		public void stateChanged() {
			// setChanged must precede notifyObservers, or Observable sends nothing; the log then
			// reads every value back from preferences.
			super.setChanged();
			super.notifyObservers();
			Log.i("SettingInfo ",  "stateChanged: " 
				+ this.toString() 
				+ "\n enable auto download : " + getAutoDownloadSwitch()
				+ " \n wifi only : " + getWifiOnlySwitch()
				+ " \n auto delete item : " + getAutoDeleteItem()
				+ "\n hight light : " + getHighlightSwitch()
					);
		}

/**
 * Instance accessors return the static title constants, so callers holding a SettingsInfo need not
 * name the class.
 */
public String getEnableAutoDownloadText() {
	return enableAutoDownloadText;
}

public String getAllowOnWifiOnlyText() {
	return allowOnWifiOnlyText;
}

public String getEnableHighlightText() {
	return enableHighlightText;
}

public String getAutoDeleteText() {
	return autoDeleteText;
}

public String getEnableAutoDownloadTextDesc() {
	return enableAutoDownloadTextDesc;
}

public String getAllowOnWifiOnlyTextDesc() {
	return allowOnWifiOnlyTextDesc;
}

public String getEnableHighlightTextDesc() {
	return enableHighlightTextDesc;
}

public String getAutoDeleteTextDesc() {
	return autoDeleteTextDesc;
}

}
