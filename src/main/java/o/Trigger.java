/*
 * Callback interface with one run method taking no arguments and returning nothing.
 */
package o;

public interface Trigger {
    void run();  //  指定された処理を実行する
}
