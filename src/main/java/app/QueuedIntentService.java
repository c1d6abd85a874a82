package app;

import android.content.Intent;

import o.WorkIntentService;

/**
 * The work-queue base for services that handle their intents in onHandleIntent.
 */
public abstract class QueuedIntentService extends WorkIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        onHandleIntent(intent);
    }

    protected abstract void onHandleIntent(Intent intent);
}
