package com.usdk.apiservice.aidl.emv;

/**
 * Stand-in for the USDK terminal SDK's EMV CA public key record (the SDK cannot be had): the
 * fields a CA public key list read from JSON holds.
 */
public class CAPublicKey {
    public byte[] rid;
    public byte index;
    public byte[] modulus;
    public byte[] exponent;
    public byte[] hash;
    public byte[] expiry;
}
