package o;

/** The next filter of the cloud client's request pipeline, as a filter hands a request on to it. */
public interface EMagDevException {
    ListenableFuture<EPhoneDevException> _access$001(EOCRException request);
}
