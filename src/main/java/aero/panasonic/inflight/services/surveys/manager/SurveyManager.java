/*
 * Keeps one survey holder per survey id and runs navigation and answer saving on a single
 * background thread. Each navigation or save call looks up the holder and wraps it, together with
 * its listener or answer data, in a SurveyRequest. SurveyHandlerThread then turns that request
 * into a Message tagged with an operation code. Messages sent before the thread's looper is ready
 * wait in a pending list and are flushed in order once SurveyMessageHandler exists, so operations
 * reach holders in the order they were requested and listeners are called back on that thread.
 * getSurveyDetails and getSurveyQuestionCollection instead read the map directly on the calling
 * thread.
 */
package aero.panasonic.inflight.services.surveys.manager;

import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetails;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import aero.panasonic.inflight.services.surveys.request.SurveyGetNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsPreviousRequest;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SurveyManager {

    public static final String SEQUENTIAL = "SEQUENTIAL".toLowerCase();

    /**
     * Keys are lower-cased when the class loads. getSurveyQuestionCollection reads the survey id
     * from a bundle under SURVEY_ID, so whoever fills the bundle must use this same constant.
     */
    public static final String SURVEY_ID = "SURVEY_ID".toLowerCase();

    public static final String COLLECTION_ID = "COLLECTION_ID".toLowerCase();

    public static final String QUESTION_ID = "QUESTION_ID".toLowerCase();

    public static final String SUB_QUESTION_ID = "QUESTION_ID".toLowerCase();

    private static final String TAG = SurveyManager.class.getSimpleName();

    /**
     * Created lazily by getInstance. The constructor starts the background thread, so the first
     * getInstance call also starts it.
     */
    private static SurveyManager instance = null;

    private SurveyHandlerThread handlerThread;

    /**
     * A concurrent map, because holders may be added and looked up from different threads. A
     * queued SurveyRequest keeps its own holder reference captured at send time.
     */
    private Map<Integer, SurveyDetailsHolder> holders = new ConcurrentHashMap<Integer, SurveyDetailsHolder>();

    private SurveyManager() {
        this.handlerThread = new SurveyHandlerThread();
        this.handlerThread.start();
    }

    /**
     * Synchronized so that racing first calls still create only one manager and one background
     * thread.
     */
    public static synchronized SurveyManager getInstance() {
        if (null == instance) {
            instance = new SurveyManager();
        }
        return SurveyManager.instance;
    }

    public void addSurveyDetails(Integer surveyId, SurveyDetails details) {
        // Replaces any holder already stored under this id. Requests already queued keep acting on
        // the earlier holder they captured.
        this.holders.put(surveyId, SurveyDetailsHolder.getSurvey(details));
    }

    public void addAll(Map<Integer, SurveyDetails> details) {
        // Merges entry by entry: ids already present are replaced and ids absent from the argument
        // are left untouched.
        for (Integer key : details.keySet()) {
            this.holders.put(key, SurveyDetailsHolder.getSurvey(details.get(key)));
        }
    }

    public SurveyDetailsHolder getSurveyDetails(int surveyId) {
        return this.holders.get(surveyId);
    }

    public SurveyQuestionCollection getSurveyQuestionCollection(Bundle bundle, int surveyId) {
        if (bundle != null) {
            // The id comes from the bundle's SURVEY_ID entry, and Bundle.getInt gives 0 when that
            // key is absent. A null bundle or an id with no holder yields null.
            int surId = bundle.getInt(SURVEY_ID);
            if (this.holders.containsKey(surId)) {
                return this.holders.get(surId).getCurrentSurveyCollection();
            }
        }
        return null;
    }

    public void isNextAvailable(int surveyId, SurveyIsNextRequest.NextAvailabilityStatusReceivedListener listener) {
        // An unknown survey id, or a thread cleared by finalize, drops the request with no
        // callback at all. The same check guards previous, next, isPreviousAvailable and
        // saveAnswer.
        if (this.holders.containsKey(surveyId) && this.handlerThread != null) {
            this.handlerThread.sendIsNextAvailable(new SurveyRequest(this.holders.get(surveyId),listener,null));
        }
    }

    public void isPreviousAvailable(int surveyId, SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener listener) {
        if (this.holders.containsKey(surveyId) && this.handlerThread != null) {
            this.handlerThread.sendIsPreviousAvailable(new SurveyRequest(this.holders.get(surveyId), listener, null));
        }
    }

    public void next(int surveyId, SurveyGetNextRequest.NextQuestionReceivedListener listener) {
        if (this.holders.containsKey(surveyId) && this.handlerThread != null) {
            this.handlerThread.sendNextRequest(new SurveyRequest(this.holders.get(surveyId), listener, null));
        }
    }

    public void previous(int surveyId, SurveyGetPreviousRequest.PreviousQuestionReceivedListener listener) {
        if (this.holders.containsKey(surveyId) && this.handlerThread != null) {
            this.handlerThread.sendPreviousRequest(new SurveyRequest(this.holders.get(surveyId), listener, null));
        }
    }

    public void saveAnswer(SurveyRequestParcelable request) {
        if (this.holders.containsKey(request.getSurveyId()) && this.handlerThread != null) {
            // No listener is attached. Because the save is queued on the same looper as
            // navigation, a next call made after this one is handled after the answer is stored.
            this.handlerThread.sendSaveAnswer(new SurveyRequest(this.holders.get(request.getSurveyId()), null, request));
        }
    }

    @Override
    protected void finalize() throws Throwable {
        if (this.handlerThread != null) {
            // Quitting the looper discards messages still waiting in its queue, so their listeners
            // are not called.
            this.handlerThread.quit();
        }
        this.handlerThread = null;
        super.finalize();
    }

    /**
     * All its methods are synchronized on the thread object. A send therefore either parks its
     * message before onLooperPrepared drains the list, or it sees the handler already set.
     */
    static final class SurveyHandlerThread extends HandlerThread {
        private SurveyMessageHandler messageHandler;

        // Messages queued until the looper is ready
        private List<Message> pendingMessages = new ArrayList<Message>();

        public SurveyHandlerThread() {
            super(TAG);
        }

        @Override
        protected final synchronized void onLooperPrepared() {
            super.onLooperPrepared();
            // Built on this thread, so the no-argument Handler constructor binds it to this
            // thread's looper and handleMessage runs here.
            this.messageHandler = new SurveyMessageHandler();
            Message msg;
            while (!this.pendingMessages.isEmpty()) {
                // Removes from the front so parked requests go out in the order they were sent.
                msg = this.pendingMessages.remove(0);
                if (this.messageHandler == null) {
                    this.pendingMessages.add(msg);
                }
                this.messageHandler.sendMessage(msg);
            }
        }

        protected final synchronized void sendIsNextAvailable(SurveyRequest surveyRequest) {
            Log.v(TAG, "sendIsNextAvailable() " + surveyRequest.toString());
            Bundle data = new Bundle();
            // Every send method follows this pattern: the request goes in obj, the operation code
            // in what, and an empty Bundle is attached. Until the handler exists, the message is
            // parked in pendingMessages.
            Message msg = new Message();
            msg.obj = surveyRequest;
            msg.what = SurveyMessageHandler.IS_NEXT_AVALABLE;
            msg.setData(data);
            Log.v(TAG, "Send message");
            if (this.messageHandler == null) {
                this.pendingMessages.add(msg);
            } else {
                this.messageHandler.sendMessage(msg);
            }
        }

        protected final synchronized void sendIsPreviousAvailable(SurveyRequest surveyRequest) {
            Log.v(TAG, "sendIsPreviousAvailable() " + surveyRequest.toString());
            Bundle data = new Bundle();
            Message msg = new Message();
            msg.obj = surveyRequest;
            msg.what = SurveyMessageHandler.IS_PREVIOUS_AVALABLE;
            msg.setData(data);
            Log.v(TAG, "Send message");
            if (this.messageHandler == null) {
                this.pendingMessages.add(msg);
            } else {
                this.messageHandler.sendMessage(msg);
            }
        }

        protected final synchronized void sendNextRequest(SurveyRequest surveyRequest) {
            Log.v(TAG, "sendNextSurveyRequest() " + surveyRequest.toString());
            Bundle data = new Bundle();
            Message msg = new Message();
            msg.obj = surveyRequest;
            msg.what = SurveyMessageHandler.NEXT;
            msg.setData(data);
            Log.v(TAG, "Send message");
            if (this.messageHandler == null) {
                this.pendingMessages.add(msg);
            } else {
                this.messageHandler.sendMessage(msg);
            }
        }

        protected final synchronized void sendPreviousRequest(SurveyRequest surveyRequest) {
            Log.v(TAG, "sendPreviousSurveyRequest() " + surveyRequest.toString());
            Bundle data = new Bundle();
            Message msg = new Message();
            msg.obj = surveyRequest;
            msg.what = SurveyMessageHandler.PREVIOUS;
            msg.setData(data);
            if (this.messageHandler == null) {
                this.pendingMessages.add(msg);
            } else {
                this.messageHandler.sendMessage(msg);
            }
        }

        public final synchronized void sendSaveAnswer(SurveyRequest surveyRequest) {
            Log.v(TAG, "sendSaveAnswerRequest() " + surveyRequest);
            Bundle data = new Bundle();
            Message msg = new Message();
            msg.obj = surveyRequest;
            msg.what = SurveyMessageHandler.SAVE_ANSWER;
            msg.setData(data);
            if (null == this.messageHandler) {
                this.pendingMessages.add(msg);
            } else {
                this.messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Navigation requests carry a listener and no parcelable, while save requests carry a
     * parcelable and no listener.
     */
    public static class SurveyRequest {

        private SurveyDetailsHolder holder;

        private SurveyRequestParcelable parcelable;

        /**
         * Stored as the base RequestListener type. handleMessage casts it back to the listener
         * type matching the message code, so every code must be paired with the matching listener,
         * as the manager methods do.
         */
        private RequestListener listener;

        SurveyRequest(SurveyDetailsHolder details, RequestListener requestListener, SurveyRequestParcelable parcelable) {
            this.listener = requestListener;
            this.holder = details;
            this.parcelable = parcelable;
        }

        protected SurveyDetailsHolder getSurveyDetailsHolder() {
            return this.holder;
        }

        protected RequestListener getRequestListener() {
            return this.listener;
        }

        protected SurveyRequestParcelable getRequestParcelable() {
            return this.parcelable;
        }
    }

    static final class SurveyMessageHandler extends Handler {

        /**
         * Operation codes placed in Message.what. They only need to be distinct from one another
         * within this handler.
         */
        public static final int IS_NEXT_AVALABLE = 0x3;

        public static final int IS_PREVIOUS_AVALABLE = 0x4;

        public static final int PREVIOUS = 0x2;

        public static final int NEXT = 0x1;

        public static final int SAVE_ANSWER = 0x5;

        public static final int NOTIFY_ERROR = 0x6;

        public SurveyMessageHandler() {

        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            SurveyRequest request = (SurveyRequest) msg.obj;
            // A message whose obj holds no SurveyRequest is ignored.
            if (request == null) {
                return;
            }
            switch (msg.what) {
                case NEXT:
                    // A missing holder or listener skips the operation, and no callback is made.
                    if (request.getSurveyDetailsHolder() != null && request.getRequestListener() != null) {
                        request.getSurveyDetailsHolder().moveNext((SurveyGetNextRequest.NextQuestionReceivedListener) request.getRequestListener());
                    }
                    break;
                case PREVIOUS:
                    if (request.getSurveyDetailsHolder() != null && request.getRequestListener() != null) {
                        request.getSurveyDetailsHolder().movePrevious((SurveyGetPreviousRequest.PreviousQuestionReceivedListener) request.getRequestListener());

                    }
                    break;
                case IS_NEXT_AVALABLE:
                    if (request.getSurveyDetailsHolder() != null && request.getRequestListener() != null) {
                        Log.v(TAG, "Is Next available:");
                        request.getSurveyDetailsHolder().isNextAvailable((SurveyIsNextRequest.NextAvailabilityStatusReceivedListener) request.getRequestListener());

                    }
                    break;
                case IS_PREVIOUS_AVALABLE:
                    if (request.getSurveyDetailsHolder() != null && request.getRequestListener() != null) {

                        request.getSurveyDetailsHolder().isPreviousAvailable((SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener) request.getRequestListener());
                    }
                    break;
                case SAVE_ANSWER:
                    // Saving needs the answer parcelable rather than a listener.
                    if (request.getSurveyDetailsHolder() != null && request.getRequestParcelable() != null) {
                        request.getSurveyDetailsHolder().saveAnswer(request.getRequestParcelable());
                    }
                    break;
                case NOTIFY_ERROR:
                    Log.v(TAG, "Notify the client of error");
                    // Acts only when arg1 is -1, in which case arg2 is passed to the listener's
                    // onError.
                    if(msg.arg1 == -1){
                        if (request.getRequestListener() != null) {
                            request.getRequestListener().onError(msg.arg2);
                        }
                    }
                    break;
                // Unrecognised codes are ignored.
                default:
                    break;
            }
        }
    }
}
