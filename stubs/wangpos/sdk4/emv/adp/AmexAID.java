package wangpos.sdk4.emv.adp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * AmexAID: a card scheme kernel's record, field by field.
 */
public class AmexAID {
  public final Map<String, Object> fields = new LinkedHashMap<>();

  public void setAid(String value) {
    fields.put("Aid", value);
  }

  public void setAppVersionNum(String value) {
    fields.put("AppVersionNum", value);
  }

  public void setCvmReqLimit(long value) {
    fields.put("CvmReqLimit", value);
  }

  public void setFloorLimit(long value) {
    fields.put("FloorLimit", value);
  }

  public void setMerCateCode(String value) {
    fields.put("MerCateCode", value);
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

  public void setTransLimit(long value) {
    fields.put("TransLimit", value);
  }
}
