package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.util.Objects;

public class JobReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The data URI must exist and carry a numeric priority; otherwise a NullPointerException
        // or NumberFormatException is thrown.
        java.lang.String backendName = intent.getData().getQueryParameter("backendName");
        java.lang.String extras = intent.getData().getQueryParameter("extras");
        int priority = Integer.valueOf(intent.getData().getQueryParameter("priority"));
        // A missing attemptNumber reads as 0.
        int attemptNumber = intent.getExtras().getInt("attemptNumber");
        // Must run before JobRuntime.instance is read below.
        JobRuntime.initialize(context);
        JobContextImpl.Builder builder = new JobContextImpl.Builder();
        JobPriority defaultPriority = JobPriority.DEFAULT;
        Objects.requireNonNull(defaultPriority, "Null priority");
        builder.priority = defaultPriority;
        JobContext.Builder job =
                builder.setBackendName(backendName).setPriority(PriorityMapping.Lookup.valueOf(priority));
        if (extras != null) {
            job.setExtras(Base64.decode(extras, Base64.DEFAULT));
        }
        PrinterDeviceImpl printer = JobRuntime.instance;
        if (printer == null) {
            throw new IllegalStateException("Not initialized!");
        }

        RFCardReaderOperationResultImpl
                rfCardReaderOperationResult = printer.getComponents().operationResult;
        // The work runs on the executor, so onReceive returns without waiting for it.
        rfCardReaderOperationResult.executor.execute(
                new RFCardReaderDeviceSpecImpl(rfCardReaderOperationResult,
                        job.build(), attemptNumber, DefaultCallback.INSTANCE));
    }
}
