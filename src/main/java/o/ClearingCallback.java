package o;

public interface ClearingCallback {
	public void onCommand(int status, int command, java.lang.String extra);
}
