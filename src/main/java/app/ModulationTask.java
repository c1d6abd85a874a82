package app;

/** Plays one modulation on its controller, on the controller's queue thread. */
public final class ModulationTask implements Runnable {
    private final CardController controller;
    private final Modulation modulation;

    public ModulationTask(CardController controller, Modulation modulation) {
        this.controller = controller;
        this.modulation = modulation;
    }

    @Override
    public void run() {
        controller.modulate(modulation);
    }
}
