package core;

/** The data repository the config controller reads (core.ConfigControllerFactory). */
public interface DataRepository {
}
