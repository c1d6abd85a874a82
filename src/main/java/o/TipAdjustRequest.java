package o;

public interface TipAdjustRequest extends getCustomSN.Listener {
}
