package o;

/**
 * A screen that adds its content view once its callback runs (ContentViewRunnable).
 */
public class ContentViewHost {
    public ContentView contentView;

    public interface ContentView {
        void addContentView();
    }

    public static class Callback {
        public ContentViewHost host;

        public Callback(ContentViewHost host) {
            this.host = host;
        }
    }
}
