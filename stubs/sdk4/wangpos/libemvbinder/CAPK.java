package sdk4.wangpos.libemvbinder;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * CAPK: a CA public key record; toByteArray gives it as the kernel's addCAPK reads it (one
 * NAME=value a line).
 */
public class CAPK {
  private final Map<String, String> fields = new LinkedHashMap<>();

  public CAPK(Context context) {
  }

  public void setRID(String value) {
    fields.put("RID", value);
  }

  public void setKeyID(String value) {
    fields.put("KeyID", value);
  }

  public void setHashInd(String value) {
    fields.put("HashInd", value);
  }

  public void setArithInd(String value) {
    fields.put("ArithInd", value);
  }

  public void setModul(String value) {
    fields.put("Modul", value);
  }

  public void setExponent(String value) {
    fields.put("Exponent", value);
  }

  public void setExpDate(String value) {
    fields.put("ExpDate", value);
  }

  public void setCheckSum(String value) {
    fields.put("CheckSum", value);
  }

  public byte[] toByteArray() {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> e : fields.entrySet()) {
      sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
    }
    return sb.toString().getBytes();
  }
}
