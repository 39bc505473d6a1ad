/*
 * Renders one page into a bitmap sized to fit the parent while keeping the page's aspect ratio,
 * and shows it in an image child. An overlay child laid exactly over the image paints link areas
 * and search highlights. setPage computes mSourceScale, the factor from page coordinates to
 * pixels, and mSize, the drawn page size. toView, passClickEvent, getArticleIdByRect and
 * zoomToRect all convert through that scale and the centring offset, so setPage must run with a
 * positive page size first. Subclasses supply the bitmaps through drawPage and updatePage.
 */
package com.dorvinor.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.model.BitmapHolder;
import com.dorvinor.library.model.PageLink;
import com.dorvinor.library.util.DatabaseHelper;
import com.dorvinor.library.view.floatview.AdFloatView;
import com.dorvinor.library.view.floatview.ArticleFloatView;
import com.dorvinor.library.view.floatview.ContinuationFloatView;
import com.dorvinor.library.view.floatview.FloatView;
import com.dorvinor.library.view.floatview.GalleryFloatView;
import com.dorvinor.library.view.floatview.PicFloatView;
import com.dorvinor.library.view.floatview.UrlFloatView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (or spread) of the reader: the rendered page fitted into the parent size, the page's
 * links drawn over it as float views, and taps on a link passed to that float view. Link and page
 * sizes are in the edition database's page coordinates.
 */
public abstract class PageView extends ViewGroup {
    protected final Point mParentSize;
    protected int mPageNumber;
    protected PointF mPageSize;
    protected boolean mIsPagesSizeDifferent;
    protected PointF mLeftPageSize;
    protected PointF mRightPageSize;
    /**
     * Pixels per page unit; 1 until setPage computes it from the page and parent sizes.
     */
    protected float mSourceScale = 1f;
    /**
     * Pixel size of the drawn page; it stays 0 by 0 until setPage succeeds, and while it does,
     * update does nothing.
     */
    protected Point mSize = new Point();
    /**
     * Kept in step with the view's scaleX and scaleY by zoomToRect and resetZoom.
     */
    protected float mScale = 1f;
    private RectF[] mSearchBoxes;

    private final ImageView mEntire;
    private final View mOverlay;
    /**
     * Holds the full-page bitmap; it is passed to updatePage, and releaseBitmaps drops it.
     */
    private final BitmapHolder mEntireBm = new BitmapHolder();
    /**
     * One float view per page link of a known type, in the order the links were given; drawing and
     * tap lookup walk this list in that order.
     */
    private final List<FloatView> mFloatViews = new ArrayList<>();

