/*
 * Full-screen image gallery that pages through all the pictures of one gallery title, opening at a
 * chosen picture. onCreate reads the title and picture name from the intent and fills parallel
 * path and caption lists from DatabaseHelper. It then waits for the pager's first layout to learn
 * its size. A one-shot AsyncTask then creates the adapter and attaches it. The adapter decodes
 * each page's image scaled down to that pager size, and the caption follows the selected page.
 */
package com.dorvinor.library.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvinor.library.R;
import com.dorvinor.library.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends FragmentActivity
{
	public static final String PIC_NAME = "PIC_NAME";
	public static final String PIC_TITLE = "PIC_TITLE";
	
	/**
	 * Holds the activity so the inner adapter can use it as the context for new ImageViews.
	 */
	protected GalleryActivity mInstance;
	private ViewPager vp;

	/**
	 * Pager size in pixels, captured on the first layout and used as the target size for
	 * downsampling.
	 */
	protected int mPagerWidth = 0;
	protected int mPagerHeight = 0;
	
	protected int mIdx = 0;
	
	protected TextView mTvCaption;

	protected List<String> mCaptionNames;
	protected List<String> mPicNames;
	private ViewPagerAdapter vpAdapter;
	private boolean mLateBind = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		mInstance = GalleryActivity.this;
		// The window feature must be requested before the content view is set, so this comes
		// before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.smedia_activity_gallery);

		Intent intent = getIntent();
		String title = intent.getStringExtra(PIC_TITLE);
		String picName = intent.getStringExtra(PIC_NAME);
		vp = (ViewPager) findViewById(R.id.pager_gallery);
		
		// Without a title there is nothing to query, so the screen closes right away.
		if(title == null) {
			finish();
			return;
		}
			
		mPicNames = new ArrayList<String>();
		mCaptionNames = new ArrayList<String>();
		DatabaseHelper helper = DatabaseHelper.getInstance();
		helper.getPicturesForGallery(title, mPicNames, mCaptionNames);

		String galleryDir = helper.getGalleryDir();
		// The stored picture paths include the gallery directory, so the bare name gets the same
		// prefix before it is looked up.
		picName = galleryDir + picName;
		if(picName != null) {
			// A picture that is not found (-1) falls back to the first page.
			mIdx = mPicNames.indexOf(picName);
			mIdx = (mIdx < 0) ? 0 : mIdx;
		}
		
		ImageButton btnClose = (ImageButton)findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTvCaption = (TextView)findViewById(R.id.tv_pic_caption);
		if(!mCaptionNames.isEmpty()) {
			mTvCaption.setText(mCaptionNames.get(0));
		}
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{ }

			@Override
			public void onPageSelected(int position)
			{
				// Relies on mCaptionNames having the same order and length as mPicNames, since the
				// page position indexes both.
				mTvCaption.setText(mCaptionNames.get(position));
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{ }
		});
		
		// Only the adapter is built in the background; attaching it and jumping to mIdx happen in
		// onPostExecute on the UI thread.
		final AsyncTask<Void, Void, Void> loadImgTask = 
		      new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				vpAdapter = new ViewPagerAdapter(null);
				return null;
			}

			@Override
			protected void onPostExecute(Void result)
			{
				vp.setAdapter(vpAdapter);
				vp.setCurrentItem(mIdx);
			}
		};

		// The pager size is only known after the first layout pass
		vp.getViewTreeObserver().addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener()
		{
				@Override
				public void onGlobalLayout() {
					// Global layout fires many times; the flag runs the task once, which matters
					// because an AsyncTask can be executed only once.
					if(!mLateBind) {
						mPagerWidth  = vp.getWidth();
						mPagerHeight = vp.getHeight();
						loadImgTask.execute();
						mLateBind = true;
					}
				}
		});

		
	}

	/**
	 * Pager adapter that builds each page on demand; when constructed with a null views list, the
	 * page count comes from mPicNames.
	 */
	public class ViewPagerAdapter extends PagerAdapter
	{
		private List<View> views;
		
		public ViewPagerAdapter(List<View> views)
		{
			super();
			this.views = views;
		}

		@Override
		public int getCount()
		{
			return (this.views != null) ? this.views.size()
					: mPicNames.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			 // Decodes in two passes: the first reads only the bounds, then a sample size is
			 // chosen for the pager size, then the second pass decodes the downsampled bitmap.
			 ImageView imgView = new ImageView(mInstance);
			 BitmapFactory.Options opts = new BitmapFactory.Options();
			 opts.inJustDecodeBounds = true;

			 BitmapFactory.decodeFile(
						mPicNames.get(position), opts);
			 opts.inSampleSize = calculateInSampleSize(opts,
					  mPagerWidth, mPagerHeight);

			 opts.inJustDecodeBounds = false;
			 Bitmap bmp = BitmapFactory.decodeFile(
					 mPicNames.get(position), opts);
			 opts.inPreferredConfig = Bitmap.Config.ALPHA_8;
			 
			 imgView.setImageBitmap(bmp);
			 imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			 // The page view is added to the container and also returned as the page key, which
			 // isViewFromObject compares by identity.
			 container.addView(imgView, 0);
			 return imgView;
		}
		
		@Override
		public CharSequence getPageTitle(int position)
		{
			return super.getPageTitle(position);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removes the page view that instantiateItem added, so only pages near the current one
			// stay attached.
			container.removeView((View) object);
			((View)object).destroyDrawingCache();
		}
		
		@Override
		public void finishUpdate(View container)
		{ }

		@Override
		public boolean isViewFromObject(View v, Object obj)
		{
			return v == obj;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader)
		{ }

		@Override
		public Parcelable saveState()
		{ return null; }

		@Override
	    public void startUpdate(View container)
		{ }
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	/**
	 * Returns the largest power of two that keeps both halved dimensions above the requested size.
	 * For example, a 4000x3000 image with a 500x375 request starts at 2; 1500/2=750 and
	 * 2000/2=1000 stay above, so it doubles to 4. Then 1500/4=375 is not above 375, so the result
	 * is 4, giving a 1000x750 decode. An image that fits already returns 1.
	 */
	public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width  = options.outWidth;
        int inSampleSize = 1;

        if(height > reqHeight || width > reqWidth)
        {
            inSampleSize = 2;
            final int halfHeight = height / 2;
            final int halfWidth  = width  / 2;

            while((halfHeight / inSampleSize) > reqHeight &&
                  (halfWidth  / inSampleSize) > reqWidth)
                inSampleSize *= 2;
        }

        return inSampleSize;
    }
}
