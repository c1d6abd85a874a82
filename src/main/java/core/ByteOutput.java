package core;

/** Receives encoded bytes; flag tells whether they are sent at once. */
public interface ByteOutput {
    void write(byte[] data, boolean flag);
}
