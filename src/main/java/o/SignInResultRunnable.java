package o;

/** Hands a sign-in result to SignInCoordinator on its handler's looper. */
final class SignInResultRunnable implements Runnable {
    private final SignInCoordinator coordinator;
    private final SignInResponse result;

    SignInResultRunnable(SignInCoordinator coordinator, SignInResponse result) {
        this.coordinator = coordinator;
        this.result = result;
    }

    @Override
    public void run() {
        coordinator.handleSignInResult(result);
    }
}
