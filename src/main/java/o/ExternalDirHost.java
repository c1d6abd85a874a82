package o;

/** A screen whose external-directory control forwards its click here (ExternalDirClickListener). */
public interface ExternalDirHost {
    void onExternalDirClick();

    static void handleClick(ExternalDirHost host) {
        host.onExternalDirClick();
    }
}
