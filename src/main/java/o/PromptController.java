package o;

import java.util.ArrayList;
import java.util.List;

/** A text prompt as o.StringResultHandler reaches it: its config, settings and entries; dismiss() closes it. */
public class PromptController {
    public static final class Settings {
        public boolean enabled;
    }

    public PromptConfig config = new PromptConfig();
    public Settings settings = new Settings();
    public final List<java.lang.String> entries = new ArrayList<>();
    public boolean dismissed;

    /** The entry at the index, or "" when there is none. */
    public java.lang.String getEntry(int index) {
        return index < entries.size() ? entries.get(index) : "";
    }

    public void dismiss() {
        dismissed = true;
    }
}
