package app;

/**
 * Callback that receives a stream's new width and height together.
 */
public interface SizeChangeListener {
  void onChanged(int streamWidth, int streamHeight);
}
