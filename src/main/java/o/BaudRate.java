package o;

/** Where LedController's lamp commands go: the serial line of the traffic light. */
public interface BaudRate {
    void send(byte[] data);
}
