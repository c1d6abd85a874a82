/*
 * Reads an Android system property by looking up android.os.SystemProperties reflectively and
 * calling its two-argument get. The one-argument forms pass an empty default, and the get aliases
 * delegate to the getSystemPropertie pair.
 */
package com.meltatia.sdk.common;

import java.lang.reflect.Method;

import com.meltatia.sdk.util.Debug;

public class SystemProperties
{
    public static String getSystemPropertie(String propertyName)
    {
        // With an empty default, a missing property reads as an empty string.
        return getSystemPropertie(propertyName, "");
    }

    public static String getSystemPropertie(String propertyName, String defaultValue)
    {
        Debug.debug("<<<<< SystemProperties getSystemPropertie");
        Object value = null;
        try
        {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Class[] parameterTypes = { String.class, String.class };
            Object[] arguments = { propertyName, defaultValue };
            Method getMethod = systemPropertiesClass.getMethod("get", parameterTypes);
            // The receiver argument is ignored for a static method; any lookup or invocation
            // failure is swallowed, leaving value null.
            value = getMethod.invoke(systemPropertiesClass, arguments);
        }
        catch (Exception e)
        {
        }
        Debug.debug(" SystemProperties getSystemPropertie>>>>>");
        // Fall back to the default value when the property could not be read
        return value == null ? defaultValue : value.toString();
    }

    public static String get(String propertyName)
    {
        return getSystemPropertie(propertyName);
    }

    public static String get(String propertyName, String defaultValue)
    {
        return getSystemPropertie(propertyName, defaultValue);
    }
}
