/*
 * Turns a skin JSON into asset objects and a tree of Widget objects. parseAssets reads the
 * top-level "assets" array into ImageAsset and ColorAsset objects. parseWidgets takes the text of
 * a widgets array and, for each entry, parseWidget copies the layout fields present, resolves the
 * background by asset name through SkinManager.findAssetByName, recurses into child "widgets" and
 * calls generate once the children are set. JSON errors are logged, not thrown.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import aero.panasonic.inflight.services.utils.Log;

/**
 * Parses a player skin JSON: "assets" ([{name, type: "color"|"image", color, alpha, url}]) and
 * "widgets" ([{type, id, top, left, right, bottom, width, height, background, verticalAlign,
 * horizontalAlign, accessibilityLabel, autohideDelay, widgets: [...]}]).
 */
class SkinParser {
    private static final String TAG = "SkinParser";

    /** The widget types a skin may use: Widget.WIDGET_TYPE names in lower case. */
    static final Set<String> WIDGET_TYPES = new HashSet<>();

    static {
        // Filled once when the class loads; Locale.US keeps the lower-casing independent of the
        // device language, which for some locales changes letters such as I.
        for (Widget.WIDGET_TYPE type : Widget.WIDGET_TYPE.values()) {
            WIDGET_TYPES.add(type.name().toLowerCase(Locale.US));
        }
    }

    private final Context context;

    SkinParser(Context context) {
        this.context = context;
    }

    /** The assets of the skin, or null when it has none. */
    ArrayList<BaseAsset> parseAssets(String skinJson) {
        try {
            // Invalid JSON returns null just like a skin without assets, so a caller cannot tell
            // the two apart.
            JSONObject skin = new JSONObject(skinJson);
            JSONArray array = skin.optJSONArray("assets");
            if (array == null) {
                return null;
            }
            ArrayList<BaseAsset> assets = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // A non-object entry throws here, and the whole method then returns null, dropping
                // the assets already read.
                JSONObject assetJson = array.getJSONObject(i);
                // optString gives "" for a missing type, which falls to the skip branch like any
                // unknown type.
                String type = assetJson.optString("type");
                BaseAsset asset;
                if ("image".equals(type)) {
                    ImageAsset image = new ImageAsset();
                    image.setUrl(assetJson.optString("url"));
                    asset = image;
                } else if ("color".equals(type)) {
                    ColorAsset color = new ColorAsset();
                    color.setColor(assetJson.optString("color"));
                    // Alpha defaults to 1.0 when absent.
                    color.setAlpha((float) assetJson.optDouble("alpha", 1.0));
                    asset = color;
                } else {
                    continue;
                }
                // A missing name becomes "", so such an asset can only be found by an empty
                // background name.
                asset.setName(assetJson.optString("name"));
                assets.add(asset);
            }
            return assets;
        } catch (JSONException e) {
            Log.exception(e);
            return null;
        }
    }

    /** The widgets of the skin's "widgets" array, their backgrounds looked up among the assets. */
    ArrayList<Widget> parseWidgets(String mimeType, String widgetsJson, ArrayList<BaseAsset> assets, ImageLoader imageLoader) {
        ArrayList<Widget> widgets = new ArrayList<>();
        try {
            // On a JSON error the widgets parsed before it are still returned; the failing entry
            // and all after it are dropped.
            JSONArray array = new JSONArray(widgetsJson);
            for (int i = 0; i < array.length(); i++) {
                widgets.add(parseWidget(array.getJSONObject(i), assets, imageLoader));
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
        return widgets;
    }

    private Widget parseWidget(JSONObject json, ArrayList<BaseAsset> assets, ImageLoader imageLoader) throws JSONException {
        Widget widget = new Widget(context, imageLoader);
        // The id falls back to the widget's type, and to "" when both are absent.
        widget.setId(json.optString("id", json.optString("type")));
        // Only keys that are present are set, so absent ones keep Widget's own defaults; getString
        // coerces numbers to text, e.g. 10 becomes "10".
        if (json.has("top")) widget.setTop(json.getString("top"));
        if (json.has("left")) widget.setLeft(json.getString("left"));
        if (json.has("right")) widget.setRight(json.getString("right"));
        if (json.has("bottom")) widget.setBottom(json.getString("bottom"));
        if (json.has("width")) widget.setWidth(json.getString("width"));
        if (json.has("height")) widget.setHeight(json.getString("height"));
        if (json.has("verticalAlign")) widget.setVerticalAlign(json.getString("verticalAlign"));
        if (json.has("horizontalAlign")) widget.setHorizontalAlign(json.getString("horizontalAlign"));
        if (json.has("accessibilityLabel")) widget.setAccessibilityLabel(json.getString("accessibilityLabel"));
        if (json.has("autohideDelay")) widget.setWidgetAutohideDelay(json.getString("autohideDelay"));
        // A missing "background" passes null as the name to the asset lookup.
        widget.setBackgroundAsset(SkinManager.findAssetByName(json.optString("background", null), assets));
        JSONArray children = json.optJSONArray("widgets");
        if (children != null) {
            ArrayList<Widget> childWidgets = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                // Recursion follows the JSON nesting depth; an error in any child aborts the whole
                // top-level widget.
                childWidgets.add(parseWidget(children.getJSONObject(i), assets, imageLoader));
            }
            widget.setWidgets(childWidgets);
        }
        // Runs after children and background are set, so generate sees the complete widget.
        widget.generate();
        return widget;
    }
}
