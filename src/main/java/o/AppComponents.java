/*
 * Gives access to the app's context, settings, storage, remote configuration and session.
 */
package o;

import android.content.Context;

interface AppComponents {
    Context getContext();

    XmlElement getSettings();

    LocationResult getStorage();

    RemoteResource getRemoteConfig();

    Session getSession();
}
