package app;

/** The state of one asset pack as a session's bundle reports it: its name and status. */
final class PackState {
    private final String name;
    private final int status;

    PackState(String name, int status) {
        this.name = name;
        this.status = status;
    }

    String name() {
        return name;
    }

    int status() {
        return status;
    }
}
