package app;

/**
 * Turns the torch on in the dark and off in bright light, on the thread of the light listener.
 */
final class LightChangeTask implements Runnable {
    private final AmbientLightListener owner;
    private final boolean on;

    LightChangeTask(AmbientLightListener owner, boolean on) {
        this.owner = owner;
        this.on = on;
    }

    @Override
    public final void run() {
        this.owner.target.setTorch(this.on);
    }
}
