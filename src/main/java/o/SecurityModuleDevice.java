/*
 * Marker interface that adds no members to the device interface it extends.
 */
package o;

public interface SecurityModuleDevice extends com.meltatia.hsm.HSMDevice {
  
}
