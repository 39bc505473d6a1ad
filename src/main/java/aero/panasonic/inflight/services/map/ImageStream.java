/*
 * A single Java bridge to the native "imagestream" library. Loading the class loads the library,
 * and building the singleton calls initImageStream. Stream mode (join by address and channel) and
 * channel mode exclude each other: enabling one first disables the other. imageReceived passes
 * each non-null file name on to the listener held by the singleton.
 */
package aero.panasonic.inflight.services.map;

/**
 * Bridge to the native "imagestream" library, which joins an image stream either by
 * address or by channel and reports each received image back through {@link #imageReceived(String)}.
 **/

public class ImageStream {
    private static ImageStream instance ;
    private ImageStreamListener imageListener ;
    /**
     * These flags record which mode is joined, so repeating an enable call with the current value
     * does nothing.
     */
    private boolean channelEnabled;
    private boolean streamEnabled ;

    static {
        // Runs at class load, before any native method can be called.
        System.loadLibrary("imagestream");
    }

    /**
     * ImageStream Singleton class
     */
    public static ImageStream getInstance() {
        if (instance == null) {
            synchronized (ImageStream.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each constructing an instance.
                if (instance == null) {
                    instance = new ImageStream();
                }
            }
        }
        return instance;
    }

    private ImageStream() {
        initImageStream()  ;
    }

    public void setImageListener(ImageStreamListener listener) {
        imageListener = listener ;
    }

    public void enableStream(boolean enabled, String streamName, int channelId) {
        if (streamEnabled != enabled) {
            streamEnabled = enabled;
            if(streamEnabled) {
                // The channel is left before the stream is joined; the flag is already true by
                // then, so enableChannel's own call to enableStream(false) cannot undo it.
                enableChannel(false,0);
                joinImageStream(streamName, channelId);
            } else {
                leaveImageStream();
            }
        }
    }

    public void enableChannel(boolean enabled, int channelId) {
        if (channelEnabled != enabled) {
            channelEnabled = enabled;
            if(channelEnabled) {
                // Mirrors enableStream: for example, enableChannel(true, 5) while streaming first
                // leaves the stream, then joins channel 5.
                enableStream(false,"",0);
                joinImageStreamByChannel(channelId);
            } else {
                leaveImageStreamByChannel();
            }
        }
    }

    public static native void initImageStream() ;

    public static native void joinImageStream(String ip, int channelId) ;

    public static native void joinImageStreamByChannel(int channelId);

    public static native void leaveImageStream() ;

    public static native void leaveImageStreamByChannel() ;

    public static void imageReceived(String fileName) {
        // Calls getInstance, which creates the singleton if it does not exist yet; a null listener
        // or file name drops the image.
        ImageStreamListener  listener = ImageStream.getInstance().imageListener ;

        if ((listener != null) && (fileName != null)) {
            listener.onImageReceived(fileName);
        }
    }

    public interface ImageStreamListener {
        public void onImageReceived(String fileName) ;
    }


}
