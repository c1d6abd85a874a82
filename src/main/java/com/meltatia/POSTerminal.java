package com.meltatia;

import android.content.Context;

/**
 * The main access point for the SDK and is a factory for <code>Device</code> data objects.
 */
public abstract class POSTerminal {
	public static final String POS_TERMINAL_CLASS = "com.meltatia.terminal.class";
	/**
	 * Loaded by name at run time, so this class has no compile-time dependency on the
	 * implementation.
	 */
	private static final String DEFAULT_IMPL_CLASSNAME = "com.meltatia.sdk.impl.POSTerminalImpl";
	public static final String POS_TERMINAL_INTERNAL_CLASS = "com.meltatia.terminal.internal.class";
	
	/**
	 * Magnetic Card Reader.
	 */
	public static final String DEVICE_NAME_MSR = "com.meltatia.device.msr";
	
	/**
	 * Personal Identification Number Pad.
	 */
	public static final String DEVICE_NAME_PINPAD = "com.meltatia.device.pinpad";
	
	/**
	 * Printer.
	 */
	public static final String DEVICE_NAME_PRINTER = "com.meltatia.device.printer";
	
	/**
	 * Indicator light.
	 */
	public static final String DEVICE_NAME_LED = "com.meltatia.device.led";
	
	/**
	 * Cash Drawer. 
	 */
	public static final String DEVICE_NAME_CASH_DRAWER = "com.meltatia.device.cashdrawer";
	
	/**
	 * RF Card Reader. 
	 */
	public static final String DEVICE_NAME_RF_CARD_READER = "com.meltatia.device.rfcardreader";
	
	/**
	 * Smart Card Reader. 
	 */
	public static final String DEVICE_NAME_SMARTCARD_READER = "com.meltatia.device.smartcardreader";
	
	/**
	 * HSM.
	 */
	public static final String DEVICE_NAME_HSM = "com.meltatia.device.hsm";
	
	/**
	 * Signature Capture.
	 */
	public static final String DEVICE_NAME_SIGNATURE = "com.meltatia.device.signature";
	
	/**
	 * SerialPort.
	 */
	public static final String DEVICE_NAME_SERIALPORT = "com.meltatia.device.serialport";
		
	/**
	 * Internal EMV .
	 */
	public static final String DEVICE_NAME_EMV = "com.meltatia.device.emv";
	
	/**
	 * Secondary Display.
	 */
	public static final String DEVICE_NAME_SECONDARY_DISPLAY = "com.meltatia.device.secondarydisplay";
	
	
	/**
	 * Finger Print Reader.
	 */
	public static final String DEVICE_NAME_FINGERPRINT = "meltatia.device.fingerprint";
	
	
	/**
	 * Identity Reader
	 */
	public static final String DEVICE_NAME_IDCARD_READER = "com.meltatia.device.idcardreader";
	
	/**
	 * Replaced on every getInstance call, even when the singleton already exists, so it holds the
	 * most recent context passed in.
	 */
	public static Context androidContext;
    private static POSTerminal self=null;
    
    /**
	 * Get the instance of the POSTerminal class,if it is the first time, it will construct the one. 
	 */
    public static POSTerminal getInstance(Context context){
    	// Locking on the class object keeps two threads from building two instances at once.
    	synchronized (POSTerminal.class) {
    		androidContext = context;
    		if(self==null){
    			try {
    				// The implementation class needs an accessible no-argument constructor.
    				Object obj = Class.forName(DEFAULT_IMPL_CLASSNAME).newInstance();
    				// If the loaded class is not a POSTerminal, or any of the caught reflection
    				// errors occurs, self stays null. The next call then tries again and this call
    				// returns null.
    				if(obj instanceof POSTerminal){
    		    		self = (POSTerminal)obj;
    		    	}
    			} catch (ClassNotFoundException e) {
    			} catch (InstantiationException e) {
    			} catch (IllegalAccessException e) {
    			}
    		}
    		return self;
		}
    } 
    
    /*
	 * Pick up <code>TerminalSpec</code> which owned current data object. 
	 */
	public abstract TerminalSpec getTerminalSpec();

	/**
	 * Returns whether a device is registered with the specified logical name.
	 * @param logicName the logic name of the request device.
	 * @return <code>true</code> if the specified device is registered;
	 * otherwise false.
	 */
	public abstract boolean isDeviceExist(String logicName);
	
	/*
	 * Get the instance of the <code>Device</code> with the specified logical name.
	 */
	public abstract Device getDevice(String deviceName);
	
	/**
	 * Get a int instance of the <code>Device</code> with the specified logical name and instance number.
	 * 
	 * @param deviceName the request of the device.
	 * @param instanceNumber a integer instance of desired device.
	 * @return a devices indicate that a instance number
	 */
	public abstract Device getDevice(String deviceName,int instanceNumber);
	
	/**
	 * Return a <code>DeviceSpec</code> contain the desired device property.
	 *  
	 * @param logicName the request of the device property.
	 * @return a <code>DeviceSpec</code> object which contain specified device property
	 */
	public abstract DeviceSpec getDeviceSpec(String logicName);
	
	/**
	 * Return a String array of all registered devices.
	 * @return a String array of all registered devices.
	 */
	public abstract String[] listDevices();

}
