/*
 * Single-method contract that turns a Gson JsonReader's content into an int.
 */
package o;

public interface KeySortReader {

    int read(com.google.gson.stream.JsonReader keySort);

}
