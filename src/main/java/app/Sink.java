package app;

/** Takes a value without writing it anywhere (NullSink). */
interface Sink {
    void write(Object data, Object output);
}
