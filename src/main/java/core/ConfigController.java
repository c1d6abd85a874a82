package core;

import o.ApiClient;

/** The config controller, built from its repository, settings and API client (core.ConfigControllerFactory). */
public final class ConfigController {
    final DataRepository repository;
    final SettingsStore settings;
    final ApiClient client;

    public ConfigController(DataRepository repository, SettingsStore settings, ApiClient client) {
        this.repository = repository;
        this.settings = settings;
        this.client = client;
    }
}
