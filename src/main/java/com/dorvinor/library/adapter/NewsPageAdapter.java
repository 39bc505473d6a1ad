/*
 * Supplies PDFPageView rows for a page list backed by a MuPDFCore document, filling each view with
 * a page size, a thumbnail and a list of tappable link regions read from a DatabaseHelper. In
 * landscape with two display pages each adapter position stands for a spread: position p combines
 * database pages 2p-1 (left) and 2p (right), with the right page's regions shifted by half the
 * spread width. Position 0 uses the same numbering, so its page 0 content lands in the right half.
 * Otherwise a position maps to one database page. Sizes come from the database first, falling back
 * to the core's page size scaled by CONFIG.SIZE_RATIO_REAL_TO_DB.
 */
package com.dorvinor.library.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.artifex.mupdfdemo.MuPDFCore;
import com.dorvinor.library.CONFIG;
import com.dorvinor.library.model.PageLink;
import com.dorvinor.library.task.SafeAsyncTask;
import com.dorvinor.library.util.DatabaseHelper;
import com.dorvinor.library.util.ImageUtil;
import com.dorvinor.library.view.PDFPageView;

import java.util.ArrayList;
import java.util.List;

public class NewsPageAdapter extends BaseAdapter {

	private static final String TAG = "NewsPageAdapter";

	private final Context mContext;
	private final MuPDFCore mCore;

	/**
	 * Filled only by the background size task in getView, keyed by adapter position, with sizes as
	 * reported by the core.
	 */
	private final SparseArray<PointF> mPageSizes = new SparseArray<PointF>();

    private DatabaseHelper mHelper;

    /**
     * Shared across getView calls: holds the view built or recycled by the most recent call, which
     * the background size callback later checks against its own position.
     */
    private PDFPageView pageView = null;

	public NewsPageAdapter(Context c, MuPDFCore core, DatabaseHelper helper) {
		mContext = c;
		mCore = core;
        mHelper = helper;
	}

