package o;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;

/**
 * The base of an EMV kernel plug-in (see EmvConfigurator): the payment host attaches its context
 * and loads the kernel's AIDs, terminal parameters and CA public keys through it.
 */
public abstract class EmvBase extends ContextWrapper {
  protected Context context;

  public EmvBase() {
    super(null);
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    context = base;
  }

  public abstract ResultCode loadContactAids(ArrayList<EmvParameters.AidEntry> aids);

  public abstract ResultCode loadContactlessAids(ArrayList<EmvParameters.AidEntry> aids);

  public abstract ResultCode loadTerminalSettings(ArrayList<TerminalParameters.TlvEntry> params);

  public abstract ResultCode loadContactlessTerminalParams(ArrayList<TerminalParameters.TlvEntry> params);

  public abstract ResultCode loadCapks(ArrayList<EmvParameters.AidEntry> capks);
}
