/*
 * Supplies constructors that hand track data strings and ErrorResult errors to TrackDataBase.
 */
package app;

import java.util.List;

public final class PinInputList extends TrackDataBase<ErrorResult> {

  public PinInputList() {}

  public PinInputList(List<java.lang.String> trackData, List<ErrorResult> errors) {
    super(trackData, errors);
  }
}
