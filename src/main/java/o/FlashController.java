/*
 * Starts processing the codecs held in the app logs and reports completion as one Task. With
 * ConnectionMode.NONE, nothing is submitted and an already finished task is returned. Otherwise
 * each codec is either dropped or handed to Visibility, with a Cancel continuation run on the
 * given executor. sortedList separately turns a string map into sorted Zone builders.
 */
package o;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

final class FlashController {
    final BarcodeMap barcodeMap;
    final AppLogs logs;
    final PrinterListener listener;
    final RawReader reader;
    private final Visibility visibility;

    FlashController(PrinterListener printerListener, AppLogs catalog, Visibility imageProcessor, RawReader signature, BarcodeMap symbolsMap) {
        this.listener = printerListener;
        this.logs = catalog;
        this.visibility = imageProcessor;
        this.reader = signature;
        this.barcodeMap = symbolsMap;
    }

    final Task<Void> start(Executor executor, ConnectionMode connectionMode) {
        if (connectionMode == ConnectionMode.NONE) {
            DebugLogger.get();
            this.logs.prepare();
            TaskCompletionSource<Void> completedTask = new TaskCompletionSource<>();
            completedTask.setResult((Void) null);
            return completedTask.getTask();
        }
        List<Codec> codecs = this.logs.getCodecs();
        ArrayList arrayList = new ArrayList();
        for (Codec codec : codecs) {
            Zone zone = codec.getZone();
            // A zone counts as JAVA when it has a Java implementation, else NATIVE when it has a
            // native one, else INCOMPLETE, so JAVA wins when both exist.
            Zone.Kind kind = zone.javaImpl() != null ? Zone.Kind.JAVA : zone.nativeImpl() != null ? Zone.Kind.NATIVE : Zone.Kind.INCOMPLETE;
            // Native codecs are submitted only under ConnectionMode.ALL; in any other mode they
            // are removed from the logs by id. INCOMPLETE codecs are still submitted.
            if (kind == Zone.Kind.NATIVE && connectionMode != ConnectionMode.ALL) {
                DebugLogger.get();
                this.logs.remove(codec.id());
            } else {
                arrayList.add(this.visibility.submit(codec).continueWith(executor, new Cancel(this)));
            }
        }
        return Tasks.whenAll(arrayList);
    }

    static List<Zone.Builder> sortedList(Map<String, String> map) {
        ArrayList arrayList = new ArrayList();
        arrayList.ensureCapacity(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            arrayList.add(Zone.Builder.newBuilder().setKey(entry.getKey()).setValue(entry.getValue()).id());
        }
        Collections.sort(arrayList, TimeoutSorter.comparator());
        return arrayList;
    }
}
