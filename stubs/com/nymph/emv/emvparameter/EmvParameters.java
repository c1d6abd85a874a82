package com.nymph.emv.emvparameter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Nymph terminal SDK's EMV parameter record (com.nymph.emv.emvparameter, the terminal vendor's SDK; not served by any registry).
 * EmvParameters: one kernel configuration record, its values by tag, as the app stores them in JSON.
 */
public class EmvParameters {
  public Map<String, String> tags = new HashMap<>();
}
