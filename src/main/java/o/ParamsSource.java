package o;

/** The source of the authentication key parameters (AuthKeyHolder's instance). */
public interface ParamsSource {
}
