package app;

/**
 * What the ambient light turns on and off: the camera's torch.
 */
public interface LightTarget {
    void setTorch(boolean on);
}
