package aero.panasonic.inflight.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the aircraft's seats (the seatback monitors), which cannot be had: the seat side of
 * the IFE server's seat pairing service (/inflight/seatpairing/v1/<request>). A pairing request
 * for a seat number makes that seat show a new passcode; the passcode entered on the phone pairs
 * the phone with the seat, and so does the text of the seat's NFC tag (its seat number) read by
 * the phone; the paired phone's remote messages (RCMessage JSON: handset keys,
 * player commands, volume, media launch, queue control, properties, favourites) change the seat's
 * state: its player (media, state, position, volume), its queue, its reading light and brightness.
 * IfeServerStandIn routes the seat pairing service here ({@link #handles}, {@link #answer}).
 */
public final class SeatStandIn {

    /** An HTTP answer: status and JSON body. */
    public static final class Answer {
        public final int status;
        public final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One seat's state. */
    public static final class Seat {
        public final String number;
        public String passcode;
        public String pairedDevice;
        public String mediaUri;
        public String playerState = "stopped";
        public int position;
        public int volume = 50;
        public int brightness = 50;
        public boolean readingLight;
        public final List<String> queue = new ArrayList<>();
        /** The queue id the seat gave each queue entry (same order as queue). */
        public final List<String> queueIds = new ArrayList<>();
        private int queued;
        public final List<Integer> keys = new ArrayList<>();
        public final List<String> favorites = new ArrayList<>();
        /** The favourite items as the phone sent them (FavoriteItem JSON), by media URI. */
        public final Map<String, JSONObject> favoriteItems = new HashMap<>();
        public final Map<String, Object> properties = new HashMap<>();

        Seat(String number) {
            this.number = number;
        }
    }

    private static final Map<String, Seat> SEATS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private SeatStandIn() {
    }

    /** Whether a request of the IFE server is the seats': the seat pairing service, and the system service's seat capability request. */
    public static boolean handles(String service, String request) {
        return "seatpairing".equals(service) || ("systemservice".equals(service) && "get_seatservice_capability".equals(request));
    }

    /** The seat of a seat number, as it is now (created on first use). */
    public static synchronized Seat seat(String number) {
        String key = number.trim().toUpperCase(Locale.ROOT);
        Seat seat = SEATS.get(key);
        if (seat == null) {
            seat = new Seat(key);
            SEATS.put(key, seat);
        }
        return seat;
    }

    /** Forgets every seat (a new flight). */
    public static synchronized void reset() {
        SEATS.clear();
    }

    /** Answers a request of the seat pairing service by its parameters. */
    public static synchronized Answer answer(String request, Map<String, String> params) {
        try {
            switch (request) {
                case "initiate_pairing":
                    return initiate(params);
                case "initiate_pairing_with_passcode":
                    return pair(params);
                case "ped_pair_status":
                    return pairStatus(params);
                case "unpair":
                    return unpair(params);
                case "switch_pair_mode":
                    return ok(new JSONObject());
                case "remote_message_async":
                case "remote_message_sync":
                case "get_seatservice_capability":
                    return remoteMessage(params);
                default:
                    return new Answer(404, "{\"error\":404}");
            }
        } catch (JSONException e) {
            return new Answer(400, "{\"error\":400}");
        }
    }

    private static Answer initiate(Map<String, String> params) throws JSONException {
        String number = params.get("seat_number");
        if (number == null || number.trim().isEmpty()) {
            return new Answer(400, "{\"error\":400}");
        }
        Seat seat = seat(number);
        seat.passcode = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        return ok(new JSONObject().put("seat_number", seat.number).put("pairing_modes", new JSONArray().put("passcode")));
    }

    /**
     * Pairs with the passcode the seat shows, or by NFC: the phone sends the text it read from the seat's tag, the
     * seat number, in the passcode's place (SeatController.pairWithNfcPayload).
     */
    private static Answer pair(Map<String, String> params) throws JSONException {
        String number = params.get("seat_number");
        String passcode = params.get("passcode");
        Seat seat = number == null || number.trim().isEmpty() ? null : seat(number);
        if (seat == null || seat.passcode == null || !seat.passcode.equals(passcode)) {
            if (passcode == null || !passcode.trim().matches("\\d{1,3}[A-Za-z]")) {
                return seat == null ? new Answer(400, "{\"error\":400}") : new Answer(401, "{\"error\":401}");
            }
            seat = seat(passcode);
        }
        seat.passcode = null;
        seat.pairedDevice = device(params);
        return ok(new JSONObject().put("seat_id", seat.number).put("pairing_id", "pairing-" + seat.number)
                .put("seat_class", params.containsKey("seat_class") ? params.get("seat_class") : ""));
    }

    private static Answer pairStatus(Map<String, String> params) throws JSONException {
        Seat seat = pairedSeat(device(params));
        JSONObject answer = new JSONObject().put("paired", seat != null);
        if (seat != null) {
            answer.put("seat_id", seat.number);
        }
        return ok(answer);
    }

    private static Answer unpair(Map<String, String> params) throws JSONException {
        String id = params.get("seat_id");
        Seat seat = id != null ? seat(id) : pairedSeat(device(params));
        if (seat == null || seat.pairedDevice == null) {
            return new Answer(404, "{\"error\":404}");
        }
        seat.pairedDevice = null;
        return ok(new JSONObject());
    }

    /**
     * A remote message as IfeDataService posts it (ServerRequestGenerator.formPostParam(tableName,
     * message)): "table" names the seat the message is addressed to, the other parameters are the
     * RCMessage's fields (type, version, methodname, args as JSON text). Only the phone paired
     * with that seat is answered; others get the seat's fault 4008.
     */
    private static Answer remoteMessage(Map<String, String> params) throws JSONException {
        String table = params.get("table");
        Seat seat = table == null || table.trim().isEmpty() ? null : seat(table);
        JSONObject message = new JSONObject();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!"table".equals(p.getKey())) message.put(p.getKey(), p.getValue());
        }
        if (params.containsKey("args")) {
            message.put("args", new JSONObject(params.get("args")));
        }
        if (!message.has("methodname") || seat == null || seat.pairedDevice == null) {
            return ok(fault(4008, "not paired"));
        }
        String method = message.optString("methodname");
        JSONObject args = message.optJSONObject("args");
        if (args == null) {
            args = new JSONObject();
        }
        JSONObject result = new JSONObject();
        switch (method) {
            case "controlHID":
                key(seat, args.optInt("key", -1));
                break;
            case "controlMedia":
                control(seat, args.optString("value"), args.optJSONObject("value_args"));
                break;
            case "volumeSet":
                seat.volume = clamp(Integer.parseInt(args.optString("value", String.valueOf(seat.volume)).replaceAll("\\..*", "")));
                break;
            case "launchMedia":
                launch(seat, args);
                break;
            case "mediaQueueControl":
                result.put("remote_media_queue", queueControl(seat, args.optString("operation"), args.optJSONObject("operation_args")));
                break;
            case "favoritesListControl":
                result.put("items", favoritesControl(seat, args.optString("operation"), args.optJSONObject("operation_args")));
                // FavoritesTransferV1's listener gets this whole answer: the phone reads the seat's
                // list (get_all) from its top-level seat_favorites_list.data, FavoritesListV1's serialized form
                return ok(new JSONObject().put("type", "jsonwsp/response").put("methodname", method).put("result", result)
                        .put("seat_favorites_list", new JSONObject().put("data", result.get("items"))));
            case "setProperty":
                for (java.util.Iterator<String> it = args.keys(); it.hasNext(); ) {
                    String k = it.next();
                    seat.properties.put(k, args.get(k));
                }
                break;
            case "getProperty":
                result.put(args.optString("name"), seat.properties.containsKey(args.optString("name"))
                        ? seat.properties.get(args.optString("name")) : JSONObject.NULL);
                break;
            case "getSeatServiceCapabilities":
                result.put("capabilities", new JSONArray().put("remote_control").put("media_queue").put("favorites").put("launch_media"));
                break;
            default:
                return ok(fault(4004, "unknown method " + method));
        }
        result.put("now_playing", nowPlaying(seat));
        return ok(new JSONObject().put("type", "jsonwsp/response").put("methodname", method).put("result", result));
    }

    private static void key(Seat seat, int key) {
        seat.keys.add(key);
        switch (key) {
            case 21:
                seat.volume = clamp(seat.volume + 10);
                break;
            case 22:
                seat.volume = clamp(seat.volume - 10);
                break;
            case 23:
                seat.readingLight = !seat.readingLight;
                break;
            case 26:
                seat.brightness = clamp(seat.brightness + 10);
                break;
            case 27:
                seat.brightness = clamp(seat.brightness - 10);
                break;
            default:
                break;
        }
    }

    private static void control(Seat seat, String operation, JSONObject args) {
        switch (operation) {
            case "play":
            case "resume":
                if (seat.mediaUri != null) seat.playerState = "playing";
                break;
            case "pause":
                if (seat.mediaUri != null) seat.playerState = "paused";
                break;
            case "stop":
                seat.playerState = "stopped";
                seat.position = 0;
                break;
            case "seek":
            case "seekTo":
                if (args != null) seat.position = Math.max(0, Integer.parseInt(args.optString("position", String.valueOf(seat.position))));
                break;
            case "next":
            case "previous":
                int index = seat.queue.indexOf(seat.mediaUri) + ("next".equals(operation) ? 1 : -1);
                if (index >= 0 && index < seat.queue.size()) {
                    play(seat, seat.queue.get(index));
                }
                break;
            default:
                break;
        }
    }

    private static void launch(Seat seat, JSONObject args) {
        List<String> uris = uris(args);
        if (!uris.isEmpty()) {
            load(seat, uris);
            play(seat, uris.get(0));
        }
    }

    /** The queue operations of mediaQueueControl: load, add, remove, empty, and the queue player's play, pause, stop, next, previous, jump. */
    private static JSONArray queueControl(Seat seat, String operation, JSONObject args) {
        List<String> uris = uris(args);
        switch (operation) {
            case "load":
                load(seat, uris);
                int start = args == null ? 0 : args.optInt("start_index", 0);
                if (start >= 0 && start < seat.queue.size()) {
                    play(seat, seat.queue.get(start));
                    seat.position = bookmarkAt(args, start);
                }
                break;
            case "add":
                int at = args == null ? -1 : args.optInt("index", -1);
                for (String uri : uris) {
                    enqueue(seat, at >= 0 && at <= seat.queue.size() ? at++ : seat.queue.size(), uri);
                }
                break;
            case "remove":
                JSONArray ids = args == null ? null : args.optJSONArray("ids");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    int index = seat.queueIds.indexOf(ids.optString(i));
                    if (index >= 0) {
                        seat.queue.remove(index);
                        seat.queueIds.remove(index);
                    }
                }
                break;
            case "clear":
            case "empty":
                seat.queue.clear();
                seat.queueIds.clear();
                break;
            case "jump_to_index":
                int index = args == null ? -1 : args.optInt("index", -1);
                if (index >= 0 && index < seat.queue.size()) play(seat, seat.queue.get(index));
                break;
            case "play":
                if (!uris.isEmpty()) play(seat, uris.get(0)); else control(seat, "play", null);
                break;
            default:
                control(seat, operation, args);
                break;
        }
        return new JSONArray(seat.queue);
    }

    private static void load(Seat seat, List<String> uris) {
        seat.queue.clear();
        seat.queueIds.clear();
        for (String uri : uris) enqueue(seat, seat.queue.size(), uri);
    }

    private static void enqueue(Seat seat, int at, String uri) {
        seat.queue.add(at, uri);
        seat.queueIds.add(at, seat.number + "-q" + (++seat.queued));
    }

    /**
     * What the paired seats tell their phones now, as IFE server events ("core.seat.message"): each
     * paired seat's player (setProperty now_playing) and its queue (setProperty remote_media_queue),
     * as REMOTE_MESSAGE messages whose payload is the RCMessage.
     */
    public static synchronized JSONArray events() {
        JSONArray events = new JSONArray();
        try {
            for (Seat seat : SEATS.values()) {
                if (seat.pairedDevice == null) continue;
                JSONObject player = nowPlaying(seat).put("target", seat.number + "-player");
                JSONArray items = new JSONArray();
                for (int i = 0; i < seat.queue.size(); i++) {
                    items.put(new JSONObject().put("id", seat.queueIds.get(i)).put("mid", seat.queue.get(i))
                            .put("elapsed_time", seat.queue.get(i).equals(seat.mediaUri) ? seat.position : 0));
                }
                JSONObject queue = new JSONObject().put("items", items).put("current_index", seat.queue.indexOf(seat.mediaUri))
                        .put("active", !seat.queue.isEmpty()).put("playback_state", seat.playerState);
                events.put(seatMessage(seat, "now_playing", player));
                events.put(seatMessage(seat, "remote_media_queue", queue));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return events;
    }

    private static JSONObject seatMessage(Seat seat, String property, JSONObject value) throws JSONException {
        JSONObject payload = new JSONObject().put("type", "jsonwsp/propertySync").put("version", "2.0")
                .put("methodname", "setProperty").put("args", new JSONObject().put(property, value));
        JSONObject message = new JSONObject().put("id", seat.number + "-" + property).put("type", "REMOTE_MESSAGE")
                .put("payload", payload.toString());
        return new JSONObject().put("event_name", "core.seat.message")
                .put("data", new JSONObject().put("message", message.toString()).put("message_digest", ""));
    }

    /** Adds or removes the items of a favourites request (get_all changes nothing); the seat's favourite items. */
    private static JSONArray favoritesControl(Seat seat, String operation, JSONObject args) throws JSONException {
        List<String> ids = new ArrayList<>();
        JSONArray items = args == null ? null : args.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            ids.add(item != null ? item.optString("mid", item.optString("media_uri")) : items.optString(i));
            if ("add".equals(operation)) seat.favoriteItems.put(ids.get(i), item != null ? item : new JSONObject().put("media_uri", ids.get(i)));
        }
        if ("add".equals(operation)) {
            for (String id : ids) if (!seat.favorites.contains(id)) seat.favorites.add(id);
        } else if ("remove".equals(operation)) {
            seat.favorites.removeAll(ids);
            seat.favoriteItems.keySet().removeAll(ids);
        }
        JSONArray held = new JSONArray();
        for (String id : seat.favorites) held.put(seat.favoriteItems.containsKey(id) ? seat.favoriteItems.get(id) : new JSONObject().put("media_uri", id));
        return held;
    }

    /** The media URIs of a launch or queue request: an "items" / "media_list" list of URIs or of objects with one. */
    private static List<String> uris(JSONObject args) {
        List<String> uris = new ArrayList<>();
        if (args == null) return uris;
        for (String listKey : new String[]{"items", "media_list", "queue", "media_uris"}) {
            JSONArray list = args.optJSONArray(listKey);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                String uri = o == null ? list.optString(i) : o.optString("media_uri", o.optString("mediaUri", o.optString("mid")));
                if (!uri.isEmpty()) uris.add(uri);
            }
        }
        for (String key : new String[]{"media_uri", "mediaUri", "mid"}) {
            if (args.has(key) && !uris.contains(args.optString(key))) uris.add(0, args.optString(key));
        }
        return uris;
    }

    /** Where the queue entry [index] of a load starts: the elapsed time of the bookmark it carries, else 0. */
    private static int bookmarkAt(JSONObject args, int index) {
        JSONArray items = args == null ? null : args.optJSONArray("items");
        JSONObject item = items == null ? null : items.optJSONObject(index);
        JSONObject bookmark = item == null ? null : item.optJSONObject("bookmark");
        return bookmark == null ? 0 : bookmark.optInt("elapsed_time", 0);
    }

    private static void play(Seat seat, String uri) {
        seat.mediaUri = uri;
        seat.position = 0;
        seat.playerState = "playing";
    }

    private static JSONObject nowPlaying(Seat seat) throws JSONException {
        return new JSONObject().put("mid", seat.mediaUri == null ? JSONObject.NULL : seat.mediaUri)
                .put("state", seat.playerState).put("elapsed_time", seat.position).put("volume", seat.volume);
    }

    private static Seat pairedSeat(String device) {
        for (Seat s : SEATS.values()) {
            if (s.pairedDevice != null && (device == null || s.pairedDevice.equals(device))) return s;
        }
        return null;
    }

    private static String device(Map<String, String> params) {
        for (String key : new String[]{"device_id", "deviceId", "device"}) {
            if (params.containsKey(key)) return params.get(key);
        }
        return "phone";
    }

    private static JSONObject fault(int code, String message) throws JSONException {
        return new JSONObject().put("fault", new JSONObject().put("code", code).put("message", message));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(100, v));
    }

    private static Answer ok(JSONObject body) {
        return new Answer(200, body.toString());
    }
}
