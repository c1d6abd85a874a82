package o;

/**
 * A marker type that adds nothing to com.meltatia.OperationResult.
 */
public interface DeviceOperationResult extends com.meltatia.OperationResult {
	

}
