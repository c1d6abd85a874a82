package o;

public interface KeySortReader {

    int read(EPedKeySort keySort);

}
