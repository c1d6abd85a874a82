package o;

public interface ResultHandler {
    void handle(ProcessResult iPayNotifyRef);
}
