package com.urovo.i9000s.api.emv;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Urovo i9000s EMV SDK (com.urovo.i9000s.api.emv, the terminal vendor's kernel binding; not served by any registry).
 * EmvApi: the contact EMV kernel. It keeps the AIDs (each a table with at least "aid"), the
 * terminal settings TLV and the CAPKs it is given. A card is inserted with insertCard(cardAids): the
 * candidate list is the card's applications whose AID starts with a loaded AID; selectApplication
 * picks one of them. cancelCheckCard ends the card wait.
 */
public class EmvApi {
  private final EmvListener listener;
  private final List<Hashtable<String, String>> aids = new ArrayList<>();
  private final List<CAPK> capks = new ArrayList<>();
  private String terminalSetting;
  private final List<String> candidates = new ArrayList<>();
  private String selected;
  private boolean checkingCard;
  private int logLevel;

  public EmvApi(EmvListener listener) {
    this.listener = listener;
  }

  public void LogOutEnable(int level) {
    logLevel = level;
  }

  /** Adds or replaces the AID; false when the table names none. */
  public synchronized boolean updateAID(Hashtable<String, String> parameters) {
    String aid = parameters.get("aid");
    if (aid == null || aid.isEmpty()) {
      return false;
    }
    for (int i = 0; i < aids.size(); i++) {
      if (aid.equalsIgnoreCase(aids.get(i).get("aid"))) {
        aids.set(i, new Hashtable<>(parameters));
        return true;
      }
    }
    aids.add(new Hashtable<>(parameters));
    return true;
  }

  public synchronized List<Hashtable<String, String>> getAids() {
    return new ArrayList<>(aids);
  }

  public synchronized void updateTerminalSetting(String tlv) {
    terminalSetting = tlv;
  }

  public synchronized String getTerminalSetting() {
    return terminalSetting;
  }

  /** Adds or replaces the key of the same RID and index. */
  public synchronized void updateCAPK(CAPK capk) {
    for (int i = 0; i < capks.size(); i++) {
      CAPK c = capks.get(i);
      if (c.rid != null && c.rid.equalsIgnoreCase(capk.rid) && c.index != null && c.index.equalsIgnoreCase(capk.index)) {
        capks.set(i, capk);
        return;
      }
    }
    capks.add(capk);
  }

  public synchronized List<CAPK> getCapks() {
    return new ArrayList<>(capks);
  }

  /** The card's applications that the terminal supports, in the card's order. */
  public synchronized List<String> insertCard(String... cardAids) {
    candidates.clear();
    selected = null;
    checkingCard = true;
    for (String cardAid : cardAids) {
      for (Map<String, String> aid : aids) {
        if (cardAid.toUpperCase().startsWith(aid.get("aid").toUpperCase())) {
          candidates.add(cardAid);
          break;
        }
      }
    }
    return new ArrayList<>(candidates);
  }

  public synchronized void selectApplication(int index) {
    selected = index >= 0 && index < candidates.size() ? candidates.get(index) : null;
  }

  public synchronized String getSelectedApplication() {
    return selected;
  }

  public synchronized void cancelCheckCard() {
    checkingCard = false;
    candidates.clear();
  }

  public synchronized boolean isCheckingCard() {
    return checkingCard;
  }
}
