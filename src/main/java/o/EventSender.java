/*
 * Callback contract for sending an event, given its id and a bundle of parameters.
 */
package o;

import android.os.Bundle;

public interface EventSender {

    void sendEvent(java.lang.String eventId, Bundle params);

}
