package o;

/** The measurement scheduler that o.AppComponents hands out as its storage (not the location API's LocationResult); no member is called. */
public class LocationResult {
}
