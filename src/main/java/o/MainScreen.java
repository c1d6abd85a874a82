package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen as its save prompt (o.SaveResultCallback) reaches it: the current item's number,
 * the screen's options, its item rows and their summary; complete() ends the prompt.
 */
public class MainScreen {
    public static final class Item {
        public int mNumber;
    }

    public static final class Options {
        public boolean enabled;
    }

    public Item currentItem = new Item();
    public Options options = new Options();
    public final List<Object> items = new ArrayList<>();
    public java.lang.String summary = "";
    public boolean completed;

    public java.lang.String getSummary() {
        return summary;
    }

    public void complete() {
        completed = true;
    }
}
