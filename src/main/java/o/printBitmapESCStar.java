/*
 * Extends generateCmdBitmapArrayESCStar, adding parameterless dispatchKeyEvent returning
 * isChineseChar.
 */
package o;

public interface printBitmapESCStar extends generateCmdBitmapArrayESCStar{
    isChineseChar dispatchKeyEvent();
}
