package wangpos.sdk4.emv.adp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * DPASTermParam: a card scheme kernel's record, field by field.
 */
public class DPASTermParam {
  public final Map<String, Object> fields = new LinkedHashMap<>();

  public void setCountryCode(String value) {
    fields.put("CountryCode", value);
  }

  public void setCurrencyCode(String value) {
    fields.put("CurrencyCode", value);
  }

  public void setCvmReqLimit(long value) {
    fields.put("CvmReqLimit", value);
  }

  public void setFloorLimit(long value) {
    fields.put("FloorLimit", value);
  }

  public void setKernelId(byte value) {
    fields.put("KernelId", value);
  }

  public void setTerminalCapa(String value) {
    fields.put("TerminalCapa", value);
  }

  public void setTerminalType(byte value) {
    fields.put("TerminalType", value);
  }

  public void setTimeOutValue(byte value) {
    fields.put("TimeOutValue", value);
  }

  public void setTransLimit(long value) {
    fields.put("TransLimit", value);
  }
}
