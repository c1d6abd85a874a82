/*
 * Stand-in for Play Core's AssetPackExtractionService (com.google.android.play, served by Google's own Maven
 * only, not by the registry this build uses): the service that Play calls to extract downloaded asset packs.
 * The app ships no asset packs, so this stand-in has nothing to extract and gives no binder.
 */
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AssetPackExtractionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
