/*
 * Adapts a UsbCommChannel to the Bridge interface by mapping each channel result to a
 * BridgeStatus. A CommResult of OK becomes READY from init and OK from connect and send, and any
 * other result becomes FAIL.
 */
package app;

import android.content.Context;

import o.CommResult;
import o.ReceiveResult;
import o.UsbCommChannel;

/**
 * The payment bridge to a PAX terminal attached over USB, through a UsbCommChannel.
 */
public final class PaxBridge implements Bridge {
  private final UsbCommChannel channel = new UsbCommChannel();

  @Override
  public BridgeStatus init(Context context) {
    return channel.setup(context) == CommResult.OK ? BridgeStatus.READY : BridgeStatus.FAIL;
  }

  @Override
  public void flush() {
    channel.reset();
  }

  @Override
  public BridgeStatus connect() {
    return channel.connect() == CommResult.OK ? BridgeStatus.OK : BridgeStatus.FAIL;
  }

  @Override
  public boolean isConnected() {
    return channel.isConnected();
  }

  /**
   * Does nothing; the link is opened in connect.
   */
  @Override
  public void start() {
  }

  @Override
  public BridgeStatus send(byte[] data) {
    return channel.send(data) == CommResult.OK ? BridgeStatus.OK : BridgeStatus.FAIL;
  }

  @Override
  public ReadResult read() {
    ReceiveResult received = channel.receive();
    ReadResult result = new ReadResult();
    // A receive status other than OK or FAIL leaves result.status unset, and data is copied only
    // on OK.
    if (received.status == CommResult.OK) {
      result.status = BridgeStatus.OK;
      result.data = received.data;
    } else if (received.status == CommResult.FAIL) {
      result.status = BridgeStatus.FAIL;
    }
    return result;
  }

  @Override
  public void close() {
    channel.disconnect();
  }

  @Override
  public boolean requiresPairing() {
    // This bridge reports no pairing step.
    return false;
  }
}
