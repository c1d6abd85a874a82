package app;

/**
 * Singleton sink that gives each value to ValueWriters.consumeValue and ignores the second
 * argument.
 */
final class NullSink implements Sink {
  public static Sink getInstance() {
    return nullSink;
  }

  private static final NullSink nullSink = new NullSink();

  private NullSink() {}

  @Override public void write(Object data, Object dar) {
    ValueWriters.consumeValue(data);
  }
}
