package wangpos.sdk4.emv.adp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * DPASAID: a card scheme kernel's record, field by field.
 */
public class DPASAID {
  public final Map<String, Object> fields = new LinkedHashMap<>();

  public void setAid(String value) {
    fields.put("Aid", value);
  }

  public void setTACDefault(String value) {
    fields.put("TACDefault", value);
  }

  public void setTACDenial(String value) {
    fields.put("TACDenial", value);
  }

  public void setTACOnline(String value) {
    fields.put("TACOnline", value);
  }

  public void setTransType(String value) {
    fields.put("TransType", value);
  }
}
