/*
 * Turns session-state bundles into the names of packs whose status is one of four codes, then
 * completes the shared task with that list. Each bundle is parsed against the owning service's
 * package name, and only its first pack state is examined.
 */
package app;

import android.os.Bundle;
import android.util.Log;

import o.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SessionStatesCallback extends ServiceCallback<List<String>> {

    private PackService service;

    public final void onGetSessionStates(List<Bundle> list) {
        super.onGetSessionStates(list);
        PackService packService = this.service;
        List<String> packNames = new ArrayList<>();
        for (Bundle bundle : list) {
            Iterator<?> stateIterator = PackStatesParser.parse(bundle, packService.packageName, new ArrayList(), ParserOptions.DEFAULT).packStates().values().iterator();
            // A bundle with no pack state yields null here; it is logged and skipped instead of
            // failing the whole result.
            PackState state = stateIterator.hasNext() ? (PackState) stateIterator.next() : null;
            if (state == null) {
                PlayCoreLogger logger = PackService.logger;
                Object[] objArr = new Object[0];
                // Level 6 is Log.ERROR, so the message is written only when the PlayCore tag
                // allows error logging.
                if (Log.isLoggable("PlayCore", 6)) {
                    PlayCoreLogger.log(logger.tag, "onGetSessionStates: Bundle contained no pack.", objArr);
                }
                continue;
            }
            int status = state.status();
            // Only statuses 1, 2, 3 and 7 are kept; a pack with any other status is dropped
            // without logging.
            if (status == 1 || status == 7 || status == 2 || status == 3) {
                packNames.add(state.name());
            }
        }
        // The task completes even if every bundle was skipped, giving an empty list.
        this.completion.task.complete(packNames);
    }

    SessionStatesCallback(PackService service, TaskCompletionSource completion) {
        super(service, completion);
        this.service = service;
    }
}
