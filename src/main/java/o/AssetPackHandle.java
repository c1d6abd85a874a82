package o;

/** The asset pack that an ExtractionListener is working on. */
public class AssetPackHandle {
}
