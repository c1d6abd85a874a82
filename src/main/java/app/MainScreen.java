package app;

/**
 * The main screen as its choice dialogs reach it: MainScreen$3 reads its state bits and opens a
 * screen by code (or, when the low four bits are 12, takes the screen's own action); MainScreen$5
 * closes it with three flags.
 */
public interface MainScreen {
    int state();

    void open(int code, Boolean confirmed);

    void close(Boolean first, Boolean second, Boolean third);

    void act();

    static int access$2800(MainScreen screen) {
        return screen.state();
    }

    static void access$2900(MainScreen screen, int code, Boolean confirmed) {
        screen.open(code, confirmed);
    }

    static void access$3000(MainScreen screen, Boolean first, Boolean second, Boolean third) {
        screen.close(first, second, third);
    }

    static void access$3100(MainScreen screen) {
        screen.act();
    }
}
