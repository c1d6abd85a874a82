package sdk4.wangpos.libemvbinder;

import android.os.RemoteException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WangPOS sdk4 EMV binder (sdk4.wangpos.libemvbinder / wangpos.sdk4.emv.adp, the terminal vendor's kernel service binding; not served by any registry).
 * EmvAppList: one application's kernel parameters, built field by field and handed to the kernel
 * as bytes (toByteArray: "name=value" lines).
 */
public class EmvAppList {
  private final EmvCore core;
  protected final Map<String, String> fields = new LinkedHashMap<>();

  public EmvAppList(EmvCore core) {
    this.core = core;
  }

  protected void put(String name, Object value) throws RemoteException {
    fields.put(name, value instanceof byte[] ? EmvCore.hex((byte[]) value) : String.valueOf(value));
  }

  public byte[] toByteArray() throws RemoteException {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> e : fields.entrySet()) {
      sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
    }
    return sb.toString().getBytes();
  }

  public void setAID(String value) throws RemoteException {
    put("AID", value);
  }

  public void setAppName(String value) throws RemoteException {
    put("AppName", value);
  }

  public void setCL_CVMLimit(long value) throws RemoteException {
    put("CL_CVMLimit", value);
  }

  public void setCL_FloorLimit(long value) throws RemoteException {
    put("CL_FloorLimit", value);
  }

  public void setCL_TransLimit(long value) throws RemoteException {
    put("CL_TransLimit", value);
  }

  public void setCL_bCVMLimitCheck(String value) throws RemoteException {
    put("CL_bCVMLimitCheck", value);
  }

  public void setCL_bFloorLimitCheck(String value) throws RemoteException {
    put("CL_bFloorLimitCheck", value);
  }

  public void setCL_bTransLimitCheck(String value) throws RemoteException {
    put("CL_bTransLimitCheck", value);
  }

  public void setDDOL(String value) throws RemoteException {
    put("DDOL", value);
  }

  public void setExTermCapab(String value) throws RemoteException {
    put("ExTermCapab", value);
  }

  public void setFloorLimit(long value) throws RemoteException {
    put("FloorLimit", value);
  }

  public void setFloorLimitCheck(int value) throws RemoteException {
    put("FloorLimitCheck", value);
  }

  public void setMaxTargetPer(int value) throws RemoteException {
    put("MaxTargetPer", value);
  }

  public void setMerchCateCode(String value) throws RemoteException {
    put("MerchCateCode", value);
  }

  public void setPPassRdCVMLmtFlg(String value) throws RemoteException {
    put("PPassRdCVMLmtFlg", value);
  }

  public void setPPassTACDefault(String value) throws RemoteException {
    put("PPassTACDefault", value);
  }

  public void setPPassTACDenial(String value) throws RemoteException {
    put("PPassTACDenial", value);
  }

  public void setPPassTACOnline(String value) throws RemoteException {
    put("PPassTACOnline", value);
  }

  public void setRiskManData(String value) throws RemoteException {
    put("RiskManData", value);
  }

  public void setSelFlag(String value) throws RemoteException {
    put("SelFlag", value);
  }

  public void setTACDefault(String value) throws RemoteException {
    put("TACDefault", value);
  }

  public void setTACDenial(String value) throws RemoteException {
    put("TACDenial", value);
  }

  public void setTACOnline(String value) throws RemoteException {
    put("TACOnline", value);
  }

  public void setTDOL(String value) throws RemoteException {
    put("TDOL", value);
  }

  public void setTargetPer(int value) throws RemoteException {
    put("TargetPer", value);
  }

  public void setTermCapab(int value) throws RemoteException {
    put("TermCapab", value);
  }

  public void setTerminalType(int value) throws RemoteException {
    put("TerminalType", value);
  }

  public void setThreshold(long value) throws RemoteException {
    put("Threshold", value);
  }

  public void setTransType(String value) throws RemoteException {
    put("TransType", value);
  }

  public void setUcCVMCap(byte[] value) throws RemoteException {
    put("UcCVMCap", value);
  }

  public void setUcCVMCapNoCVM(byte[] value) throws RemoteException {
    put("UcCVMCapNoCVM", value);
  }

  public void setUcKernelConfig(byte[] value) throws RemoteException {
    put("UcKernelConfig", value);
  }

  public void setUcMagStrCVMCapNoCVM(byte[] value) throws RemoteException {
    put("UcMagStrCVMCapNoCVM", value);
  }

  public void setUcMagStrCVMCapWithCVM(byte[] value) throws RemoteException {
    put("UcMagStrCVMCapWithCVM", value);
  }

  public void setVersion(String value) throws RemoteException {
    put("Version", value);
  }

  /** The Mastercard (PayPass) fields alone, as bytes. */
  public byte[] toMCByteArray() throws RemoteException {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> e : fields.entrySet()) {
      if (e.getKey().startsWith("PPass") || e.getKey().startsWith("Uc")) {
        sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
      }
    }
    return sb.toString().getBytes();
  }
}
