package app;

import android.content.Context;

import java.io.ByteArrayOutputStream;

/**
 * The payment bridge on a terminal that runs the app itself (PAX, WIZ, LANDI, UROVO): the frames go
 * to and from the terminal's own payment side in this process, through {@link #terminal}.
 */
public final class IntegratedBridge implements Bridge {
  /** The in-process terminal side; prepare() empties both directions before a session. */
  public static final Terminal terminal = new Terminal();
  private final TerminalVendor vendor;
  private boolean connected;

  public IntegratedBridge(TerminalVendor vendor) {
    this.vendor = vendor;
  }

  public TerminalVendor getVendor() {
    return vendor;
  }

  @Override
  public BridgeStatus init(Context context) {
    return BridgeStatus.READY;
  }

  @Override
  public void flush() {
    terminal.prepare();
  }

  @Override
  public BridgeStatus connect() {
    connected = true;
    return BridgeStatus.OK;
  }

  @Override
  public boolean isConnected() {
    return connected;
  }

  @Override
  public void start() {
  }

  @Override
  public BridgeStatus send(byte[] data) {
    terminal.toTerminal(data);
    return BridgeStatus.OK;
  }

  @Override
  public ReadResult read() {
    ReadResult result = new ReadResult();
    byte[] data = terminal.fromTerminal();
    if (data.length > 0) {
      result.status = BridgeStatus.OK;
      result.data = data;
    }
    return result;
  }

  @Override
  public void close() {
    connected = false;
  }

  @Override
  public boolean requiresPairing() {
    return false;
  }

  /** The two byte queues between the bridge and the terminal's payment side. */
  public static final class Terminal {
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();
    private final ByteArrayOutputStream replies = new ByteArrayOutputStream();

    public synchronized void prepare() {
      requests.reset();
      replies.reset();
    }

    synchronized void toTerminal(byte[] data) {
      requests.write(data, 0, data.length);
    }

    synchronized byte[] fromTerminal() {
      byte[] out = replies.toByteArray();
      replies.reset();
      return out;
    }

    /** The frames that the client sent, taken by the terminal's payment side. */
    public synchronized byte[] takeRequests() {
      byte[] out = requests.toByteArray();
      requests.reset();
      return out;
    }

    /** The terminal's answer, handed back to the client. */
    public synchronized void reply(byte[] data) {
      replies.write(data, 0, data.length);
    }
  }
}
