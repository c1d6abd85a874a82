/*
 * Singleton serializer that casts its data to Boolean and its output to WifiOutput, then hands
 * both to ValueWriters.writeBoolean.
 */
package app;

import java.io.IOException;

final class BooleanSerializer implements Serializer {
  private static final BooleanSerializer instance = new BooleanSerializer();

  public static Serializer getInstance() {
    return instance;
  }

  private BooleanSerializer() {}

  @Override public void write(Object data, Object dar) throws IOException {
    ValueWriters.writeBoolean((Boolean) data, (WifiOutput) dar);
  }
}
