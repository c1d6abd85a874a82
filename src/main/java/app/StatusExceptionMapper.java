package app;

/**
 * Mapper class converting the provided status to the equivalent exception.
 */
public final class StatusExceptionMapper implements ExceptionMapper {

  @Override
  public final Exception toException(com.google.android.gms.common.api.Status status) {
    // All conversion is done by ApiExceptionFactory; this mapper keeps no state.
    return ApiExceptionFactory.fromStatus(status);
  }
}
