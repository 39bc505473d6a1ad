/*
 * Keeps a four-item navigation menu and a ViewPager in step. The constructor finds each item's
 * container, icon and label in the activity and registers itself as their click listener. A tap
 * recolors the items so only the tapped one is active and, except for library, asks the
 * OnMenuItemListener for a page. setViewPager adds the reverse path, highlighting the item that
 * matches the selected page. setOnMenuItemListener must be called before the first tap on mynews,
 * newsstand or settings, because onClick uses the listener without a null check.
 */
package com.dorvinor.library.menu;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorvinor.library.R;

public class MenuHandler implements View.OnClickListener {

	/**
	 * Page indices that match the values onClick passes to setPage and the positions
	 * onPageSelected handles.
	 */
	public final static int MYNEWS = 0;
	public final static int NEWSSTAND = 1;
	public final static int SETTINGS = 2;

	private Activity parentActivity;
	
	private LinearLayout mynews;
	private ImageView mynewsImg;
	private TextView mynewsText;
	private LinearLayout newsstand;
	private ImageView newsstandImg;
	private TextView newsstandText;
	private LinearLayout library;
	private ImageView libraryImg;
	private TextView libraryText;
	private LinearLayout settings;
	private ImageView settingsImg;
	private TextView settingsText;

	/**
	 * Receives page requests from onClick; null until setOnMenuItemListener runs.
	 */
	private OnMenuItemListener listener;
	
	public MenuHandler(Activity activity)
	{
		this.parentActivity = activity;
		// Must run after the activity's content view is set, because every lookup goes through
		// findViewById and a missing view makes the following setOnClickListener fail.
		initMenuItems();
	}
	
	/**
	 * Giving navigation_view this listener makes it clickable, so taps on its empty areas are
	 * consumed here and match no branch of onClick.
	 */
	private void initMenuItems(){
		((RelativeLayout) parentActivity.findViewById(R.id.navigation_view))
					.setOnClickListener(this);
		
		mynews = (LinearLayout) parentActivity.findViewById(R.id.mynews);
		mynewsImg = (ImageView) parentActivity.findViewById(R.id.mynews_img);
		mynewsText = (TextView) parentActivity.findViewById(R.id.mynews_text);
		mynews.setOnClickListener(this);

		newsstand = (LinearLayout) parentActivity
						.findViewById(R.id.newsstand);
		newsstandImg = (ImageView) parentActivity
						.findViewById(R.id.newsstand_img);
		newsstandText = (TextView) parentActivity
						.findViewById(R.id.newsstand_text);
		newsstand.setOnClickListener(this);

		library = (LinearLayout) parentActivity
						.findViewById(R.id.library);
		libraryImg = (ImageView) parentActivity
						.findViewById(R.id.library_img);
		libraryText = (TextView) parentActivity
						.findViewById(R.id.library_text);
		library.setOnClickListener(this);
		
		settings = (LinearLayout) parentActivity
						.findViewById(R.id.settings);
		settingsImg = (ImageView) parentActivity
						.findViewById(R.id.settings_img);
		settingsText = (TextView) parentActivity
						.findViewById(R.id.settings_text);
		settings.setOnClickListener(this);
	}
	
	/**
	 * Tints the icon through a color filter and sets the label color, resolving the active or
	 * inactive color from resources on each call.
	 */
	private void menuSelected(ImageView imageView, TextView textView, boolean isSelected){
		if (isSelected){
			imageView.setColorFilter(ContextCompat
						.getColor(parentActivity, R.color.smedia_menu_active));
			textView.setTextColor(ContextCompat
						.getColor(parentActivity, R.color.smedia_menu_active));
		}
		else{
			imageView.setColorFilter(ContextCompat
					.getColor(parentActivity, R.color.smedia_menu_inactive));
			textView.setTextColor(ContextCompat
					.getColor(parentActivity, R.color.smedia_menu_inactive));
		}
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity; for example, a tap on newsstand calls setPage(1) and
		// leaves newsstand as the only active item.
		if ((v == mynews)) {
			listener.setPage(0);
			menuSelected(mynewsImg, mynewsText, true);
			menuSelected(newsstandImg, newsstandText, false);
			menuSelected(libraryImg, libraryText, false);
			menuSelected(settingsImg, settingsText, false);
		}
		else if (v == newsstand) {
			listener.setPage(1);
			menuSelected(mynewsImg, mynewsText, false);
			menuSelected(newsstandImg, newsstandText, true);
			menuSelected(libraryImg, libraryText, false);
			menuSelected(settingsImg, settingsText, false);
		}
		else if (v == library) {
			// Library only changes colors and sends no page request, so the pager keeps its
			// current page.
			menuSelected(mynewsImg, mynewsText, false);
			menuSelected(newsstandImg, newsstandText, false);
			menuSelected(libraryImg, libraryText, true);
			menuSelected(settingsImg, settingsText, false);
		} 
		else if (v == settings) {
			listener.setPage(2);
			menuSelected(mynewsImg, mynewsText, false);
			menuSelected(newsstandImg, newsstandText, false);
			menuSelected(libraryImg, libraryText, false);
			menuSelected(settingsImg, settingsText, true);
		}
				
	}
	
	public void setViewPager(ViewPager mViewPager) {
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}
			
			@Override
			public void onPageSelected(int position) {
				// Positions outside 0..2 leave the highlight unchanged; library is never
				// highlighted from here, and any handled page turns it inactive.
				switch (position){
					case 0:
						menuSelected(mynewsImg, mynewsText, true);
						menuSelected(newsstandImg, newsstandText, false);
						menuSelected(libraryImg, libraryText, false);
						menuSelected(settingsImg, settingsText, false);
						break;
					case 1:
						menuSelected(mynewsImg, mynewsText, false);
						menuSelected(newsstandImg, newsstandText, true);
						menuSelected(libraryImg, libraryText, false);
						menuSelected(settingsImg, settingsText, false);
						break;
					case 2:
						menuSelected(mynewsImg, mynewsText, false);
						menuSelected(newsstandImg, newsstandText, false);
						menuSelected(libraryImg, libraryText, false);
						menuSelected(settingsImg, settingsText, true);
						break;
				}
			}
			
		};
		mViewPager.addOnPageChangeListener(pageChangeListener);
	}
	
	public void setOnMenuItemListener(OnMenuItemListener listener){
		this.listener = listener;
	}
	
	public interface OnMenuItemListener{
		void setPage(int position);
	}

}
