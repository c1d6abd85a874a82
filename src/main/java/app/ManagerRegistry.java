package app;

import o.Session;

/** Hands out the one app.DataManager, made for the signed-in business on first use. */
public final class ManagerRegistry {
    private static DataManager manager;

    private ManagerRegistry() {
    }

    public static synchronized DataManager getManager() {
        if (manager == null) {
            manager = new DataManager(Session.getBusinessName());
        }
        return manager;
    }
}
