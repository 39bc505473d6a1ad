/*
 * Turns a JSON skin description into widget and asset lists and then into an Android view for the
 * media player. setSkin checks the JSON with isValidSkin and falls back to the bundled
 * "native_skin.json" when the check fails. It then calls applySkin, which fills assets, widgets
 * and baseUrl through SkinParser and reports to the SkinListener. buildView reads that shared
 * state later, so it should follow a completed applySkin. The Volley image loader is built on the
 * main looper and is shared by parsing and view building.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.LruCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SkinManager {
    /**
     * Called once at the end of every applySkin, even after a parse error, with the stored weak
     * player reference (null if setMediaPlayer was never called) and the requestId given to
     * setSkin.
     */
    interface SkinListener {
        void onSkinReady(WeakReference<MediaPlayerV1> mediaPlayerRef, int requestId);
    }

    private static String TAG = SkinManager.class.getSimpleName();

    private Context context;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private String skinJson;
    /**
     * Overwritten only when an applied skin has a "baseUrl" key, so a later skin without the key
     * keeps the previous value.
     */
    private String baseUrl = "";
    private WeakReference<MediaPlayerV1> mediaPlayerRef;
    private ArrayList<Widget> widgets;
    private ArrayList<BaseAsset> assets;
    private SkinParser skinParser;
    private Handler mainHandler;
    /**
     * Stored by setSkin before parsing and read again by buildView, so the view is built for the
     * type of the most recent setSkin call.
     */
    private String mimeType;

    /**
     * With the default LruCache sizeOf, each entry counts as 1, so 1024 * 1024 = 1,048,576 caps
     * the number of bitmaps, not their bytes.
     */
    private static int cacheSize = 1024 * 1024;
    static int getCacheSize() {
        return cacheSize;
    }

    /**
     * Everything built here is ready when the constructor returns; off the main thread, the image
     * loader is built later.
     */
    public SkinManager(Context context) {
        skinParser = new SkinParser(context);
        new SkinViewBuilder();
        assets = new ArrayList<>();
        widgets = new ArrayList<>();
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        skinJson = null;
        // The request queue and image loader are created on the main looper, so off the main
        // thread imageLoader stays null until this runnable has run.
        Runnable initLoader = new Runnable() {
            @Override
            public void run() {
                requestQueue = Volley.newRequestQueue(SkinManager.this.context);
                SkinManager.this.imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
                    private final LruCache<String, Bitmap> cache = new LruCache<>(getCacheSize());

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        Log.v("CACHE", "Putting to the cache: " + url);
                        cache.put(url, bitmap);
                    }

                    @Override
                    public Bitmap getBitmap(String url) {
                        // A null result makes Volley's ImageLoader fetch the image from the
                        // network and then store it through putBitmap.
                        Log.v("CACHE", "Getting from the cache: " + url);
                        Log.v("CACHE", "Is available: " + cache.get(url));
                        return cache.get(url);
                    }
                });
            }
        };
        // Built in place on the main thread; from any other thread it is posted, so a skin applied
        // right after construction can see a null imageLoader.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initLoader.run();
        } else {
            mainHandler.post(initLoader);
        }
    }

    /**
     * Linear scan that returns the first asset whose name exactly equals assetName, or null for a
     * null name or no match; each asset in the list must have a non-null name.
     */
    static BaseAsset findAssetByName(String assetName, ArrayList<BaseAsset> assets) {
        if (assetName == null) {
            return null;
        }
        for (BaseAsset asset : assets) {
            Log.v(TAG, "asset : " + asset.getName() + " , assetName= " + assetName);
            if (asset.getName().equals(assetName)) {
                return asset;
            }
        }
        return null;
    }

    /**
     * On the main thread, validation, asset file reading and parsing move to a new thread, so the
     * listener is then called on that worker thread. On any other thread everything runs
     * synchronously before setSkin returns.
     */
    public void setSkin(final String mimeType, final String skinJson, final SkinListener listener, final int requestId) {
        this.mimeType = mimeType;
        if (isMainThread()) {
            Log.d(TAG, "SetSKin post in new thread. " + skinJson);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isValidSkin(skinJson)) {
                        Log.d(TAG, "Skin is valid. ");
                        SkinManager.this.skinJson = skinJson;
                    } else {
                        Log.d(TAG, "Skin is invalid. Use default.");
                        SkinManager.this.skinJson = loadDefaultSkin(SkinManager.this.context);
                    }

                    applySkin(mimeType, listener, requestId);
                }
            }).start();
        } else {
            if (isValidSkin(skinJson)) {
                Log.d(TAG, "Skin is valid. ");
                this.skinJson = skinJson;
            } else {
                Log.d(TAG, "Skin is invalid. Use default.");
                this.skinJson = loadDefaultSkin(this.context);
            }
            applySkin(mimeType, listener, requestId);
        }
    }

    /**
     * A skin is valid only if it has at least one key and a "widgets" array that is non-empty and
     * whose every entry has a "type" in SkinParser.WIDGET_TYPES.
     */
    private static boolean isValidSkin(String json) {
        // A missing or non-array "widgets" key, or an entry without a string "type", throws
        // JSONException and yields false. Because valid starts false, an empty array also fails.
        // For example, with [{"type": known}, {"type": "other"}] the second entry sets false and
        // breaks the loop.
        try
        {
            JSONObject skinObject = new JSONObject(json);
            if (skinObject.names() == null) {
                return false;
            }
            if (skinObject.names() != null) {
                JSONArray widgets = skinObject.getJSONArray("widgets");
                boolean valid = false;
                for (int i=0; i<widgets.length(); i++) {
                    JSONObject child = widgets.getJSONObject(i);
                    String type = child.getString("type");
                    if (SkinParser.WIDGET_TYPES.contains(type)) {
                        valid = true;
                    } else {
                        valid = false;
                        break;
                    }
                }
                return valid;
            }
            return true;
        } catch (JSONException ex) {
            Log.exception(ex);
            return false;
        }
    }

    /**
     * readLine drops line terminators, which JSON does not need. If an IOException occurs, the
     * text read so far is returned, possibly "", and applySkin then fails to parse it.
     */
    private static String loadDefaultSkin(Context context){
        StringBuilder skin = new StringBuilder();
        BufferedReader reader = null ;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("native_skin.json"), "UTF-8"));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                //process line
                skin.append(mLine);
            }
        } catch (IOException e) {
            //log the exception
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();
                }
            }
        }
        return skin.toString();
    }

    /**
     * An object with no keys empties both lists. Otherwise assets are parsed before widgets
     * because parseWidgets receives this.assets to resolve asset references. A JSONException stops
     * parsing wherever it happens, so the lists may be left partly updated, and the listener is
     * still called.
     */
    private void applySkin(String mimeType, SkinListener listener, int requestId) {
        try {
            Log.d(TAG, "Skinjson in SetSKin " + skinJson);
            JSONObject skinObject = new JSONObject(skinJson);
            if (skinObject.names() == null) {
                if (this.widgets != null) {
                    this.widgets.clear();
                } else {
                    this.widgets = new ArrayList<Widget>();
                }
                if (this.assets != null) {
                    this.assets.clear();
                } else {
                    this.assets = new ArrayList<BaseAsset>();
                }
            } else if (skinObject.names() != null) {
                if(skinObject.has("baseUrl")){
                    baseUrl=skinObject.getString("baseUrl");
                }
                Log.v(TAG, "BaseUrl in SetSkin" +baseUrl);
                // Null entries from the parser are skipped so that lookups such as findAssetByName
                // never meet a null asset.
                ArrayList<BaseAsset> assets = skinParser.parseAssets(skinJson);
                if (this.assets != null) {
                    this.assets.clear();
                }
                if (assets != null) {
                    for (BaseAsset asset : assets) {
                        if (null != asset) {
                            this.assets.add(asset);
                        }
                    }
                }

                String widgetsString;
                JSONArray widgetsJsonArray;
                if (null != skinJson) {
                    widgetsJsonArray = skinObject.getJSONArray("widgets");
                    widgetsString = widgetsJsonArray.toString();
                    Log.v(TAG, "Parsed Base Assets: " + this.assets);
                    // The old list object is cleared before being replaced, and a root widget from
                    // an earlier buildView holds that same list, so its children are emptied too.
                    if (this.widgets != null) {
                        this.widgets.clear();
                    }
                    this.widgets = skinParser.parseWidgets(mimeType, widgetsString, this.assets, imageLoader);
                    Log.v(TAG, "Parsed Base widgets: " + this.widgets);
                }
            }
        } catch (JSONException ex) {
            Log.exception(ex);
        }

        Log.v(TAG, "On skin ready called: ");
        // listener must be non-null; it is invoked whether or not parsing succeeded.
        listener.onSkinReady(this.mediaPlayerRef, requestId);
    }

    /**
     * The root widget gets the current widget list by reference, not a copy, plus a ColorAsset
     * background, and uses this.context while the builder receives ctx. imageLoader is null if the
     * main-looper initialisation has not run yet.
     */
    final View buildView(Context ctx, SubtitleViewListener subtitles) {
        Log.v(TAG, "Get player Skin called: ");

        Widget rootWidget = new Widget(this.context, this.imageLoader);
        ArrayList<Widget> widgets = this.widgets;
        String transparent = "#00FF00";
        ColorAsset transparentAsset = new ColorAsset();
        transparentAsset.setAlpha(1F);
        transparentAsset.setColor(transparent);
        rootWidget.setBackgroundAsset(transparentAsset);
        Log.d(TAG, "Arraylist of widgets: " + widgets);
        rootWidget.setWidgets(widgets);
        Log.d(TAG, "Returning  widget: " + rootWidget);
        return SkinViewBuilder.buildView(mimeType, rootWidget, ctx, subtitles, imageLoader, baseUrl);
    }

    /**
     * Held weakly so the manager does not keep the player alive; call this before setSkin so
     * onSkinReady receives a live reference.
     */
    public void setMediaPlayer(MediaPlayerV1 mediaPlayerInstance) {
        this.mediaPlayerRef = new WeakReference<MediaPlayerV1>(mediaPlayerInstance);
    }

    /**
     * Returns null both when no player was set and when it has been garbage collected.
     */
    public MediaPlayerV1 getMediaPlayer() {
        if (this.mediaPlayerRef != null && this.mediaPlayerRef.get() != null) {
            return this.mediaPlayerRef.get();
        }
        return null;
    }

    /**
     * Compares the current thread with the main looper's thread; false only if mainHandler were
     * null.
     */
    private boolean isMainThread() {
        return this.mainHandler != null &&
                Thread.currentThread() == mainHandler.getLooper().getThread();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        skinParser = null;
        mediaPlayerRef = null;
    }
}
