package o;

/**
 * The state of the EMV plug-in's card.
 */
public enum CardStatus {
  NONE
}
