package o;

/** The base that printBitmapESCStar extends; it adds nothing. */
public interface generateCmdBitmapArrayESCStar {
}
