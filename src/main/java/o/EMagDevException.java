package o;

/** The next filter of the cloud client's request pipeline, as a filter hands a request on to it. */
public interface EMagDevException {
    readCipherPKtcu<EPhoneDevException> _access$001(EOCRException request);
}
