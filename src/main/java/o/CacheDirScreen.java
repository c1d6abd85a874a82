package o;

/**
 * A screen whose cache-folder button CacheDirClickListener hands on.
 */
public interface CacheDirScreen {
    void cacheDirClicked();

    static void onCacheDirClick(CacheDirScreen screen) {
        screen.cacheDirClicked();
    }
}
