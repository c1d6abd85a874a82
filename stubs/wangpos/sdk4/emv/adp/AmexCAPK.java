package wangpos.sdk4.emv.adp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * AmexCAPK: a Amex kernel's CA public key record, field by field.
 */
public class AmexCAPK {
  public final Map<String, Object> fields = new LinkedHashMap<>();

  public void setCheckSum(String value) {
    fields.put("CheckSum", value);
  }

  public void setExponent(String value) {
    fields.put("Exponent", value);
  }

  public void setKeyID(String value) {
    fields.put("KeyID", value);
  }

  public void setModul(String value) {
    fields.put("Modul", value);
  }

  public void setModulusLen(int value) {
    fields.put("ModulusLen", value);
  }

  public void setRid(String value) {
    fields.put("Rid", value);
  }
}
