package app;

import java.io.IOException;

/**
 * Singleton serializer that casts its data to String and its output to WifiOutput, then hands both
 * to ValueWriters.writeString.
 */
final class StringSerializer implements Serializer {
  private static final StringSerializer instance = new StringSerializer();

  public static Serializer getInstance() {
    return instance;
  }

  private StringSerializer() {}

  @Override public void write(Object data, Object dar) throws IOException {
    ValueWriters.writeString((java.lang.String) data, (WifiOutput) dar);
  }
}
