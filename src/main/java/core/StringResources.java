package core;

/** The string resources the session controller takes (core.SessionControllerFactory). */
public interface StringResources {
}
