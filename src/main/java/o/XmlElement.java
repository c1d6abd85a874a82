package o;

/** The measurement settings that o.AppComponents hands out (not dejapay's XmlElement); no member is called. */
public class XmlElement {
}
