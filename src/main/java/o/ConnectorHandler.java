package o;

import android.os.Handler;

/** The handler that o.DeviceConnector tells of its connection's events (message 13: the device is not supported). */
public class ConnectorHandler extends Handler {
}
