package app;

/**
 * Told of the light sensor's readings by AmbientLightListener's owner.
 */
public interface LightListener {
}
