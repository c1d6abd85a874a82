package o;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.BridgeThread;
import app.CommType;

/**
 * Runs the payment bridge ("ModuBridge") that SpiPaymentsService starts: a BridgeThread for the
 * comm type in the "CommType" extra, listening on 127.0.0.1:2015. One bridge runs at a time.
 */
public class BridgeService extends Service {
  private static Thread bridge;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    final CommType type = intent == null ? null : (CommType) intent.getSerializableExtra("CommType");
    if (type == null) {
      Log.e("ModuBridge", "no comm type");
      return START_NOT_STICKY;
    }
    synchronized (BridgeService.class) {
      if (bridge == null || !bridge.isAlive()) {
        // The bridge sets up its sockets and terminal link in its constructor, so it is built off
        // the main thread too.
        bridge = new Thread(() -> new BridgeThread(type, getApplicationContext()).run(), "ModuBridge");
        bridge.start();
      }
    }
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
