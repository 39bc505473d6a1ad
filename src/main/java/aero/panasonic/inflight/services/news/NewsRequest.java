package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the news requests share: their parameter, reading the stored answer and reporting a bad one. */
abstract class NewsRequest<L extends NewsV1.Listener> extends RequestBase<L> {
    private final NewsController controller;

    NewsRequest(NewsController controller, RequestType type, L listener) {
        super(controller, type, listener);
        this.controller = controller;
    }

    /** The name and value of the request's parameter. */
    abstract String paramName();

    abstract String paramValue();

    @Override
    protected LtnRequestParcelable toParcelable() {
        Bundle params = new Bundle();
        if (paramName() != null && paramValue() != null) {
            params.putString(paramName(), paramValue());
        }
        return new LtnRequestParcelable(requestType, params);
    }

    String text(Bundle data) {
        return controller.responseString(data);
    }

    /** The array of a list answer: the answer itself, or its member key. */
    JSONArray array(Bundle data, String key) {
        String s = text(data);
        if (s == null) return null;
        try {
            s = s.trim();
            return s.startsWith("[") ? new JSONArray(s) : new JSONObject(s).optJSONArray(key);
        } catch (Exception e) {
            Log.e("NewsRequest", "bad answer: " + e);
            return null;
        }
    }

    void fail() {
        handler.post(new ErrorNotifier(this, NewsV1.Error.LIVE_TEXT_NEWS_ERROR_BAD_RESPONSE));
    }
}
