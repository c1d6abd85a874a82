package o;

/** An action kept to be run later (GMS's dialog redirect shape): perform runs execute. */
public abstract class PendingAction {
    public abstract void execute();

    public void perform() {
        execute();
    }
}
