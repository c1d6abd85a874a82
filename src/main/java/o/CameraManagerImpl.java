/*
 * Adapts the platform CameraManager to the CameraApi.Wrapper interface, turning each
 * CameraAccessException into a CameraException and passing camera callbacks through wrappers that
 * are bound to an executor. When the object is built by create, impl is a CallbackHolder, and the
 * callback methods cast it to that type, so any other object passed to the constructor fails with
 * ClassCastException. The holder's map ties each availability callback to one wrapper, so
 * unregister can find and disable the same wrapper that register gave to the system. The holder's
 * handler is passed to the system for both availability events and device-state events.
 */
package o;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

class CameraManagerImpl implements CameraApi.Wrapper {
   final CameraManager cameraManager;
   final Object impl;

   CameraManagerImpl(final Context context, Object impl) {
      // "camera" is the value of Context.CAMERA_SERVICE.
      this.cameraManager = (CameraManager) context.getSystemService("camera");
      this.impl = impl;
   }

   static CameraManagerImpl create(Context context, Handler handler) {
      return new CameraManagerImpl(context, new CameraManagerImpl.CallbackHolder(handler));
   }

   @Override
   public java.lang.String[] getCameraIdList() throws CameraException {
      try {
         return this.cameraManager.getCameraIdList();
      } catch (CameraAccessException e) {
         throw CameraException.wrap(e);
      }
   }

   @Override
   public void registerAvailabilityCallback(final Executor executor, final CameraManager.AvailabilityCallback callback) {
      // The executor is checked even when callback is null, so a null executor fails before
      // anything is registered.
      if (executor == null) {
         throw new IllegalArgumentException("executor was null");
      }
      CameraApi.CallbackWrapper wrapper = null;
      CameraManagerImpl.CallbackHolder holder = (CameraManagerImpl.CallbackHolder) this.impl;
      // With a null callback the wrapper stays null, and that null is what gets registered with
      // the system.
      if (callback != null) {
         // reuse the wrapper already registered for this callback
         synchronized (holder.callbacks) {
            wrapper = holder.callbacks.get(callback);
            // Registering the same callback again with a different executor keeps the first
            // wrapper, so the new executor is ignored.
            if (wrapper == null) {
               wrapper = new CameraApi.CallbackWrapper(executor, callback);
               holder.callbacks.put(callback, wrapper);
            }
         }
      }
      this.cameraManager.registerAvailabilityCallback(wrapper, holder.handler);
   }

   @Override
   public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
      CameraApi.CallbackWrapper wrapper;
      if (callback != null) {
         CameraManagerImpl.CallbackHolder holder = (CameraManagerImpl.CallbackHolder) this.impl;
         synchronized (holder.callbacks) {
            // Removing the entry means a later register builds a new wrapper instead of reusing
            // the disabled one.
            wrapper = holder.callbacks.remove(callback);
         }
      } else {
         wrapper = null;
      }
      // A callback that was never registered, or a null one, leaves wrapper null, and null is
      // passed on to the system.
      if (wrapper != null) {
         wrapper.disable();
      }
      this.cameraManager.unregisterAvailabilityCallback(wrapper);
   }

   @Override
   public CameraCharacteristics getCameraCharacteristics(java.lang.String cameraId) throws CameraException {
      try {
         return this.cameraManager.getCameraCharacteristics(cameraId);
      } catch (CameraAccessException e) {
         throw CameraException.wrap(e);
      }
   }

   @Override
   public void openCamera(java.lang.String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraException {
      Objects.requireNonNull(executor);
      Objects.requireNonNull(callback);
      // A new wrapper is made on each open and is not stored, so nothing in this class can disable
      // it later.
      CameraDeviceStates.Wrapper stateCallback = new CameraDeviceStates.Wrapper(executor, callback);
      CameraManagerImpl.CallbackHolder holder = (CameraManagerImpl.CallbackHolder) this.impl;

      try {
         this.cameraManager.openCamera(cameraId, stateCallback, holder.handler);
      } catch (CameraAccessException e) {
         throw CameraException.wrap(e);
      }
   }

   static final class CallbackHolder {
      /**
       * HashMap has no locking of its own, so register and unregister both synchronize on this map
       * before using it.
       */
      final Map<CameraManager.AvailabilityCallback, CameraApi.CallbackWrapper> callbacks = new HashMap<>();
      final Handler handler;

      CallbackHolder(Handler handler) {
         this.handler = handler;
      }
   }
}
