/*
 * Holds an executor and three collaborators, all fixed at construction; only the executor is
 * public, and the other three fields are package-visible.
 */
package o;

import java.util.concurrent.Executor;

public final class Bitmap2Bytes {
	public final Executor executor;
	final PendingEventStore flowControl;
	final ContextWorkScheduler backgroundColor;
	final setSignatureCompressData compressData;

	@Exposed
	Bitmap2Bytes(Executor executor, PendingEventStore flowControl, ContextWorkScheduler backgroundColor, setSignatureCompressData compressData) {
		this.executor = executor;
		this.flowControl = flowControl;
		this.backgroundColor = backgroundColor;
		this.compressData = compressData;
	}
}