    public PageView(Context context, Point parentSize) {
        super(context);
        mParentSize = parentSize;
        setBackgroundColor(Color.DKGRAY);
        mEntire = new ImageView(context);
        mEntire.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mEntire);
        // The overlay draws in the drawn page's pixel coordinates; it is laid out over the page
        // image, so no centring offset is added here.
        mOverlay = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                for (FloatView fv : mFloatViews) {
                    Rect r = fv.getPageLink().getRect();
                    if (r != null) fv.drawView(canvas, toView(r));
                }
                if (mSearchBoxes != null) {
                    Paint p = new Paint();
                    p.setColor(0x40FFFF00);
                    for (RectF b : mSearchBoxes)
                        canvas.drawRect(b.left * mSourceScale, b.top * mSourceScale, b.right * mSourceScale, b.bottom * mSourceScale, p);
                }
            }
        };
        mOverlay.setWillNotDraw(false);
        addView(mOverlay);
    }

    protected abstract Bitmap drawPage(int sizeX, int sizeY, int patchX, int patchY, int patchWidth, int patchHeight);

    protected abstract Bitmap updatePage(BitmapHolder h, int sizeX, int sizeY, int patchX, int patchY, int patchWidth, int patchHeight);

    protected abstract void addStrikeOut(RectF[] rects);

    /**
     * Falls back to the screen width when the parent size is 0 or less, that is, not yet known.
     */
    private int parentW() {
        return mParentSize.x > 0 ? mParentSize.x : getResources().getDisplayMetrics().widthPixels;
    }

    private int parentH() {
        return mParentSize.y > 0 ? mParentSize.y : getResources().getDisplayMetrics().heightPixels;
    }

    public void setPageSize(PointF size) {
        mPageSize = size;
    }

    public void setPagesSizeDifferent(boolean different, PointF left, PointF right) {
        mIsPagesSizeDifferent = different;
        mLeftPageSize = left;
        mRightPageSize = right;
    }

    public void setPageThumbnail(Bitmap thumbnail) {
        // A thumbnail shows only while no full bitmap is held, so it never replaces a rendered
        // page.
        if (thumbnail != null && mEntireBm.getBm() == null) mEntire.setImageBitmap(thumbnail);
    }

    public void setPageLinks(List<PageLink> links) {
        // Clearing first makes this a replacement, not an append; null links and links of an
        // unknown type are dropped.
        mFloatViews.clear();
        if (links != null) {
            for (PageLink link : links) {
                FloatView fv = createFloatView(link);
                if (fv != null) mFloatViews.add(fv);
            }
        }
        mOverlay.invalidate();
    }

    private FloatView createFloatView(PageLink link) {
        if (link == null) return null;
        Context c = getContext();
        // URL and video links share one float view class; each case casts the link to its matching
        // DatabaseHelper class, so a link's class must match its type.
        switch (link.getType()) {
            case PageLink.TYPE_OF_ARTICLE:
                return new ArticleFloatView(c, (DatabaseHelper.PageArticle) link);
            case PageLink.TYPE_OF_URL:
            case PageLink.TYPE_OF_VIDEO:
                return new UrlFloatView(c, (DatabaseHelper.PageUrl) link);
            case PageLink.TYPE_OF_ADS:
                return new AdFloatView(c, (DatabaseHelper.PageADS) link);
            case PageLink.TYPE_OF_CONTINUATION:
                return new ContinuationFloatView(c, (DatabaseHelper.PageContinuation) link);
            case PageLink.TYPE_OF_GALLERY:
                return new GalleryFloatView(c, (DatabaseHelper.PageGallery) link);
            case PageLink.TYPE_OF_PICTURE:
                return new PicFloatView(c, (DatabaseHelper.PagePic) link);
            default:
                return null;
        }
    }

    public void setPage(int page, PointF size) {
        mPageNumber = page;
        if (size != null) mPageSize = size;
        // Without a positive page size the page number is still stored, but nothing is drawn.
        if (mPageSize == null || mPageSize.x <= 0 || mPageSize.y <= 0) return;
        // Fits the page inside the parent keeping its aspect ratio: a 1000x1500 page in a
        // 1080x1920 parent gives min(1.08, 1.28) = 1.08, so the page is drawn at 1080x1620.
        mSourceScale = Math.min(parentW() / mPageSize.x, parentH() / mPageSize.y);
        mSize.set((int) (mPageSize.x * mSourceScale), (int) (mPageSize.y * mSourceScale));
        // The whole page is rendered as a single patch that covers its full size.
        Bitmap bm = drawPage(mSize.x, mSize.y, 0, 0, mSize.x, mSize.y);
        if (bm != null) {
            mEntireBm.setBm(bm);
            mEntire.setImageBitmap(bm);
        }
        // Layout must be redone because mSize, which onMeasure and onLayout read, may have
        // changed.
        requestLayout();
        mOverlay.invalidate();
    }

    public int getPage() {
        return mPageNumber;
    }

    /**
     * The held bitmap is not dropped here; only releaseBitmaps does that.
     */
    public void blank(int page) {
        mPageNumber = page;
        mEntire.setImageBitmap(null);
        mFloatViews.clear();
    }

    public void update() {
        // Nothing is drawn before setPage has sized the page.
        if (mSize.x <= 0) return;
        Bitmap bm = updatePage(mEntireBm, mSize.x, mSize.y, 0, 0, mSize.x, mSize.y);
        if (bm != null) {
            mEntireBm.setBm(bm);
            mEntire.setImageBitmap(bm);
        }
    }

    public void setSearchBoxes(RectF[] searchBoxes) {
        mSearchBoxes = searchBoxes;
        mOverlay.invalidate();
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    /**
     * Redraws the whole page; moveToFront is not read.
     */
    public void addHq(boolean moveToFront) {
        update();
    }

    public void removeHq() {
    }

    public void releaseBitmaps() {
        mEntire.setImageBitmap(null);
        mEntireBm.drop();
    }

    /**
     * Also forgets the links, so setPageLinks must run again before taps or link drawing work.
     */
    public void releaseResources() {
        releaseBitmaps();
        mFloatViews.clear();
    }

    /** Left/top of the page inside this view (the page is centred). */
    private int offsetX() {
        // Repeats onLayout's centring so tap positions line up with the drawn page; before this
        // view has a size, the parent size is used.
        int w = getWidth() > 0 ? getWidth() : parentW();
        return Math.max(0, (w - mSize.x) / 2);
    }

    private int offsetY() {
        int h = getHeight() > 0 ? getHeight() : parentH();
        return Math.max(0, (h - mSize.y) / 2);
    }

    /** A rectangle in page coordinates as a rectangle of the overlay (the drawn page). */
    RectF toView(Rect r) {
        // Only scales, so the result is relative to the drawn page, which is the overlay's origin,
        // not this view's.
        return new RectF(r.left * mSourceScale, r.top * mSourceScale, r.right * mSourceScale, r.bottom * mSourceScale);
    }

    /** Hands a tap at x, y (this view's coordinates) to the link under it; false when none. */
    public boolean passClickEvent(float x, float y) {
        // Undoes the centring offset and the scale: with scale 2 and offset 40, a tap at x 240
        // maps to page x 100.
        float px = (x - offsetX()) / mSourceScale;
        float py = (y - offsetY()) / mSourceScale;
        // The first link in list order whose area holds the point wins, so a tap on overlapping
        // links goes to the earlier one.
        for (FloatView fv : mFloatViews) {
            Rect r = fv.getPageLink().getRect();
            if (r != null && r.contains((int) px, (int) py)) {
                fv.handleTap();
                return true;
            }
        }
        return false;
    }

    /** The article whose area overlaps most with the rectangle (this view's coordinates). */
    public ArticleArticle getArticleIdByRect(Rect rect) {
        if (rect == null || mSourceScale <= 0) return null;
        // Converts the view rectangle to page coordinates the same way passClickEvent converts a
        // point.
        Rect page = new Rect((int) ((rect.left - offsetX()) / mSourceScale), (int) ((rect.top - offsetY()) / mSourceScale),
                (int) ((rect.right - offsetX()) / mSourceScale), (int) ((rect.bottom - offsetY()) / mSourceScale));
        String best = null;
        long bestArea = 0;
        for (FloatView fv : mFloatViews) {
            if (fv.getPageLink().getType() != PageLink.TYPE_OF_ARTICLE) continue;
            // A copy, because intersect overwrites the rectangle it is called on with the
            // intersection.
            Rect r = new Rect(fv.getPageLink().getRect());
            if (r.intersect(page)) {
                long area = (long) r.width() * r.height();
                // Strictly greater keeps the first article among equal areas, and a link with zero
                // overlap never wins.
                if (area > bestArea) {
                    bestArea = area;
                    best = ((DatabaseHelper.PageArticle) fv.getPageLink()).getArticleId();
                }
            }
        }
        // Null when no article link overlaps; otherwise the article is looked up by id in the
        // edition database.
        return best == null ? null : DatabaseHelper.getInstance().getArticleInfo(best);
    }

    void zoomToRect(Rect rect, float widthShare) {
        RectF r = toView(rect);
        if (r.width() <= 0) return;
        // The scale that makes the rectangle span widthShare of the page width, clamped to 1..4: a
        // 200-pixel title on a 1000-pixel page gives 5 with share 1, clamped to 4, and 2.5 with
        // share 0.5.
        float scale = Math.max(1f, Math.min(4f, mSize.x * widthShare / r.width()));
        mScale = scale;
        // With the pivot at the top-left, the translation below follows directly from the scaled
        // rectangle origin.
        setPivotX(0);
        setPivotY(0);
        setScaleX(scale);
        setScaleY(scale);
        // Moves the rectangle's top-left corner, including the centring offset, to this view's
        // origin.
        setTranslationX(-(r.left + offsetX()) * scale + 0);
        setTranslationY(-(r.top + offsetY()) * scale + 0);
    }

    void resetZoom() {
        mScale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED takes the page size; otherwise the offered size is used, which may be larger
        // than the page, and onLayout then centres it.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? mSize.x : MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? mSize.y : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        // Both children are always exactly the page size, so the image and its overlay coincide.
        int cw = MeasureSpec.makeMeasureSpec(mSize.x, MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(mSize.y, MeasureSpec.EXACTLY);
        mEntire.measure(cw, ch);
        mOverlay.measure(cw, ch);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Centres the page; max(0, …) pins it to the top-left when this view is smaller than the
        // page.
        int ox = Math.max(0, ((right - left) - mSize.x) / 2);
        int oy = Math.max(0, ((bottom - top) - mSize.y) / 2);
        mEntire.layout(ox, oy, ox + mSize.x, oy + mSize.y);
        mOverlay.layout(ox, oy, ox + mSize.x, oy + mSize.y);
    }
}
