/*
 * Connects the ImageStream singleton to a MapEventListener. The constructor registers an image
 * callback that forwards a received file name only when that file exists on disk.
 * joinImageStreamByChannel joins the broadcast map channel from the config data source on its
 * first call only. Every call then reports the given error code to the listener.
 */
package aero.panasonic.inflight.services.data.map;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.data.listener.MapEventListener;
import aero.panasonic.inflight.services.map.ImageStream;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.File;

public class BroadcastMapEventObserver {
    private static final String TAG = BroadcastMapEventObserver.class.getSimpleName();
    private MapEventListener mapEventListener;
    private ImageStream imageStream;
    private ImageStream.ImageStreamListener imageListener;
    /**
     * Set after the first join, so later calls skip joining but still notify the listener.
     */
    private boolean joined = false;
    private Context mContext;

    public BroadcastMapEventObserver(Context context) {
        mContext = context;
        imageStream = ImageStream.getInstance();
        imageListener = new ImageStream.ImageStreamListener() {
            @Override
            public void onImageReceived(String fileName) {
                Log.v(TAG, "triggerOnImageReceivedEvent() " + fileName);
                if (mapEventListener != null && fileName != null) {
                    if (new File(fileName).exists()) {
                        mapEventListener.onImageReceived(fileName);
                    }
                }
            }
        };
        imageStream.setImageListener(imageListener);
    }


    public void setBroadcastMapListener(MapEventListener listener) {
        this.mapEventListener = listener;
    }

    /**
     * errCode does not decide whether the join happens; it is only passed on unchanged to
     * onActivateMapDone.
     */
    public void joinImageStreamByChannel(int errCode) {
        Log.v(TAG, "joinImageStreamByChannel() " + errCode);
        if (!joined) {
            ImageStream.joinImageStreamByChannel(IICoreConfigDataSource.getInstance(mContext).getBroadcastMapChannel());
            joined = true;
        }
        if (mapEventListener != null) {
            mapEventListener.onActivateMapDone(errCode);
        }
    }
}
