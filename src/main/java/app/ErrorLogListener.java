/*
 * Reports errors as "_err" events with origin "auto" on the MeasurementFrontend. A non-empty id
 * sends the event through logEventForApp with that id; a null or empty id uses plain logEvent.
 */
package app;

import android.os.Bundle;
import android.text.TextUtils;

final class ErrorLogListener implements ErrorListener {
  private final MeasurementFrontend target;
  
  ErrorLogListener(MeasurementFrontend logger) {
    this.target = logger;
  }
  
  @Override
  public final void onError(java.lang.String id, Bundle params) {
    if (!TextUtils.isEmpty(id)) {
      this.target.logEventForApp("auto", "_err", params, id);
      return;
    } 
    this.target.logEvent("auto", "_err", params);
  }
}
