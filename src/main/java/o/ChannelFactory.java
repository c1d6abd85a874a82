package o;

/** Makes the channel of a back end for one encoding. */
public interface ChannelFactory {
    <T> Channel<T> getChannel(java.lang.String backendName, Encoding encoding, PayloadTransformer<T, byte[]> transformer);
}
