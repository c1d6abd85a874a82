/*
 * Takes a broadcast that asks for an upload attempt. It reads the backend name, the Base64 extras
 * and the priority from the intent's data URI query, and the attempt number from its extras
 * bundle. It then builds a TransportContext, makes sure the transport runtime is initialized, and
 * passes the context to the runtime's uploader with an empty completion callback.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.Objects;

public class JobReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        java.lang.String backendName = intent.getData().getQueryParameter("backendName");
        java.lang.String extras = intent.getData().getQueryParameter("extras");
        // Integer.valueOf throws NumberFormatException if the priority parameter is missing or not
        // a decimal number, so such a broadcast fails here before anything is scheduled.
        int priority = Integer.valueOf(intent.getData().getQueryParameter("priority"));
        // Bundle.getInt yields 0 when the key is absent.
        int attemptNumber = intent.getExtras().getInt("attemptNumber");
        // Must run before TransportRuntime.getInstance() is read below.
        TransportRuntime.initialize(context);
        TransportContext.Builder builder = TransportContext.builder();
        Priority defaultPriority = Priority.DEFAULT;
        Objects.requireNonNull(defaultPriority, "Null priority");
        // The builder gets a default priority first, and the next statement replaces it with the
        // mapped one from the URI.
        builder.setPriority(defaultPriority);
        TransportContext.Builder job =
                builder.setBackendName(backendName).setPriority(PriorityMapping.valueOf(priority));
        if (extras != null) {
            // Extras are optional; when present they are Base64-decoded into raw bytes for the
            // context.
            job.setExtras(Base64.decode(extras, Base64.DEFAULT));
        }
        TransportRuntime printer = TransportRuntime.getInstance();
        if (printer == null) {
            throw new IllegalStateException("Not initialized!");
        }

        Uploader uploader = printer.getUploader();
        // The work runs on the uploader's executor, so onReceive returns without waiting for it.
        uploader.upload(job.build(), attemptNumber, () -> {
        });
    }
}
