/*
 * Returns a new random UUID in Kotlin's standard string form.
 */
package uuid;

import kotlin.uuid.Uuid;

public abstract class UuidGenerator {
  public static final String randomUuid() {
    return Uuid.Companion.random().toString();
  }
}
