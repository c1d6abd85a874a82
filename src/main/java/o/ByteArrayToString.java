package o;

/**
 * Exception that carries only an integer code, set at construction.
 */
public final class ByteArrayToString extends Exception {
	public final int code;

	public ByteArrayToString(int code) {
		this.code = code;
	}
}
