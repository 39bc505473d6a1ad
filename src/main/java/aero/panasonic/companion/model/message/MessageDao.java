package aero.panasonic.companion.model.message;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * The concierge chat history of this run: the screen adds to the list it is given, so the
 * conversation is still there when the screen is opened again.
 */
public class MessageDao {

  private final List<Message> messages = new ArrayList<>();

  public MessageDao(Context context) {
  }

  public List<Message> getMessages() {
    return messages;
  }
}
