package o;

/** The parameter source used until another is set. */
final class DefaultParamsSource implements ParamsSource {
}
