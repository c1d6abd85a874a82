package com.urovo.i9000s.api.emv;

/**
 * Stand-in for the Urovo i9000s EMV SDK (com.urovo.i9000s.api.emv, the terminal vendor's kernel binding; not served by any registry).
 * CAPK: a certification authority public key for the contact kernel (hex fields).
 */
public class CAPK {
  public String rid;
  public String index;
  public String modulus;
  public String exponent;
  public String checksum;
}
