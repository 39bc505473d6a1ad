package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SkinManager is responsible for parsing the skin, asset and widget JSONs and passing them on to the Widget and Player.
 */

class SkinManager {

  private static String TAG = SkinManager.class.getSimpleName();
  private String skinId;
  /**
   * Used by BitmapCache as the LruCache maxSize: 1024 * 1024 = 1,048,576.
   */
  private static int cacheSize = 1024 * 1024;
  
  /**
   * Returns the image cache size
   */
  static int getCacheSize() { return cacheSize; } 

  /**
   * We create the handler to post code that is to be executed on the Main(UI) thread
   */
  private Handler handler;
  /**
   * requestQueue is going to be used to service the network requests from our app to fetch images from url
   */
  private RequestQueue requestQueue;
  /**
   * imageLoader is going to be used to fetch images from urls and listen to the response fired from the API request
   */
  private ImageLoader imageLoader;
  /**
   * Basepath of the skin. All urls will be relative to this base path
   */
  private String baseUrl = "";
  /**
   * Identifier of whether the request has come from a skin screen or player screen.
   */
  private int skinPath = -1;
  /**
   * We use ASSETPARSER to parse the json into asset data structures
   */

  private replaceStream assetParser = new replaceStream();
 
  /**
   * Widgets is a collection of all the different widgets in the skin
   */
  private ArrayList<Widget> widgets;
  /**
   * Assets is a collection of all the different Assets in the skin
   */
  private ArrayList<BaseAsset> assets;
  /**
   * <p>
   * WebShell/Context of the boundary app is needed for the networking and image fetching methods
   */
  private Context context;

  /**
   * <p>
   * Listens to skin ready callbacks sent from SkinManager to ShellApp
   */
  private SkinListener skinListener;


  /**
   * SkinManager Constructor
   */
  public SkinManager(Context context) {

    // 1) Setting the context as the WebShell Context and other initializations
    new getStream();
    // The request queue and image loader are created later by the posted runnable, not here. Until
    // it runs on the main thread both stay null, and a skin parsed before then passes a null
    // imageLoader to the parser.
    assets = new ArrayList<>();
    widgets = new ArrayList<>();
    this.context = context;

    // 2) Create a handler on the main looper
    handler = new Handler(Looper.getMainLooper());

    // 3) Post the runnable on to handler which creates the request queue and the image loader on the main thread
    handler.post(new Runnable() {
      @Override
      public void run() {
        requestQueue = Volley.newRequestQueue((context));
        imageLoader = new ImageLoader(requestQueue, new BitmapCache());
      }
    });
  }

  /**
   * <p/>
   * Returns an asset with name matching assetName in the array assets
   *
   * @param assetName name of asset to be returned
   * @return
   */
  public static BaseAsset seekTo(String assetName, ArrayList<BaseAsset> assets) {
    // A null name returns null. A null list, or an asset with a null name, throws.
    if (assetName == null) {
      return null;
    }
      
    /*
     *  for i = 0 to i = assets . length: search for name matching asset name and return if found
     */
    for (BaseAsset curAsset : assets) {
      Log.v(TAG, "asset : " + curAsset.getName() + " , assetName= " + assetName);
      // The first match wins; later assets with the same name are never returned.
      if (curAsset.getName().equals(assetName)) {
        return curAsset;
      }
    }
    return null;
  }

  /**
   * parse the json
   *
   * @param SKIN_JSON Json String for the Skin
   */
  public final void hasPrevious(String skinId, String SKIN_JSON, SkinListener skinListener, int skinPath) {
    // Stored before parsing, so onSkinReady reports this skinId and skinPath even when parsing
    // fails.
    this.skinId = skinId;
    this.skinListener = skinListener;
    Log.d(TAG, "Skinjson in SetSKin " + SKIN_JSON);
    this.skinPath = skinPath;
    // 1)  We create a JSON Object SKINOBJECT with SKIN_JSON string
    try {

      JSONObject skinObject = new JSONObject(SKIN_JSON);

      /* 2) If the skin object has no fields then we clean the widgets and assets.
      */
      if (skinObject.names() == null) {
        if (this.widgets != null) {
          this.widgets.clear();
        }
        if (this.assets != null) {
          this.assets.clear();
        }
      }

      // 3) checking that the skin object has fields
      else if ( skinObject.names() != null) {
          //4) We set the basepath as the "baseUrl" field as we use this baseUrl to parse the widget jsosn and assets dependency
          if(skinObject.has("baseUrl")) {
              this.baseUrl = skinObject.getString("baseUrl");
          }
          Log.v(TAG, "BaseUrl in SetSkin" + baseUrl );



          //5) Parse assets and flush out all the other assets
          ArrayList<BaseAsset> newAssets = assetParser.C$StereoMode(SKIN_JSON);
          if (assets!=null)
          {
              // Cleared and refilled in place, so the assets field keeps the same list object.
              assets.clear();
          }
          if (newAssets != null) {
              for (BaseAsset eachAsset : newAssets) {
                  assets.add(eachAsset);
              }
          }

          // 6) parsing the widget json from skin
          if (SKIN_JSON != null){
              // getJSONArray throws JSONException when "widgets" is missing or not an array. The
              // catch then leaves the new assets, the previous widgets, and still calls
              // onSkinReady.
              String widgetsJson = skinObject.getJSONArray("widgets").toString();
              Log.v(TAG, "Parsed Base Assets: " + assets);


              // 7) parsing the widget json with skin id, widget_json, assets, imageLoader
              if (this.widgets != null) {
                  this.widgets.clear();
              }
              // Replaced by the parser's list; the clear above only empties the previous list.
              this.widgets = assetParser.seekTo(skinId,widgetsJson, this.assets, this.imageLoader);
              Log.v(TAG, "Parsed Base widgets: " + widgets);

          }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // 8) Calling the skinlistener to be flagged that ready has been set to true.
    Log.v(TAG, "On skin ready called: ");
        // Reached on success and after a JSONException alike.
        this.skinListener.onSkinReady(this.skinId, this.skinPath);
  }


    /**
     * <p>
     * Creates an instance of widget and creates the view for the player in the passed context
     *
     * @return View of the created player
     */
    public final View seekTo(Context context, IAvod avod,
                                                        hasNext mediaPlayerListener, IJsCallbacks playerJsListener) {

        Log.v(TAG, "Get player Skin called: ");
        Widget playerWidget = new Widget();
        ArrayList<Widget> widgetslist =  widgets;

        BasePlayer background = new BasePlayer();
        background.seekToDefaultPosition(1f);
        background.handleMessage("#00FF00");
        playerWidget.setBackgroundAsset(background);

        Log.d(TAG, "Arraylist of widgets: " + widgetslist);
        // Passes the manager's current list, so the player sees widgets from the last parsed skin.
        playerWidget.setWidgets(widgetslist);

        Log.d(TAG, "Returning  widget: " + playerWidget);

        return  getStream.previous(skinId, playerWidget, avod, context, mediaPlayerListener,
                playerJsListener, imageLoader, baseUrl);
    }

  /**
   * <p>
   * SkinListener interface is started to function that informs if ShellApp
   * when skin ready callback is called
   *
   * @property onSkinReady() With skinId param
   */
  public interface SkinListener {
    void onSkinReady(String skinId, int skinPath);
  }


}
