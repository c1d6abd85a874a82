package app;

/** The options of the Play services sign-in API (app.OptionsClientBuilder); the defaults ask for nothing. */
final class ClientOptions {
    static final ClientOptions defaults = new ClientOptions();
}
