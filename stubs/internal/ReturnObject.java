package internal;

/**
 * Stand-in for the native SPI library's result base (il.co.elvevia.spi return objects). Not the
 * vendor's class: the holders the app names extend it and hold no fields of their own.
 */
public class ReturnObject {
}
