package device;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * IDCard: an identity card that the ID card reader read.
 */
public class IDCard {
}
