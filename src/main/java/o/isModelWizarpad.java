package o;

/** Told when a Play services API client connects (o.ClientApi.ClientBuilder); no member is called. */
public interface isModelWizarpad {
}
