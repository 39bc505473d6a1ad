package aero.panasonic.companion.model.destination;

import android.content.Context;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The destinations of the destination guide, read from the app's asset pacm_destinations.json
 * (a list of {"city": …, "current": true|false}); without that asset the guide is empty.
 */
public class DestinationDao {

  static final String ASSET = "pacm_destinations.json";

  private final Context context;

  public DestinationDao(Context context) {
    this.context = context;
  }

  public List<Destination> getDestinations() {
    List<Destination> destinations = new ArrayList<>();
    try (InputStream in = context.getAssets().open(ASSET)) {
      byte[] data = new byte[in.available()];
      int read = in.read(data);
      JSONArray list = new JSONArray(new String(data, 0, Math.max(read, 0), "UTF-8"));
      for (int i = 0; i < list.length(); i++) {
        JSONObject item = list.getJSONObject(i);
        destinations.add(new Destination(item.getString("city"), item.optBoolean("current")));
      }
    } catch (Exception e) {
      // No guide data on this device.
    }
    return destinations;
  }
}
