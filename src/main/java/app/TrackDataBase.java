package app;

import java.util.ArrayList;
import java.util.List;

/** Track data lines read from a card, with the errors met while reading them (app.PinInputList). */
public class TrackDataBase<E> {
  public final List<java.lang.String> trackData;
  public final List<E> errors;

  public TrackDataBase() {
    this(new ArrayList<>(), new ArrayList<>());
  }

  public TrackDataBase(List<java.lang.String> trackData, List<E> errors) {
    this.trackData = trackData;
    this.errors = errors;
  }
}
