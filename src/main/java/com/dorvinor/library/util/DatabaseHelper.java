/*
 * Reads page layout, article text and table-of-contents data for one paged issue from SQLite, and
 * returns it as rectangles and text for a page viewer. A single shared instance comes from
 * getInstance. openDatabase must run before the other queries, because it sets mDatabase, derives
 * the asset directories and rebuilds the ARTICLE_ARTICLE_FTS full-text table. PAGE_ARTICLE,
 * PAGE_ADS and PAGE_URL are keyed by one-based PAGE_NO, so those methods add one to the zero-based
 * page, while the photo and video queries use the page number as passed. The inner PageLink types
 * carry each hotspot's rectangle and a numeric type code, and the addOffset helpers shift a list
 * of them sideways in place.
 */
package com.dorvinor.library.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.model.PageLink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    private static final String TAG="DBHepler";
    /**
     * Static cache of the TOC rows, built on the first getOutlineInfos call and reset to null by
     * closeDatabase, so it describes whichever database was open when it was filled.
     */
    private static List<OutlineInfo> mOutlineInfos;
    private int mNumPages;
    /**
     * Directory of page PNG thumbnails, set by openDatabase to mainPath plus "pagepng/" and read
     * by getPageThumbnail.
     */
    private String mPngDir;
    /**
     * Gallery image directory, prefixed onto every file name that getPicturesForGallery returns,
     * and exposed through getGalleryDir.
     */
    private String mGalleryDir;
    private String mAdvertDir;
    private String mMainPath;
    private String mFileSize;
    /**
     * The lazily created singleton returned by getInstance.
     */
    private static DatabaseHelper mHelper;
    /**
     * SQL fragments carry their own surrounding spaces, so plain concatenation such as
     * SELECT+X+COMMA+Y gives "select x, y".
     */
    private static final String SELECT = "select ";
    private static final String COMMA = ", ";
    private static final String FROM = " from ";
    private static final String WHERE = " where ";
    private static final String AND = " and ";
    private static final String OR = " or ";

    /**
     * Table and column names in the photo and video databases, whose geometry is stored as x, y,
     * width and height rather than as a box string.
     */
    private static final String PHOTO_TABLE = "photos";
    private static final String VIDEO_TABLE = "videos";
    private static final String PHOTO_PAGE_NO = "page_number";
    private static final String VIDEO_PAGE_NO = "page_number";
    private static final String X = "x";
    private static final String Y = "y";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String VIDEO_URL = "video_url";
    /**
     * Holds the same column name as VIDEO_URL, so a gallery hotspot's title is the video_url value
     * that getPicturesForGallery later matches on.
     */
    private static final String GALLERY_NAME = "video_url";
    private static final String PHOTO_NAME = "singleImageName";
    private static final String PHOTO_CAPTION = "title";
    private static final String PHOTO_IS_IN_PAPER =  "is_in_paper";

    /**
     * Columns of ARTICLE_ARTICLE; the FTS table declares the same eight columns in the same order.
     */
    static final String ARTICLE_TABLE_NAME = "ARTICLE_ARTICLE";
    static final String COL_ID_NAME = "ID";
    static final String COL_HEADLINE1_NAME = "HEADLINE1";
    static final String COL_HEADLINE2_NAME = "HEADLINE2";
    static final String COL_BY_NAME = "BYLINE";
    static final String COL_CONTENT_NAME = "CONTENT";
    static final String COL_ARTICALE_ID = "ARTICLE_ID";
    static final String COL_PAGE_NO = "PAGE_NO";
    static final String COL_CONTINUATION_TO = "CONTINUATION_TO";
    static final String FTS_TABLE_NAME = "ARTICLE_ARTICLE_FTS";

    /**
     * Main issue database, used by all article, page and TOC queries; searchKeywordInAllDatabase
     * reassigns it for each feed it searches.
     */
    SQLiteDatabase mDatabase;
    /**
     * Databases for photo and video hotspots, queried by the gallery, picture and video methods.
     */
    SQLiteDatabase mGalleryDatabase;
    SQLiteDatabase mVideoDatabase;

    public static DatabaseHelper getInstance(){

            // The instance is created on the first call and reused afterwards; every caller shares
            // the same fields, including the open database.
            if (mHelper == null)mHelper = new DatabaseHelper();
            return mHelper;

    }

    /**
     * Shifts each rectangle right by page pixels on both left and right edges, leaving top and
     * bottom unchanged, and returns the same list it mutated. For example, a box (10, 20, 110,
     * 220) with page 1000 becomes (1010, 20, 1110, 220). This lets page-local boxes be placed in a
     * strip of pages laid side by side.
     */
    public static List<PageArticle> addOffset(List<PageArticle>allRect, int page){
        for(PageArticle article: allRect){
            article.getRect().offset(page, 0);
        }
        return allRect;
    }

    /**
     * Same in-place horizontal shift, applied to ad boxes.
     */
    public static List<PageADS>addOffsetForADS(List<PageADS>allRect, int page){
        for(PageADS ads: allRect){
            ads.getRect().offset(page, 0);
        }
        return allRect;
    }

    /**
     * Same in-place horizontal shift, applied to link boxes.
     */
    public static List<PageUrl> addOffsetForUrl(List<PageUrl>allRect, int page){
        for(PageUrl url: allRect){
            url.getRect().offset(page, 0);
        }
        return allRect;
    }

    /**
     * Same in-place horizontal shift, applied to continuation boxes.
     */
    public static List<PageContinuation> addOffsetForContinuation(List<PageContinuation>allRect, int page){
        for(PageContinuation continuation: allRect){
            continuation.getRect().offset(page,0);
        }
        return allRect;
    }

    public static List<PageVideo> addOffsetForPageVideo(List<PageVideo>allRect, int page){
        // The loop variable is typed as PageLink, which PageVideo implements through PageUrl, so
        // only getRect is needed here.
        for(PageLink url: allRect){
            url.getRect().offset(page, 0);
        }
        return allRect;
    }

    /**
     * Same in-place shift for gallery hotspots, looping through the PageLink interface.
     */
    public static List<PageGallery> addOffsetForPageGallery(List<PageGallery>allRect, int page){
        for(PageLink url: allRect){
            url.getRect().offset(page, 0);
        }
        return allRect;
    }

    /**
     * Same in-place shift for picture hotspots.
     */
    public static List<PagePic> addOffsetForPagePic(List<PagePic>allRect, int page){
        for(PageLink url: allRect){
            url.getRect().offset(page, 0);
        }
        return allRect;
    }

    /**
     * Parses a box stored as four space-separated integers in left, top, right, bottom order; "10
     * 20 110 220" gives a Rect with those edges. Fewer than four fields throws
     * ArrayIndexOutOfBoundsException. A non-numeric field, or an empty field from a doubled space,
     * throws NumberFormatException. Fields after the fourth are ignored.
     */
    private static Rect strToRect(String rectStr){
        String[] str = rectStr.split(" ");
        Rect rect = new Rect();
        rect.left = Integer.valueOf(str[0]);
        rect.top = Integer.valueOf(str[1]);
        rect.right = Integer.valueOf(str[2]);
        rect.bottom = Integer.valueOf(str[3]);
        return rect;
    }

    /**
     * Runs the same full-text search over each feed's database and tags every hit with the feed it
     * came from. It returns null when feeds is null or empty; otherwise it returns a list that may
     * be empty. When this returns, mDatabase still refers to the database of the last feed the
     * loop opened.
     */
    public List<ArticleArticle> searchKeywordInAllDatabase(List<NewsFeedObj> feeds, String searchWord){
        if(feeds == null || feeds.size() == 0) return null;
        List<ArticleArticle> articletList = new ArrayList<ArticleArticle>();

        for  (NewsFeedObj feed: feeds){
            String path = FileManager.getDatabasePath(feed.getFileKey());
            try{
                // searchKeywordFTS queries the shared field, so point it at this feed's database
                mDatabase = SQLiteDatabase.openOrCreateDatabase(path, null);
                // The virtual table is dropped and refilled from ARTICLE_ARTICLE, so the search
                // sees the file's current articles. The INSERT uses SELECT *, so it depends on
                // ARTICLE_ARTICLE having exactly these eight columns in this order.
                mDatabase.execSQL("DROP TABLE IF EXISTS ARTICLE_ARTICLE_FTS");
                mDatabase.execSQL("CREATE VIRTUAL TABLE ARTICLE_ARTICLE_FTS USING fts3(" +
                        "ID, HEADLINE1, HEADLINE2 , BYLINE, CONTENT, ARTICLE_ID, PAGE_NO, CONTINUATION_TO" + " );");
                mDatabase.execSQL(String.format("INSERT INTO %s SELECT * FROM %s",
                        FTS_TABLE_NAME, ARTICLE_TABLE_NAME));

                // A match is found in any column, and each hit is turned into an ArticleArticle by
                // searchKeywordFTS.
                List<ArticleArticle> articles = searchKeywordFTS(searchWord);
                if(articles.size() > 0){

                    for(ArticleArticle articleA : articles){
                        articleA.setNewsFeedOjb(feed);
                        articletList.add(articleA);
                    }
                }
                mDatabase.close();
            }catch (Exception e){

            }
        }
        return articletList;
    }

    /**
     * Looks the name up in the app's private files directory, which is also where openFileOutput
     * writes, so it can tell whether a copy already exists.
     */
    public boolean fileExistance(Context context, String fname){
        File file = context.getFileStreamPath(fname);
        return file.exists();
    }

    /**
     * Copies the database into the app's files directory under its base name and returns the full
     * path; "/sdcard/x/issue.db" becomes filesDir + "/issue.db". If a file of that name is already
     * there, its path is returned and nothing is copied, so a later file with the same name is not
     * picked up.
     */
    private String copyFileToInternalStorage(Context context, String file) throws IOException{

        File working_db = new File(file);
        String fileName = working_db.getName();
        String path = context.getFilesDir() + "/" + fileName;
        if(fileExistance(context, fileName)){
            return path;
        }

        InputStream inStream = new FileInputStream(working_db);
        OutputStream outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);

        byte[] buffer = new byte[1024];
        int len;

        // read returns -1 at end of stream; the loop copies up to 1024 bytes per pass until then.
        while ((len = inStream.read(buffer)) > 0){
            outStream.write(buffer, 0, len);
        }

        inStream.close();
        outStream.close();

        return path;

    }

    /**
     * mainPath must end with a separator, because the subdirectory names are appended directly.
     * For example, "/data/issue/" gives "/data/issue/pagepng/". On aarch64 the database is opened
     * from a copy in the app's files directory. On other architectures it is opened in place. A
     * failed copy is logged, any partial copy is removed, and the database is opened in place
     * instead. The FTS table is rebuilt on every open, so searches reflect the
     * current articles.
     */
    public void openDatabase(Context context, String databaseFile, String mainPath, String fileSize, int  mNumPages) {

        // os.arch is compared exactly, so only the string "aarch64" takes the copy path.
        if(System.getProperty("os.arch").equals("aarch64")){
            try {
                mDatabase = SQLiteDatabase.openOrCreateDatabase(copyFileToInternalStorage(context, databaseFile), null);
            } catch (IOException e) {
                e.printStackTrace();
                context.deleteFile(new File(databaseFile).getName());
                mDatabase = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
            }

        }else{
            mDatabase = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        }

        mMainPath = mainPath;
        mPngDir = mMainPath + "pagepng/";
        mFileSize = fileSize;
        mGalleryDir = mMainPath + "ImageGallery/";
        mAdvertDir = mMainPath + "advert/";
        this.mNumPages = mNumPages;
        mDatabase.execSQL("DROP TABLE IF EXISTS ARTICLE_ARTICLE_FTS");
        mDatabase.execSQL("CREATE VIRTUAL TABLE ARTICLE_ARTICLE_FTS USING fts3(" +
                "ID, HEADLINE1, HEADLINE2 , BYLINE, CONTENT, ARTICLE_ID, PAGE_NO, CONTINUATION_TO" + " );");
        mDatabase.execSQL(String.format("INSERT INTO %s SELECT * FROM %s",
                FTS_TABLE_NAME, ARTICLE_TABLE_NAME));
    }

    /**
     * Also clears the static outline cache, so the next getOutlineInfos reads the TOC of the
     * database opened next. This needs openDatabase to have run, since mDatabase is dereferenced
     * here.
     */
    public void closeDatabase() {
        mOutlineInfos = null;
        mDatabase.close();
    }

    /**
     * Reads PAGE_WIDTH and PAGE_HEIGHT from the first PAGE_ARTICLE row whose PAGE_NO is page+1;
     * page 0 queries PAGE_NO '1'. It returns null when there is no usable database or no row for
     * that page. Among these methods, only this one goes through checkDBStatus, so only it reopens
     * a closed handle.
     */
    public PointF getPageDimensions(int page) {
        final int i_page = page+1;
        String sqlInstruction = "select * from PAGE_ARTICLE where PAGE_NO=\'" + String.valueOf(i_page) +"\'";
        if (checkDBStatus()) {
            Cursor cursor = mDatabase.rawQuery(sqlInstruction, null);

            int mColumWidthIndex = cursor.getColumnIndex("PAGE_WIDTH");
            int mColumHeightIndex = cursor.getColumnIndex("PAGE_HEIGHT");
            PointF mPointF = null;
            if (cursor.moveToFirst()) {
                mPointF = new PointF();
                mPointF.x = cursor.getInt(mColumWidthIndex);
                mPointF.y = cursor.getInt(mColumHeightIndex);
            }
            cursor.close();
            return mPointF;
        } else {
            return null;
        }
    }

    /**
     * Builds one PageArticle per PAGE_ARTICLE row on the one-based page, with the headline box
     * parsed by strToRect. The boxes are in page coordinates until addOffset shifts them. A page
     * with no rows gives an empty list.
     */
    public List<PageArticle> getArticleDimensionsForPage(int page) {
        final List<PageArticle> allRect = new ArrayList<PageArticle>();
        final int i_page = page+1;
        String sqlInstruction = "select HEADLINE_BOX, ARTICLE_ID from PAGE_ARTICLE where PAGE_NO=\'" + String.valueOf(i_page) +"\'";
        Cursor cursor;
        cursor = mDatabase.rawQuery(sqlInstruction, null);

        int mHEADLINE_BOXIndex = cursor.getColumnIndex("HEADLINE_BOX");
        int mARTICLE_IDIndex= cursor.getColumnIndex("ARTICLE_ID");

        while (cursor.moveToNext()) {
            final String toStringHEADLINE_BOX = cursor.getString(mHEADLINE_BOXIndex);
            final Rect rect = strToRect(toStringHEADLINE_BOX);

            final String toStringARTICLE_ID = cursor.getString(mARTICLE_IDIndex);

            final PageArticle rectItem = new PageArticle(toStringARTICLE_ID, rect);
            allRect.add(rectItem);

        }
        cursor.close();
        return allRect;
    }

    /**
     * Same pattern for PAGE_ADS: each row's AD_BOX becomes the rectangle and AD_ID becomes the id,
     * for the one-based page page+1.
     */
    public List<PageADS> getADSDimensions(int page){
        final List<PageADS> allRect = new ArrayList<PageADS>();
        final int i_page = page+1;
        String sqlInstruction = "select AD_ID, AD_BOX from PAGE_ADS where PAGE_NO=\'" + String.valueOf(i_page) +"\'";
        Cursor cursor = mDatabase.rawQuery(sqlInstruction, null);

        int mARTICLE_IDIndex= cursor.getColumnIndex("AD_ID");
        int mHEADLINE_BOXIndex = cursor.getColumnIndex("AD_BOX");

        while (cursor.moveToNext()) {

            final String toStringHEADLINE_BOX = cursor.getString(mHEADLINE_BOXIndex);
            final Rect rect = strToRect(toStringHEADLINE_BOX);

            final String toStringADS_ID = cursor.getString(mARTICLE_IDIndex);

            final PageADS rectItem = new PageADS(toStringADS_ID, rect);
            allRect.add(rectItem);

        }
        cursor.close();
        return allRect;
    }

    /**
     * Each PAGE_URL row on page+1 becomes a PageUrl holding its LINK_BOX rectangle and its TARGET
     * string.
     */
    public List<PageUrl> getUrlDimensionsForPage(int page) {
        final List<PageUrl> allRect = new ArrayList<PageUrl>();
        final int i_page = page + 1;
        String sqlInstruction = "select LINK_ID, TARGET, LINK_BOX from PAGE_URL where PAGE_NO=\'" + String.valueOf(i_page) + "\'";
        Cursor cursor = mDatabase.rawQuery(sqlInstruction, null);

        int mHEADLINE_BOXIndex = cursor.getColumnIndex("LINK_BOX");
        int AD_TARGET = cursor.getColumnIndex("TARGET");

        String toStringHEADLINE_BOX;
        Rect rect;
        PageUrl rectItem;

        while (cursor.moveToNext()) {

            toStringHEADLINE_BOX = cursor.getString(mHEADLINE_BOXIndex);
            String TargetURl = cursor.getString(AD_TARGET);
            rect = strToRect(toStringHEADLINE_BOX);

            rectItem = new PageUrl(rect, TargetURl);

            allRect.add(rectItem);

        }
        cursor.close();
        return allRect;
    }


    /**
     * Returns the headline box for one article id. If no row matches, the result is a PageArticle
     * with a null id and null rectangle rather than null. If several rows match, the last one read
     * wins.
     */
    public PageArticle getArticleDimensions(String articleId) {
        PageArticle pageArticle = new PageArticle();
        String sqlInstruction = "select HEADLINE_BOX, ARTICLE_ID from PAGE_ARTICLE where ARTICLE_ID=?";
        Cursor cursor = mDatabase.rawQuery(sqlInstruction, new String[]{String.valueOf(articleId)});
        int mHEADLINE_BOXIndex = cursor.getColumnIndex("HEADLINE_BOX");
        while (cursor.moveToNext()) {
            String headLine_BOX = cursor.getString(mHEADLINE_BOXIndex);
            Rect rect = strToRect(headLine_BOX);
            pageArticle = new PageArticle(articleId, rect);
        }
        cursor.close();
        return pageArticle;
    }

    /**
     * Rows whose CONTINUATION_BOX is null are skipped, so only articles that continue elsewhere
     * yield a hotspot. Each hotspot carries the CONTINUATION_TO id it points at, not the id of the
     * article it sits in.
     */
    public ArrayList<PageContinuation>getContinuationDimensionsForPage (int page) {
        final ArrayList<PageContinuation> allRect = new ArrayList<PageContinuation>();
        final int i_page = page+1;
        String sqlInstruction = "select CONTINUATION_BOX, CONTINUATION_TO from PAGE_ARTICLE where PAGE_NO=\'" + String.valueOf(i_page) +"\'";
        Cursor cursor = mDatabase.rawQuery(sqlInstruction, null);

        int mCONTINUATION_BOXIndex = cursor.getColumnIndex("CONTINUATION_BOX");
        int mCONTINUATION_ID = cursor.getColumnIndex("CONTINUATION_TO");

        while (cursor.moveToNext()) {
            final String toStringCONTINUATION_BOX = cursor.getString(mCONTINUATION_BOXIndex);

            if(toStringCONTINUATION_BOX != null) {

                final Rect rect = strToRect(toStringCONTINUATION_BOX);

                final String toStringARTICLE_ID = cursor.getString(mCONTINUATION_ID);

                final PageContinuation rectItem = new PageContinuation(toStringARTICLE_ID, rect);
                allRect.add(rectItem);
            }

        }
        cursor.close();
        return allRect;
    }

    /**
     * Loads the small PNG for a zero-based page from mPngDir. The name uses the one-based page
     * padded to three digits: page 4 gives "s_Pg005.png" and page 122 gives "s_Pg123.png". A
     * missing or undecodable file gives null from decodeFile. Running out of memory instead gives
     * a one-pixel transparent ALPHA_8 bitmap.
     */
    public Bitmap getPageThumbnail (int page) {

        Bitmap images = null;


        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        String tmpSmallfilename = String.format("s_Pg%03d", page+1);
        String smallName = tmpSmallfilename + ".png";

        images = BitmapFactory.decodeFile(mPngDir + smallName, options);

        }catch (OutOfMemoryError error) {
            error.printStackTrace();
                 // With offset 1, stride 1 and a 1x1 size, the single pixel is taken from
                 // colors[1], which is 0.
                 images = Bitmap.createBitmap(new int[]{0,0,0,0},1 ,1,1, 1, Bitmap.Config.ALPHA_8);

        }

        return images;
    }

    /**
     * Lists photo rows that appear in the paper on this page and have no single image name,
     * meaning rows that mark a gallery area rather than one picture. Unlike the PAGE_ tables, page
     * is compared as passed, with no +1.
     */
    public List<PageGallery> getGalleryDimensionsForPage(int page) {
        List<PageGallery> gallery = new ArrayList<PageGallery>();
        String sqlInstruction = SELECT+X+COMMA+Y+COMMA+WIDTH+COMMA+HEIGHT+COMMA+GALLERY_NAME+
                FROM+"'"+PHOTO_TABLE+"'"+WHERE+
                PHOTO_IS_IN_PAPER+"='1' "+AND+PHOTO_PAGE_NO+"='"+String.valueOf(page)+"'" + AND + "(" + PHOTO_NAME +" is NULL or " + PHOTO_NAME + "='')";

        Cursor cursor = mGalleryDatabase.rawQuery(sqlInstruction, null);

        int mColumXIndex = cursor.getColumnIndex(X);
        int mColumYIndex = cursor.getColumnIndex(Y);
        int mColumWidthIndex = cursor.getColumnIndex(WIDTH);
        int mColumHeightIndex = cursor.getColumnIndex(HEIGHT);
        int mColumTitleIndex = cursor.getColumnIndex(GALLERY_NAME);

        while (cursor.moveToNext()) {
            // Geometry is read as text and parsed, so a null or non-numeric cell throws
            // NumberFormatException. The rectangle is built from origin and size: x=50, y=80,
            // width=200 and height=100 give (50, 80, 250, 180).
            int x = Integer.parseInt(cursor.getString(mColumXIndex));
            int y = Integer.parseInt(cursor.getString(mColumYIndex));
            int width = Integer.parseInt(cursor.getString(mColumWidthIndex));
            int height = Integer.parseInt(cursor.getString(mColumHeightIndex));

            Rect rect = new Rect(x, y, x+width, y+height);

            String videoName = cursor.getString(mColumTitleIndex);

            gallery.add(new PageGallery(rect, videoName));
        }

        cursor.close();

        return gallery;
    }

    /**
     * Selects every in-paper photo row on the page, whether or not it has a single image name, and
     * hands the SQL to getPagePics to map the rows.
     */
    public List<PagePic> getPictureDimensionsForPage(int page){
        String sqlInstruction = SELECT + X + COMMA + Y + COMMA + WIDTH + COMMA + HEIGHT + COMMA
                + PHOTO_CAPTION + COMMA + PHOTO_NAME + COMMA +

                VIDEO_URL + FROM + PHOTO_TABLE + WHERE + PHOTO_PAGE_NO + "=" + "'" + page + "'" +AND+PHOTO_IS_IN_PAPER+"='1' ";

        return getPagePics(sqlInstruction);
    }

    /**
     * Maps any photo query that returns the seven columns named below into PagePic objects. Each
     * rectangle is built from x, y, width and height, as in the gallery query.
     */
    private List<PagePic> getPagePics(String sqlInstruction){
        List<PagePic> picture = new ArrayList<PagePic>();

        Cursor cursor = mGalleryDatabase.rawQuery(sqlInstruction, null);

        int mColumNameIndex = cursor.getColumnIndex(PHOTO_NAME);
        int mColumUrlIndex = cursor.getColumnIndex(VIDEO_URL);

        int mColumXIndex = cursor.getColumnIndex(X);
        int mColumYIndex = cursor.getColumnIndex(Y);
        int mColumWidthIndex = cursor.getColumnIndex(WIDTH);
        int mColumHeightIndex = cursor.getColumnIndex(HEIGHT);
        int mColumTitleIndex = cursor.getColumnIndex(PHOTO_CAPTION);

        while (cursor.moveToNext()) {
            int x = Integer.parseInt(cursor.getString(mColumXIndex));
            int y = Integer.parseInt(cursor.getString(mColumYIndex));
            int width = Integer.parseInt(cursor.getString(mColumWidthIndex));
            int height = Integer.parseInt(cursor.getString(mColumHeightIndex));

            Rect rect = new Rect(x, y, x+width, y+height);

            String title = cursor.getString(mColumTitleIndex);
            String singleImageName = cursor.getString(mColumNameIndex);
            String videoUrl = cursor.getString(mColumUrlIndex);

            picture.add(new PagePic(rect, singleImageName, videoUrl, title));
        }

        cursor.close();

        return picture;
    }

    /**
     * Fills the two caller-owned lists in step, so fileNames[i] and titles[i] describe the same
     * image. It only appends and never clears them. If either list is null, nothing is queried.
     * Each name is prefixed with mGalleryDir, so "a.jpg" becomes, for example,
     * "/data/issue/ImageGallery/a.jpg". Rows with a null or empty image name are excluded.
     */
    public void getPicturesForGallery(String url, List<String> fileNames, List<String> titles){
        if(fileNames == null || titles == null){
            return;
        }

        String sqlInstruction = SELECT+ PHOTO_NAME + COMMA + PHOTO_CAPTION + FROM + PHOTO_TABLE +
                WHERE + VIDEO_URL + "=?" + AND + "(" + PHOTO_NAME + " is not NULL" +
                " and " + PHOTO_NAME + "<>'')";
        Cursor cursor = mGalleryDatabase.rawQuery(sqlInstruction, new String[]{String.valueOf(url)});

        int mColumNameIndex = cursor.getColumnIndex(PHOTO_NAME);
        int mColumCaptionIndex =  cursor.getColumnIndex(PHOTO_CAPTION);

        while (cursor.moveToNext()){
            String fileName = cursor.getString(mColumNameIndex);
            String caption = cursor.getString(mColumCaptionIndex);

            fileNames.add(mGalleryDir + fileName);
            titles.add(caption);

        }
    }

    /**
     * Reads video hotspots from the separate video database. page is compared as passed, with no
     * +1, and each rectangle is built from origin and size as in the photo queries.
     */
    public List<PageVideo> getVideoDimensionsForPage(int page) {
        List<PageVideo> video = new ArrayList<PageVideo>();

        String sqlInstruction = SELECT+X+COMMA+Y+COMMA+WIDTH+COMMA+HEIGHT+COMMA+VIDEO_URL+
                FROM+VIDEO_TABLE+WHERE+
                VIDEO_PAGE_NO+"='"+String.valueOf(page)+"'";
        Cursor cursor = mVideoDatabase.rawQuery(sqlInstruction, null);
        int mColumXIndex = cursor.getColumnIndex(X);
        int mColumYIndex = cursor.getColumnIndex(Y);
        int mColumWidthIndex = cursor.getColumnIndex(WIDTH);
        int mColumHeightIndex = cursor.getColumnIndex(HEIGHT);
        int mColumUrlIndex = cursor.getColumnIndex(VIDEO_URL);

        while (cursor.moveToNext()) {
            int x = Integer.parseInt(cursor.getString(mColumXIndex));
            int y = Integer.parseInt(cursor.getString(mColumYIndex));
            int width = Integer.parseInt(cursor.getString(mColumWidthIndex));
            int height = Integer.parseInt(cursor.getString(mColumHeightIndex));
            String URL = cursor.getString(mColumUrlIndex);

            Rect rect = new Rect(x, y, x+width, y+height);

            video.add(new PageVideo(rect, URL));
        }

        cursor.close();

        return video;
    }


    /**
     * Putting the table name on the left of MATCH searches every column of the FTS table. The
     * words are bound as a parameter, so they are read as an FTS3 query expression; for example,
     * "harbour OR port" matches either term. PAGE_NO must parse as an integer for each hit.
     */
    public List<ArticleArticle> searchKeywordFTS(String words){

        String sqlInstruction = String.format("select * from %s where %s MATCH ?;",FTS_TABLE_NAME, FTS_TABLE_NAME);
        Cursor cursor;
        cursor = mDatabase.rawQuery(sqlInstruction, new String[]{words});
        List<ArticleArticle> articles = new ArrayList<ArticleArticle>();
        ArticleArticle articleArticle;

        int mColumArid =cursor.getColumnIndex(COL_ARTICALE_ID);
        int mColumHe1 = cursor.getColumnIndex(COL_HEADLINE1_NAME);
        int mColumHe2 = cursor.getColumnIndex(COL_HEADLINE2_NAME);
        int mColumBy = cursor.getColumnIndex(COL_BY_NAME);
        int mColumCo = cursor.getColumnIndex(COL_CONTENT_NAME);
        int mColumPage = cursor.getColumnIndex(COL_PAGE_NO);
        int mColumContinuation = cursor.getColumnIndex(COL_CONTINUATION_TO);

        while (cursor.moveToNext()){
            articleArticle = new ArticleArticle();
            StringBuilder sb = new StringBuilder();
            final String arid = cursor.getString(mColumArid);
            final String he1 = cursor.getString(mColumHe1);
            final String he2 = cursor.getString(mColumHe2);
            final String by = cursor.getString(mColumBy);
            final String content = cursor.getString(mColumCo);
            final int page_no = Integer.parseInt(cursor.getString(mColumPage));
            final String continuation_to = cursor.getString(mColumContinuation);

            articleArticle.setArticleId(arid);
            articleArticle.setHeadline1(he1);
            articleArticle.setHeadline2(he2);
            articleArticle.setByline(by);
            articleArticle.setContent(content);
            articleArticle.setPage_No(page_no);
            articleArticle.setContinuationId(continuation_to);

            for (int i=0; i<cursor.getColumnCount(); i++){
                sb.append(cursor.getColumnName(i)+" : "+cursor.getString(i));

            }

            articles.add(articleArticle);


        }

        cursor.close();
        return articles;

    }

    /**
     * Returns null when no article has this id. Otherwise the content is assembled around one
     * continuation link in each direction: the parent's content, then this article's content, then
     * its continuation's content. For a chain A→B→C, opening B gives A+B+C, and opening A gives
     * A+B. The article's own content has every occurrence of the text "null" removed before
     * joining.
     */
    public ArticleArticle getArticleInfo(String articleId){
        ArticleArticle what = null;
        Cursor cursor;

        String sqlInstruction = "select * from " + ARTICLE_TABLE_NAME + " where " + COL_ARTICALE_ID +
                        "=?";

        cursor = mDatabase.rawQuery(sqlInstruction, new String[]{String.valueOf(articleId)});

        if (cursor.moveToNext()){
            final String he1 = cursor.getString(cursor.getColumnIndex(COL_HEADLINE1_NAME));
            final String he2 = cursor.getString(cursor.getColumnIndex(COL_HEADLINE2_NAME));
            String by = null;
            String content = null;
            if(cursor.getString(cursor.getColumnIndex(COL_BY_NAME))!=null){
                by = cursor.getString(cursor.getColumnIndex(COL_BY_NAME));
            }
            content = (checkHasParent(articleId) != null ? checkHasParent(articleId) : "") +
                    (cursor.getString(cursor.getColumnIndex(COL_CONTENT_NAME))!=null ?
                            cursor.getString(cursor.getColumnIndex(COL_CONTENT_NAME)).replace("null", "") : "") +
                           (getContinuationContent(cursor.getString(cursor.getColumnIndex(COL_CONTINUATION_TO))) !=null ? getContinuationContent(cursor.getString(cursor.getColumnIndex(COL_CONTINUATION_TO))) : "");
            // PAGE_NO is stored as text and must parse as an integer, or this throws
            // NumberFormatException.
            final int page_no = Integer.parseInt(cursor.getString(cursor.getColumnIndex(COL_PAGE_NO)));

            final String continuation_to = cursor.getString(cursor.getColumnIndex(COL_CONTINUATION_TO));

            what = new ArticleArticle();
            what.setHeadline1(he1);
            what.setHeadline2(he2);
            if (by != null) {
                what.setByline(by);
            }
            what.setContent(content);
            what.setPage_No(page_no);
            what.setContinuationId(continuation_to);
            what.setArticleId(articleId);
        }
        cursor.close();

        return what;
    }

    /**
     * Returns the CONTENT of the first article whose ARTICLE_ID equals the given id, or "" when
     * none matches. It returns null when the matching row's CONTENT is null.
     */
    public String getContinuationContent(String articleId){
        String sqlInstruction = "select * from " + ARTICLE_TABLE_NAME + " where " + COL_ARTICALE_ID +
                "=?";

        final Cursor cursor = mDatabase.rawQuery(sqlInstruction, new String[]{String.valueOf(articleId)});

        while (cursor.moveToNext()) {
            String content = cursor.getString(cursor.getColumnIndex(COL_CONTENT_NAME));

            return content;
        }

            return "";
    }

    /**
     * Finds an article whose CONTINUATION_TO is this id, meaning the article that continues into
     * this one, and returns that article's content through getContinuationContent. Only the first
     * such row is used, and "" is returned when there is none.
     */
    public String checkHasParent(String articleId){
        String sqlInstruction = "select * from " + ARTICLE_TABLE_NAME + " where " + COL_CONTINUATION_TO +
                "=?";

        final Cursor cursor = mDatabase.rawQuery(sqlInstruction, new String[]{String.valueOf(articleId)});

        while (cursor.moveToNext()) {
            String continuation_to_id = cursor.getString(cursor.getColumnIndex(COL_ARTICALE_ID));
            String temp= getContinuationContent(continuation_to_id);
            return temp;
        }
        return "";
    }

    /**
     * Reads the TOC once and caches the result. synchronized keeps two callers from both filling
     * the same list. Each entry takes SECTION_NAME and SECTION_START_PAGE_NO, and the start page
     * must parse as an integer.
     */
    public synchronized List<OutlineInfo> getOutlineInfos() {
        if (mOutlineInfos == null) {
            mOutlineInfos = new ArrayList<OutlineInfo>();
            final String sqlInstruction = "select * from TOC";
            final Cursor cursor = mDatabase.rawQuery(sqlInstruction, null);
            final int namePos = cursor.getColumnIndex("SECTION_NAME");
            final int startPagePos = cursor.getColumnIndex("SECTION_START_PAGE_NO");
            OutlineInfo info;

            while (cursor.moveToNext()) {
                info = new OutlineInfo();
                final int startPage = Integer.parseInt(cursor.getString(startPagePos));
                info.setmPageNum(startPage);
                final String name = cursor.getString(namePos);
                info.setmName(name);
                mOutlineInfos.add(info);

            }
            cursor.close();
        }
        return mOutlineInfos;
    }

    /**
     * Returns false when no database was ever opened. If the handle exists but is closed, it
     * reopens the same file path and reports whether that worked.
     */
    private boolean checkDBStatus() {
        if(mDatabase != null) {
            if(mDatabase.isOpen()) {
                return true;
            } else {
                mDatabase = SQLiteDatabase.openOrCreateDatabase(mDatabase.getPath(), null);
                if(mDatabase != null && mDatabase.isOpen()) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Headline hotspot with type code 1. Like the other hotspot classes, it is an inner non-static
     * class, so it can only be created through a DatabaseHelper instance. The no-argument
     * constructor leaves the id and rectangle null.
     */
    public class PageArticle implements PageLink{
        Rect mRect;
        String mArticleId;

        public PageArticle(final String articleId, final Rect rect) {
            mArticleId = articleId;
            mRect = rect;
        }

        public PageArticle() {
        }

        public String getArticleId() {
            return mArticleId;
        }

        @Override
        public Rect getRect() {
            return mRect;
        }

        @Override
        public int getType() {
            return 1;
        }
    }
    /**
     * Advertisement hotspot with type code 3, holding the AD_ID from PAGE_ADS.
     */
    public class PageADS implements PageLink{
        Rect mRect;
        String adsId;

        public PageADS(final String adsId, final Rect rect) {
            this.adsId = adsId;
            mRect = rect;
        }

        public PageADS() {
        }

        public String getAdsId() {
            return adsId;
        }

        @Override
        public Rect getRect() {
            return mRect;
        }

        @Override
        public int getType() {
            return 3;
        }
    }
    /**
     * External-link hotspot with type code 2; mTarget is the TARGET value from PAGE_URL.
     */
    public class PageUrl implements PageLink {

        Rect mRect;
        String mTarget;
        public PageUrl(final Rect rect,final String Target) {
            mRect = rect;
            mTarget = Target;
        }

        public PageUrl() {
        }

        public Rect getRect() {
            return mRect;
        }
        public String getTarget() {
            return mTarget;
        }

        @Override
        public int getType() {
            return 2;
        }
    }

         /**
          * One TOC section: the start page exactly as stored in the TOC table, and the section
          * name.
          */
         public class OutlineInfo {
            int mPageNum = 0;
            String mName = null;
            String mInfo = null;

        public int getPageNum() {
            return mPageNum;
        }

        public void setmPageNum(int mPageNum) {
            this.mPageNum = mPageNum;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        /**
         * Joins the page and name with a space; page 5 and name "Sports" give "5 Sports".
         */
        public String getInfo() {
            return mPageNum + " " + mName;
        }
    }

    /**
     * Continuation hotspot with type code 4; mArticleId is the article the continuation leads to.
     */
    public class PageContinuation implements PageLink{
        Rect mRect;
        String mArticleId;

        public PageContinuation(final String articleId, final Rect rect) {
            mArticleId = articleId;
            mRect = rect;
        }

        public PageContinuation() {
        }

        public String getArticleId() {
            return mArticleId;
        }

        @Override
        public Rect getRect() {
            return mRect;
        }

        @Override
        public int getType() {
            return 4;
        }
    }

    /**
     * Video hotspot. Because it extends PageUrl, it also passes instanceof PageUrl checks, but
     * getType reports 16 instead of 2, and getTarget returns the video URL.
     */
    public class PageVideo extends PageUrl {
        public PageVideo(final Rect rect, final String Target) {
            super(rect, Target);
        }

        @Override
        public int getType() {
            return 16;
        }
    }

    /**
     * Gallery hotspot with type code 8; mTitle holds the video_url value used as the gallery's key
     * in getPicturesForGallery.
     */
    public class PageGallery implements PageLink {

        Rect mRect;
        String mTitle;

        public PageGallery(final Rect rect,final String title) {
            mRect = rect;
            mTitle = title;
        }

        public Rect getRect() {
            return mRect;
        }
        public String getTitle() {
            return mTitle;
        }

        @Override
        public int getType() {
            return 8;
        }
   }

    /**
     * Single-picture hotspot with type code 32, keeping its rectangle, image name and two text
     * fields as passed to the constructor.
     */
    public class PagePic implements PageLink{

        Rect mRect;
        String mName;
        private String mTitle;
        private String mCaption;

        public PagePic(final Rect rect, final String singleImageName,final String title,
                final String caption) {
            mRect = rect;
            mName = singleImageName;
            mTitle = title;
            mCaption = caption;
        }
        @Override
        public Rect getRect() {
            return mRect;
        }
        public String getName() {
            return mName;
        }
        public String getTitle() {
            return mTitle;
        }
        public String getCaption() {
            return mCaption;
        }

        @Override
        public int getType() {
            return 32;
        }
    }

    /**
     * SQLiteOpenHelper for a word dictionary, unrelated to the issue tables. At version 1 it
     * creates a WORDS table and a WORDS_FTS full-text mirror. On a version change, both tables are
     * dropped and rebuilt, so any stored words are lost.
     */
    public class DatabaseOpenHelper extends SQLiteOpenHelper{
        public static final String TABLE_WORDS     = "WORDS";
        public static final String TABLE_WORDS_FTS = "WORDS_FTS";
        private static final int DATABASE_VERSION = 1;
        public static final String COL_ID = "_id";
        public static final String COL_KEY_LABEL = "LABEL";
        public static final String COL_KEY_DESCRIPTION = "DESCRIPTION";
        public static final String COL_KEY_LANGUAGE = "LANGUAGE";
        public static final String COL_KEY_TERM = "TERM";
        public static final String COL_KEY_LINKED_TERM = "LINKED_TERM";
        public static final String COL_KEY_NAME = "NAME";
        public static final String COL_KEY_CODE= "CODE";
        public static final String COL_ICON_ID= "ICON_ID";
        public static final String COL_ACC_DATE= "ACC_DATE";
        public static final String COL_ACC_TIME= "ACC_TIME";
        public static final String COL_TERM_ID= "WORD_ID";

        public DatabaseOpenHelper(final Context context) {
            super(context, "", null, DATABASE_VERSION);
        }

        /**
         * Skapa dictionaryn.
         */
        @Override
        public void onCreate(final SQLiteDatabase db) {
            executeDDL(db);
        }

        /**
         * Uppgradera dictionaryn.
         */
        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

            dropIfExists(db);
            onCreate(db);
        }

        /**
         * DROP TABLE IF EXISTS makes this work on a partly created database, and the two drops can
         * run in either order.
         */
        private void dropIfExists(final SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORDS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORDS_FTS);

        }

        /**
         * Creates WORDS with an autoincrement _id, indexes on TERM and LANGUAGE for lookups by
         * those columns, and an fts3 table over _id, LABEL, DESCRIPTION, LANGUAGE and TERM.
         * Nothing here copies rows from WORDS into WORDS_FTS.
         */
        private void executeDDL(final SQLiteDatabase db) {
            StringBuilder sb;            

            Log.d("Database", "Updating dictionary db ...");

            sb = new StringBuilder().append("CREATE TABLE " + TABLE_WORDS + "(" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_KEY_LABEL
                    + " VARCHAR(128), " + COL_KEY_DESCRIPTION + " TEXT, " + COL_KEY_LANGUAGE + " INTEGER, "
                    + COL_KEY_TERM + " INTEGER );");
            db.execSQL(sb.toString());
            db.execSQL("CREATE INDEX IF NOT EXISTS IDX_WORDS_TERM ON " + TABLE_WORDS + " (" + COL_KEY_TERM + ")");
            db.execSQL("CREATE INDEX IF NOT EXISTS IDX_WORDS_LANGUAGE ON " + TABLE_WORDS + " (" + COL_KEY_LANGUAGE + ")");

            sb = new StringBuilder();
            sb.append("CREATE VIRTUAL TABLE ")
                    .append(TABLE_WORDS_FTS)
                    .append(" USING fts3(")
                    .append(COL_ID).append(", ").append(COL_KEY_LABEL).append(", ")
                    .append(COL_KEY_DESCRIPTION).append(" , ")
                    .append(COL_KEY_LANGUAGE).append(", ")
                    .append(COL_KEY_TERM).append(" )")
                    .append(";");
            db.execSQL(sb.toString());
            
        }

    }

    /**
     * Returns null until openDatabase has set it. Otherwise it returns mainPath plus
     * "ImageGallery/", the same prefix getPicturesForGallery puts on file names.
     */
    public String getGalleryDir(){
        return mGalleryDir;
    }


}
