package com.urovo.i9000s.api.emv;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Stand-in for the Urovo i9000s EMV SDK (com.urovo.i9000s.api.emv, the terminal vendor's kernel binding; not served by any registry).
 * PayPassApi: the contactless kernels (PayPass, payWave, Amex). It keeps the AIDs (tables with at
 * least "ApplicationIdentifier" or "aid"), the terminal parameters and the CAPKs it is given;
 * abortPayPass ends a tap in progress.
 */
public class PayPassApi {
  private final int readerType;
  private final List<Hashtable<String, String>> aids = new ArrayList<>();
  private final List<Hashtable<String, String>> capks = new ArrayList<>();
  private TermParaData termPara;
  private boolean aborted;
  private int logLevel;

  public PayPassApi(int readerType) {
    this.readerType = readerType;
  }

  public void LogOutEnable(int level) {
    logLevel = level;
  }

  /** Adds the AID table; false when it is empty. */
  public synchronized boolean updateAID(Hashtable<String, String> parameters) {
    if (parameters == null || parameters.isEmpty()) {
      return false;
    }
    aids.add(new Hashtable<>(parameters));
    return true;
  }

  public synchronized List<Hashtable<String, String>> getAids() {
    return new ArrayList<>(aids);
  }

  public synchronized void setTermPara(TermParaData data) {
    termPara = data;
  }

  public synchronized TermParaData getTermPara() {
    return termPara;
  }

  public synchronized void updateCAPK(Hashtable<String, String> capk) {
    capks.add(new Hashtable<>(capk));
  }

  public synchronized List<Hashtable<String, String>> getCapks() {
    return new ArrayList<>(capks);
  }

  public synchronized void abortPayPass() {
    aborted = true;
  }

  public synchronized boolean isAborted() {
    return aborted;
  }
}
