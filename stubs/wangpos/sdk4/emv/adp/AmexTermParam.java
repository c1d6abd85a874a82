package wangpos.sdk4.emv.adp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * AmexTermParam: a card scheme kernel's record, field by field.
 */
public class AmexTermParam {
  public final Map<String, Object> fields = new LinkedHashMap<>();

  public void setCountryCode(String value) {
    fields.put("CountryCode", value);
  }

  public void setCvmReqLimitDefault(long value) {
    fields.put("CvmReqLimitDefault", value);
  }

  public void setExTermCapab(String value) {
    fields.put("ExTermCapab", value);
  }

  public void setFloorLimitDefault(long value) {
    fields.put("FloorLimitDefault", value);
  }

  public void setKernelId(byte value) {
    fields.put("KernelId", value);
  }

  public void setTermCapab(int value) {
    fields.put("TermCapab", value);
  }

  public void setTerminalType(byte value) {
    fields.put("TerminalType", value);
  }

  public void setTransLimitDefault(long value) {
    fields.put("TransLimitDefault", value);
  }
}
