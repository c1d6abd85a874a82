package o;

import com.google.android.gms.common.ConnectionResult;

/** Posted by SignInCoordinator.connect when no scopes are asked: nothing signs in, so the callback hears SIGN_IN_REQUIRED. */
final class NoScopesRunnable implements Runnable {
    private final SignInCoordinator coordinator;

    NoScopesRunnable(SignInCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
        coordinator.scopeCallback.onScopesRequestFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
    }
}
