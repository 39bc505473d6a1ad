/*
 * A clickable widget that reports itself as a soundtrack button of the clickable base type. It
 * also holds a query status and an add-content string, which subclasses and callers in the package
 * read and set through the final accessors.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

class DefaultControlDispatcher extends WidgetClickable {
    private static final String TAG = DefaultControlDispatcher.class.getSimpleName();
    private String addContent;
    private QueryStatus queryStatus;

    /**
     * Creates new control dispatcher.
     *
     * @param context   Context.
     * @param mLoader   The {@link ImageLoader} to use to load images from the cache.
     */
    public DefaultControlDispatcher(Context context, ImageLoader mLoader) {
        super(context, mLoader);
    }

    /**
     * Fixed type reported to widget consumers: every instance counts as a soundtrack button,
     * whatever content it holds.
     */
    @Override
    public Widget.WIDGET_TYPE getType() {
        return WIDGET_TYPE.SOUNDTRACK_BUTTON;
    }

    @Override
    public Widget.WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }

    protected final QueryStatus getQueryStatus() {
        return queryStatus;
    }

    /**
     * Stored as given; null is accepted here, unlike in setAddContent.
     */
    protected final void setQueryStatus(QueryStatus queryStatus) {
        this.queryStatus = queryStatus;
    }

    protected final String getAddContent() {
        return addContent;
    }

    /**
     * A null argument is ignored, so the previous add-content value stays in place; only non-null
     * strings are logged and stored.
     */
    protected final void setAddContent(String mSoundTrackAddContent) {
        if (mSoundTrackAddContent != null) {
            Log.v(TAG, "Language asset Title : " + (mSoundTrackAddContent != null ? mSoundTrackAddContent : ""));

            this.addContent = mSoundTrackAddContent;
        }
    }
}
