/*
 * Turns a Payload into bytes, signalling failure with SerializationException.
 */
package app;

public interface PayloadSerializer {
    byte[] serialize(Payload payload) throws SerializationException;
}
