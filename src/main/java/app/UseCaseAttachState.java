package app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Which use cases a camera has attached and which of them are active, each under its name with its
 * session config (CameraX's UseCaseAttachState).
 */
public final class UseCaseAttachState {
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    /** The entry of that use case, made (neither attached nor active) the first time. */
    public Entry getOrCreateEntry(String name, ControlState sessionConfig) {
        Entry entry = entries.get(name);
        if (entry == null) {
            entry = new Entry(sessionConfig);
            entries.put(name, entry);
        }
        return entry;
    }

    /** Takes the use case's new session config, if the camera knows it. */
    public void updateUseCase(String name, ControlState sessionConfig) {
        Entry entry = entries.get(name);
        if (entry != null) {
            entry.sessionConfig = sessionConfig;
        }
    }

    /** The session configs of the use cases both attached and active, in the order they came. */
    public List<ControlState> getActiveAndAttachedSessionConfigs() {
        List<ControlState> configs = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if (entry.active && entry.attached) {
                configs.add(entry.sessionConfig);
            }
        }
        return configs;
    }

    public static final class Entry {
        ControlState sessionConfig;
        public boolean attached;
        public boolean active;

        Entry(ControlState sessionConfig) {
            this.sessionConfig = sessionConfig;
        }
    }
}
