package core;

import java.util.ArrayList;
import java.util.List;

/** A message to the payment terminal link: a list of TLV items (AccountResultCallback sends tag 6 to leave the POI). */
public class PoiDetectedMessage {
    public final List<Tlv> tlvs = new ArrayList<>();

    public static class Tlv {
        public int tag;
        public byte[] value;
    }
}
