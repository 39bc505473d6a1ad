/*
 * Shows search results as a floating overlay window, managed through one shared instance. Callers
 * first pass an Application to setListDecor, then call addFuncForList to inflate the result
 * layout, size it to the screen and add it to the window manager. Window manager, view and showing
 * flag are shared state; a header tap toggles between full width and icon width, and the close
 * button or the next setListDecor removes the overlay. Setting new references always goes through
 * closeFloatView first, so a previous overlay is taken off screen before its references are lost.
 */
package com.dorvinor.library.view;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvinor.library.R;
import com.dorvinor.library.model.ArticleArticle;

public class SearchListDecor {

	/**
	 * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
	 */
	private static volatile SearchListDecor mInstance;
	private WindowManager mWindowManager;
	private PopupWindow mPopupWindow = null;
	/**
	 * Toggle state for the header tap; starting false means the first tap collapses the list to
	 * icon width.
	 */
	private boolean SHOW_SEARCH_RESULT = false;
	private View mView;
	private Application mApplication = null;
	private ListView mListView = null;
	private boolean mIsShowing = false;

	private SearchListDecor() {
	}

	public static SearchListDecor getInstance() {
		if (mInstance == null) {
			synchronized (SearchListDecor.class) {
				if (mInstance == null) {
					mInstance = new SearchListDecor();
				}
			}
		}
		return mInstance;
	}

	public boolean isIsShowing() {
		return mIsShowing;
	}

	/**
	 * Closes any overlay still attached before replacing the stored references; the Application
	 * stored here must be set before addFuncForList, which dereferences it.
	 */
	public void setListDecor(WindowManager windowManager, View view, Application context) {
		closeFloatView();
		mWindowManager = windowManager;
		mView = view;
		mApplication = context;
	}

	public ListView getListView() {
		return mListView;
	}

	public View addFuncForList(ArrayAdapter<ArticleArticle> adapter, String searchKey) {
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Replaces whatever manager setListDecor stored with the application's own window service.
		mWindowManager = (WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE);
		// 设置window type
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		// 设置图片格式，效果为背景透明
		params.format = PixelFormat.RGBA_8888;
		// 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		// 调整悬浮窗显示的停靠位置为右下角
		params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		// 设置x、y初始值，相对于gravity
		params.x = 0;
		params.y = 0;

		int ori = mApplication.getResources().getConfiguration().orientation;

		// Size is a share of the display. Portrait 1080x1920 gives 756x768 (70% by 40%); landscape
		// 1920x1080 gives 1152x540 (60% by 50%).
		if (ori != Configuration.ORIENTATION_PORTRAIT) {
			params.width = (int) (mWindowManager.getDefaultDisplay().getWidth() * 0.6f);
			params.height = (int) (mWindowManager.getDefaultDisplay().getHeight() * 0.5f);
		} else {
			params.width = (int) (mWindowManager.getDefaultDisplay().getWidth() * 0.7f);
			params.height = (int) (mWindowManager.getDefaultDisplay().getHeight() * 0.4f);
		}

		// Kept so the expand branch can restore the full width after a collapse.
		final int wmWidthWithResult = params.width;

		mView = LayoutInflater.from(mApplication).inflate(R.layout.smedia_list_search_library, null);
		mWindowManager.addView(mView, params);

		final ListView searchListView = mView.findViewById(R.id.list_search_lib);
		final TextView noResultFound = mView.findViewById(R.id.tv_no_result_found);
		mListView = searchListView;

		// An empty adapter shows the no-result text filled with the search key; the list is still
		// attached, just empty.
		if (adapter.getCount() <= 0) {
			noResultFound.setVisibility(View.VISIBLE);
			noResultFound.setText(String.format(mApplication.getString(R.string.smedia_text_no_result_found_for), searchKey));
		} else {
			noResultFound.setVisibility(View.GONE);
		}


		searchListView.setAdapter(adapter);
		searchListView.setItemsCanFocus(false);

		mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final LinearLayout onOffLayout = mView.findViewById(R.id.linear_on_off_list);
		final ImageView upImageView = mView.findViewById(R.id.img_on_off_list_up);
		final ImageView downImageView = mView.findViewById(R.id.img_on_off_list_down);
		onOffLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These are the window params passed to addView, so changing width here resizes
				// the overlay itself.
				ViewGroup.LayoutParams lp = mView.getLayoutParams();
				if (SHOW_SEARCH_RESULT) {
					lp.width = wmWidthWithResult;
					upImageView.setImageResource(R.drawable.smedia_btn_collapse_list);
					downImageView.setImageResource(R.drawable.smedia_btn_collapse_list);
					searchListView.setSelected(true);
				} else {
					// Collapsed width is the arrow icon's current width, leaving only the toggle
					// visible.
					lp.width = upImageView.getWidth();
					upImageView.setImageResource(R.drawable.smedia_btn_expand_list);
					downImageView.setImageResource(R.drawable.smedia_btn_expand_list);
				}
				if (mWindowManager != null) {
					mWindowManager.updateViewLayout(mView, lp);
				} else if (mPopupWindow!= null) {
					mPopupWindow.update(lp.width, lp.height);
				}
				// Flipped after the layout change, so each tap alternates collapse and expand.
				SHOW_SEARCH_RESULT = !SHOW_SEARCH_RESULT;
			}
		});

		ImageView closeButton = mView.findViewById(R.id.img_close_search_list);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				closeFloatView();
			}
		});

		mIsShowing = true;
		return mView;
	}

	/**
	 * Acts only while both references are set, then clears them, so repeated calls after the first
	 * do nothing.
	 */
	public void closeFloatView() {
		if (mWindowManager != null && mView != null) {
			mWindowManager.removeView(mView);
			mIsShowing = false;
			mView = null;
			mWindowManager = null;
		}
	}

}
