/*
 * Enum of two token kinds, also held in a private array.
 */
package app;

public enum TokenKind {
  Not,
  Parenthesis;
  
  private static final TokenKind[] allValues;
  
  static
  {
    TokenKind[] arrayOfValues = new TokenKind[2];
    arrayOfValues[0] = Not;
    arrayOfValues[1] = Parenthesis;
    allValues = arrayOfValues;
  }
}
