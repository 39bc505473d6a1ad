package aero.panasonic.companion.model.message;

/** One message of the concierge chat: its text, when it was sent, and who sent it. */
public class Message {

  public enum Type { User, Concierge }

  private final String msg;
  private final long timecode;
  private final Type type;

  public Message(String msg, long timecode, Type type) {
    this.msg = msg;
    this.timecode = timecode;
    this.type = type;
  }

  public String getMsg() {
    return msg;
  }

  public long getTimecode() {
    return timecode;
  }

  public Type getType() {
    return type;
  }
}