	/**
	 * The count is the core's page count as is; no halving is done here for two-page spreads.
	 */
	public int getCount() {
		return mCore.countPages();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public Context getContext() {
		return mContext;
	}

	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
        // A recycled view is reused as is; a new one is sized to the parent's current width and
        // height.
        if (convertView == null) {
            pageView = new PDFPageView(mContext, mCore, new Point(parent.getWidth(), parent.getHeight()));
        } else {
            pageView = (PDFPageView) convertView;
        }
		PointF pageSize = null;

		int orientation = mContext.getResources().getConfiguration().orientation;

		if (orientation == Configuration.ORIENTATION_LANDSCAPE
				&& mCore.getDisplayPages() == 2) {
            /* set the pointF size to be twice the width size of the single portrait page size */
            PointF leftRealSize = mHelper.getPageDimensions(position * 2 - 1);
            // Spread numbering: position 3 reads pages 5 and 6, position 0 reads pages -1 and 0.
            PointF rightRealSize = mHelper.getPageDimensions(position * 2);
            // With no stored size for either side, the core's size for the position is scaled into
            // database units instead.
            if (leftRealSize == null && rightRealSize == null) {
                PointF pageRealSize = mCore.getPageSize(position);
                pageSize = new PointF(pageRealSize.x * CONFIG.SIZE_RATIO_REAL_TO_DB, pageRealSize.y * CONFIG.SIZE_RATIO_REAL_TO_DB);
            } else {
                if (leftRealSize == null) {
                    // One side missing: the spread is twice the present page's width at its
                    // height, e.g. a right page of 600x800 gives 1200x800.
                    pageSize = new PointF(rightRealSize.x * 2f , rightRealSize.y);
                } else if (rightRealSize == null) {
                    pageSize = new PointF(leftRealSize.x * 2f , leftRealSize.y);
                } else {
                    // Both present: twice the wider width and the taller height, e.g. 600x800 and
                    // 620x790 give 1240x800.
                    pageSize = new PointF(Math.max(leftRealSize.x, rightRealSize.x) * 2f, Math.max(leftRealSize.y, rightRealSize.y));
                }
                // Pages of unequal height are flagged to the view with both sizes so it can lay
                // them out; equal heights or a missing side clear the flag.
                if (leftRealSize != null && rightRealSize != null && leftRealSize.y != rightRealSize.y) {
                    pageView.setPagesSizeDifferent(true, leftRealSize, rightRealSize);
                } else {
                    pageView.setPagesSizeDifferent(false, null, null);
                }
            }
		} else {
			// Single-page mode: the stored size for this position, else the core's size scaled
			// into database units.
			pageSize = mHelper.getPageDimensions(position);
            if (pageSize == null) {
                PointF pageRealSize = mCore.getPageSize(position);
                pageSize = new PointF(pageRealSize.x * CONFIG.SIZE_RATIO_REAL_TO_DB, pageRealSize.y * CONFIG.SIZE_RATIO_REAL_TO_DB);
            }
        }

		if (pageSize != null) {
            pageView.setPageSize(pageSize);

            Bitmap thumbnail = null;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE
                    && mCore.getDisplayPages() == 2) {

                List<DatabaseHelper.PageArticle> articlesLink = null;
                List adsLink = null;
                List<DatabaseHelper.PageUrl> urlLink = null;
                List continuationsLink = null;
                List videosLinks = null;
                List galleryLinks = null;
                List<DatabaseHelper.PagePic> imagesLinks = null;

                // In case this is the first page, offset the right image block
                if (position == 0) {
                    // Page 0's regions are shifted by half the spread width so they sit on the
                    // right, e.g. a width of 1200 adds 600.
                    articlesLink = DatabaseHelper.addOffset(mHelper.getArticleDimensionsForPage(position), (int) (pageSize.x / 2));
                    if (CONFIG.ADS_AVAILABLE)
                        adsLink = DatabaseHelper.addOffsetForADS(mHelper.getADSDimensions(position), (int) (pageSize.x / 2));
                    urlLink = DatabaseHelper.addOffsetForUrl(mHelper.getUrlDimensionsForPage(position), (int) (pageSize.x / 2));
                    continuationsLink = DatabaseHelper.addOffsetForContinuation(mHelper.getContinuationDimensionsForPage(position), (int) (pageSize.x / 2));
                    if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(16))
                        videosLinks = DatabaseHelper.addOffsetForPageVideo(mHelper.getVideoDimensionsForPage(position), (int) (pageSize.x / 2));
                    if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(8))
                        galleryLinks = DatabaseHelper.addOffsetForPageGallery(mHelper.getGalleryDimensionsForPage(position), (int) (pageSize.x / 2));
                    if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(32))
                        imagesLinks = DatabaseHelper.addOffsetForPagePic(mHelper.getPictureDimensionsForPage(position), (int) (pageSize.x / 2));
                } else { // build full article block
                    // The left page's lists are used as returned and the right page's shifted
                    // lists are appended to them, so those returned lists are modified in place.
                    articlesLink = mHelper.getArticleDimensionsForPage(position * 2 - 1);
                    articlesLink.addAll(DatabaseHelper.addOffset(mHelper.getArticleDimensionsForPage(position * 2), (int) (pageSize.x / 2)));
                    if (CONFIG.ADS_AVAILABLE) {
                        adsLink = mHelper.getADSDimensions(position * 2 - 1);
                        adsLink.addAll(DatabaseHelper.addOffsetForADS(mHelper.getADSDimensions(position * 2), (int) (pageSize.x / 2)));
                    }


                    urlLink = mHelper.getUrlDimensionsForPage(position * 2 - 1);
                    urlLink.addAll(DatabaseHelper.addOffsetForUrl(mHelper.getUrlDimensionsForPage(position * 2), (int) (pageSize.x / 2)));

                    continuationsLink = mHelper.getContinuationDimensionsForPage(position * 2 - 1);
                    continuationsLink.addAll(DatabaseHelper.addOffsetForContinuation(mHelper.getContinuationDimensionsForPage(position * 2), (int) (pageSize.x / 2)));

                    if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(16)) {
                        videosLinks = mHelper.getVideoDimensionsForPage(position * 2 - 1);
                        videosLinks.addAll(DatabaseHelper.addOffsetForPageVideo(mHelper.getVideoDimensionsForPage(position * 2), (int) (pageSize.x / 2)));
                    }
                    if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(8)) {
                        galleryLinks = mHelper.getGalleryDimensionsForPage(position * 2 - 1);
                        galleryLinks.addAll(DatabaseHelper.addOffsetForPageGallery(mHelper.getGalleryDimensionsForPage(position * 2), (int) (pageSize.x / 2)));
                    }
                    if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(32)) {
                        imagesLinks = mHelper.getPictureDimensionsForPage(position * 2 - 1);
                        imagesLinks.addAll(DatabaseHelper.addOffsetForPagePic(mHelper.getPictureDimensionsForPage(position * 2), (int) (pageSize.x / 2)));
                    }
                }

                // The spread thumbnail is built from the left and right page thumbnails of the
                // same two pages.
                thumbnail = ImageUtil.combineImages(mHelper.getPageThumbnail(position * 2 - 1), mHelper.getPageThumbnail(position * 2));
                // Links are merged in a fixed order: articles, ads, urls, continuations, videos,
                // galleries, pictures; each optional kind is added under the same CONFIG check
                // that filled it, since the list stays null when that check fails.
                List<PageLink> allArticleLinks = new ArrayList<PageLink>();
                allArticleLinks.addAll(articlesLink);
                if (CONFIG.ADS_AVAILABLE)
                    allArticleLinks.addAll(adsLink);
                allArticleLinks.addAll(urlLink);
                allArticleLinks.addAll(continuationsLink);
                if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(16))
                    allArticleLinks.addAll(videosLinks);
                if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(8))
                    allArticleLinks.addAll(galleryLinks);
                if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(32))
                    allArticleLinks.addAll(imagesLinks);
                pageView.setPageLinks(allArticleLinks);
            } else {
                // Same merge order as the spread case, but every list is read directly for this
                // one page.
                List<PageLink> allArticleLinks = new ArrayList<PageLink>();
                allArticleLinks.addAll(mHelper.getArticleDimensionsForPage(position));
                if (CONFIG.ADS_AVAILABLE)
                    allArticleLinks.addAll(mHelper.getADSDimensions(position));
                allArticleLinks.addAll(mHelper.getUrlDimensionsForPage(position));
                allArticleLinks.addAll(mHelper.getContinuationDimensionsForPage(position));
                if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(16))
                    allArticleLinks.addAll(mHelper.getVideoDimensionsForPage(position));
                if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(8))
                    allArticleLinks.addAll(mHelper.getGalleryDimensionsForPage(position));
                if (CONFIG.IS_FLOAT_VIEW_AVAILABLE(32))
                    allArticleLinks.addAll(mHelper.getPictureDimensionsForPage(position));
                pageView.setPageLinks(allArticleLinks);
                thumbnail = mHelper.getPageThumbnail(position);
            }
            pageView.setPageThumbnail(thumbnail);

            // setPage comes after size, links and thumbnail have been handed to the view.
            pageView.setPage(position, pageSize);
        } else {
			pageView.blank(position);

			// Reads the core's page size off the main thread, records it by position, and applies
			// it only if the shared pageView still shows this position, because later getView
			// calls may have reassigned that field meanwhile.
			new SafeAsyncTask<Void, Void, PointF>() {
				@Override
				protected PointF doInBackground(Void... arg0) {
					return mCore.getPageSize(position);
				}

				@Override
				protected void onPostExecute(PointF result) {
					if (isCancelled()) {
						return;
					}
					mPageSizes.put(position, result);
					if (pageView.getPage() == position)
						pageView.setPage(position, result);
				}
			}.safeExecute(new Void[0]);
		}

		return pageView;
	}

    /**
     * Maps a landscape position to its first page number: 0 stays 0, 3 gives 5.
     */
    private int getPageNumByPosInLandscape(int pos) {
        return pos > 0 ? (pos * 2 - 1) : 0;
    }
}
