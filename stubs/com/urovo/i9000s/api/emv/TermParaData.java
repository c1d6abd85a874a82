package com.urovo.i9000s.api.emv;

/**
 * Stand-in for the Urovo i9000s EMV SDK (com.urovo.i9000s.api.emv, the terminal vendor's kernel binding; not served by any registry).
 * TermParaData: the contactless kernel's terminal parameters (hex values of 9F1A, 9F33, 9F40, 9F35).
 */
public class TermParaData {
  private String termCode9F1A;
  private String termCap9F33;
  private String termAddCap9F40;
  private String termType9F35;

  public void setTermCode_9F1A(String value) {
    termCode9F1A = value;
  }

  public String getTermCode_9F1A() {
    return termCode9F1A;
  }

  public void setTermCap_9F33(String value) {
    termCap9F33 = value;
  }

  public String getTermCap_9F33() {
    return termCap9F33;
  }

  public void setTermAddCap_9F40(String value) {
    termAddCap9F40 = value;
  }

  public String getTermAddCap_9F40() {
    return termAddCap9F40;
  }

  public void setTermTpye_9F35(String value) {
    termType9F35 = value;
  }

  public String getTermTpye_9F35() {
    return termType9F35;
  }
}
