package o;

public interface onFinish {
    void close();

    byte[] getBytes();

    void clear();

    java.lang.String getText();

    void append(long time, java.lang.String text);

}
