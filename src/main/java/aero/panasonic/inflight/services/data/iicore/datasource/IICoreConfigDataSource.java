/*
 * Parses a configuration file of "Name = value;" lines once into a map and serves its entries as
 * strings, one int and a one-entry list of seat display records. getInstance builds a single
 * shared instance on its first call. Keys that are absent read as an empty string, or 0 for the
 * channel number. A read that fails partway keeps the entries parsed before the failure.
 */
package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The seat's configuration on a seatback monitor: cabin class, IFE application server, broadcast
 * map channel and the seat display LRUs. Read from the seat's LRU configuration
 * (/etc/lru/lru.cfg, lines "Name = value;", the file IfeDataService also reads the cabin class
 * from). A phone has no such file; every value is then empty.
 */
public class IICoreConfigDataSource {
    private static final String TAG = IICoreConfigDataSource.class.getSimpleName();
    static final String LRU_CONFIG = "/etc/lru/lru.cfg";
    private static IICoreConfigDataSource instance;

    private final Map<String, String> values = new HashMap<>();

    public static synchronized IICoreConfigDataSource getInstance(Context context) {
        if (instance == null) {
            // The context argument is never used. Later calls return this first instance, whatever
            // context they pass.
            instance = new IICoreConfigDataSource(new File(LRU_CONFIG));
        }
        return instance;
    }

    IICoreConfigDataSource(File config) {
        // Without the file the map stays empty, so every getter falls back to "" or 0.
        if (!config.exists()) {
            return;
        }
        try (BufferedReader br = new BufferedReader(new FileReader(config))) {
            String line;
            while ((line = br.readLine()) != null) {
                int eq = line.indexOf('=');
                // Skips lines with no '=' and lines that start with '=', which would give an empty
                // key.
                if (eq <= 0) continue;
                String value = line.substring(eq + 1).trim();
                if (value.endsWith(";")) value = value.substring(0, value.length() - 1).trim();
                String key = line.substring(0, eq).trim();
                // The first Seat_Display_Lru line is kept and later ones are ignored. For every
                // other key the last line read wins.
                if (key.equals("Seat_Display_Lru") && values.containsKey(key)) continue;
                // The regex removes at most one leading and one trailing double quote. Quotes
                // inside the value are kept.
                values.put(key, value.replaceAll("^\"|\"$", ""));
            }
        } catch (Exception e) {
            // The try-with-resources closes the reader even on failure. The map keeps what was
            // read up to that point.
            Log.e(TAG, "cannot read " + config + ": " + e);
        }
    }

    private String get(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public String getCabinClass() {
        return get("Cabin_Class_Name");
    }

    public String getIfeAppServerHostName() {
        return get("IFE_App_Server");
    }

    public int getBroadcastMapChannel() {
        try {
            // A missing key gives "", which fails to parse and returns 0, as any non-numeric value
            // does.
            return Integer.parseInt(get("Broadcast_Map_Channel"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getAircraftType() {
        return get("Aircraft_Type");
    }

    /** The seat display LRUs, "Seat_Display_Lru = type,subtype,ip,label;"; the first is this seat's. */
    public List<SeatDisplayLru> getIICoreConfig() {
        List<SeatDisplayLru> list = new ArrayList<>();
        // An empty value splits into one empty part, so type and subtype end up 0 and ip and label
        // "".
        String[] parts = get("Seat_Display_Lru").split(",");
        SeatDisplayLru lru = new SeatDisplayLru();
        try {
            // Trace: "3,1,x,A" gives type 3 and subtype 1. A non-numeric type throws before
            // subtype is parsed, so subtype is left as it was.
            lru.type = parts.length > 0 && !parts[0].isEmpty() ? Integer.parseInt(parts[0].trim()) : 0;
            lru.subtype = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        } catch (NumberFormatException e) {
            Log.e(TAG, "bad Seat_Display_Lru: " + e);
        }
        lru.ip = parts.length > 2 ? parts[2].trim() : "";
        lru.label = parts.length > 3 ? parts[3].trim() : "";
        // The list always holds exactly one record, even when the configuration is empty.
        list.add(lru);
        return list;
    }
}
