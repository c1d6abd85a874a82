/*
 * Resolves a class by name inside a fixed JNI interface package, invokes one of its public static
 * methods by reflection and converts the returned value to an int, turning lookup, call and parse
 * failures into a DeviceException.
 */
package com.meltatia.sdk.common;

import java.lang.reflect.Method;

import com.meltatia.DeviceException;
import com.meltatia.sdk.util.Debug;

public class Reflect
{   
    // Calls a static method of a JNI interface class and parses its result as an int
    public static int invokeNativeMethod(boolean isAndroid22, String interfaceName, String methodName, Class[] parameterTypes, Object[] arguments)
        	throws DeviceException
    {
        Debug.debug("<<<<< Reflect invokeNativeMethod");
        // Refuses with code -1 whenever the flag is false, before any lookup.
        if (!isAndroid22) {
          	throw new DeviceException(-1);
        }
      	int returnValue;
        try
        {
            String className = new StringBuilder().append("com.unionpay.com.meltatia.jniinterface.").append(interfaceName).toString();
            
        		Class interfaceClass = Class.forName(className);
            
            Method method = interfaceClass.getMethod(methodName, parameterTypes);
            
            // A null receiver works only for static methods; an instance method would throw into
            // the Exception handler.
            Object result = method.invoke(null, arguments);
            
            // A null result or non-numeric text also ends in the Exception handler.
            returnValue = Integer.parseInt(result.toString());
        }
        catch (Exception e)
        {
            throw new DeviceException("interfaceName, methodName, parameter argument.");
        }
        catch (Throwable t)
        {
            throw new DeviceException(-2);
        }
        Debug.debug("  Reflect invokeNativeMethod>>>>>");
        return returnValue;
    }
}
