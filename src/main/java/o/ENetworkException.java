package o;

/**
 * A filter of the cloud client's request pipeline (o.onDetachedFromWindow): it handles a request,
 * handing it on to the next filter, and returns the future response.
 */
public interface ENetworkException {
    ListenableFuture<EPhoneDevException> _access$001(EOCRException request, EMagDevException next);
}
