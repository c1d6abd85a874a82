/*
 * Retries fetching a deferred deep link, keeping an attempt count in preferences and giving up
 * after a fixed limit.
 */
package o;

final class DeepLinkRetryTask implements Runnable {
	private final AnalyticsRuntime target;

	DeepLinkRetryTask(AnalyticsRuntime runtime) {
		target = runtime;
	}

	@Override
	public final void run() {
		AnalyticsRuntime runtime = target;
		runtime.prepare();
		if (runtime.getPreferences().deepLinkRetrieved.get()) {
			runtime.getLogger().infoLog()
					.log("Deferred Deep Link already retrieved. Not fetching again.");
			return;
		}
		long attempts = runtime.getPreferences().deepLinkAttempts.get();
		long nextAttempts = attempts + 1L;
		runtime.getPreferences().deepLinkAttempts.set(nextAttempts);
		// The old count is tested after the new one is stored: counts 0 to 4 lead to fetches, and
		// at 5 the count becomes 6 and the link is marked retrieved.
		if (attempts >= 5L) {
			runtime.getLogger().errorLog()
					.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
			runtime.getPreferences().deepLinkRetrieved.set(true);
			return;
		}
		runtime.deepLinkFetcher.fetch();
	}
}
