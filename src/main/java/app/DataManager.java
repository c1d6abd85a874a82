package app;

import java.util.ArrayList;
import java.util.List;

/** The report data the report screens share: the business it is for, and the screens that show it. */
public final class DataManager {
    /** A screen that shows the report data (app.ReportScreen; it calls no member of it). */
    public interface Listener {
    }

    public final List<Listener> listeners = new ArrayList<>();
    public String name;

    DataManager(String name) {
        this.name = name;
    }
}
