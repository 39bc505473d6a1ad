/*
 * Holds the name and value behind Message as an immutable pair, with equality, hashing and text
 * built from both fields. The nested builder collects the two properties and creates the concrete
 * AutoValue_Message only once both have been set. The accessors carry the Gson field names "name"
 * and "value".
 */
package com.valnovia.android.entertainment.event;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Message extends Message {

  private final String name;
  private final boolean value;

  $AutoValue_Message(
      String name,
      boolean value) {
    // Rejecting null here lets equals and hashCode dereference name without checks.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.value = value;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("value")
  @Override
  public boolean value() {
    return value;
  }

  @Override
  public String toString() {
    return "Message{"
        + "name=" + name + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Message) {
      Message that = (Message) o;
      return (this.name.equals(that.name()))
           && (this.value == that.value());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then multiplies by 1000003 and XORs in each field in turn; value adds 1231 for
    // true and 1237 for false, the same numbers Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.value ? 1231 : 1237;
    return h$;
  }

  static class Builder extends Message.Builder {
    private String name;
    /**
     * Boxed so that null can mean "never set", which build checks.
     */
    private Boolean value;

    @Override
    public Message.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public Message.Builder value(boolean value) {
      this.value = value;
      return this;
    }

    @Override
    public Message build() {
      // Collects the name of each unset property, so a builder with neither property set fails
      // with "Missing required properties: name value".
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (value == null) {
        missing += " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Message(
          this.name,
          this.value);
    }
  }

}
