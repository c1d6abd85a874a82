package com.meltatia;

/**
 * This exception occurs while a device open or access failed.
 */
public class DeviceException extends RuntimeException {


	/**
	 * Fixed so that serialized instances stay compatible while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 4066743061223798736L;
	/**
	 * Indicate that the desired control mode is not supported.
	 */
	public static final int BAD_CONTROL_MODE = -1;
	/*
	 * Indicate that the requested function is not implemented.
	 */
	public static final int NO_IMPLEMENT = -2;
	/**
	 * A read or write request is pending.
	 */
	public static final int REQUEST_PENDING = -3;
	/**
	 * A read or write request is not pending
	 */
	public static final int NO_REQUEST_PENDING = -4;
	/**
	 * Indicate that the application does not have sufficient permission
	 * to perform the requested action.
	 */
	public static final int NO_PERMISSION = -5;
	/**
	 * A problem occured that does not match any appropriate DeviceException.
	 */
	public static final int GENERAL_EXCEPTION = -6;
	/**
	 * A problem occurred due to an invalid argument.
	 */
	public static final int ARGUMENT_EXCEPTION = -7;
	/**
	 * There <code>Device</code> has been opened, because the same <code>UserKey</code>&<code>UserKeyStore</code>.
	 */
	public static final int DUPLICATE_USER_KEY = -8;
	
	/**
	 * Carries one of the negative constants above, or any value a caller passes; it is never
	 * checked against them.
	 */
	private int code;
	
	public DeviceException(int code) {
		super();
		this.code = code;
	}
	
	/**
	 * A message alone always maps to GENERAL_EXCEPTION.
	 */
	public DeviceException(String detailMessage) {
		super(detailMessage);
		this.code = GENERAL_EXCEPTION;
	}
	public DeviceException(int code, String detailMessage) {
		super(detailMessage);
		this.code = code;
	}

	/**
	 * The message stays null here instead of being taken from the cause, and the code is
	 * GENERAL_EXCEPTION.
	 */
	public DeviceException(Throwable throwable) {
		this(GENERAL_EXCEPTION, null, throwable);
	}

	public DeviceException(int code, String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		this.code = code;
	}

	/**
	 * After the device is opened or operated, a value of exception is returned.
	 * 
	 * @return an integer value that identify this type of exception.
	 */
	public final int getCode() {
		return code;
	}

	@Override
	public String toString() {
		// With code -6 and message "x" this gives "Code:-6 com.meltatia.DeviceException: x".
		return "Code:" + this.code + " " + super.toString();
	}
	
}
