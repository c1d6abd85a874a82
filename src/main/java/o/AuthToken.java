package o;

/** An installation's auth token: its text, when it was made and how long it lasts (in seconds). */
public abstract class AuthToken {
    public abstract String token();

    public abstract long creationTimeSeconds();

    public abstract long expiresInSeconds();
}
