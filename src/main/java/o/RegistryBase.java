package o;

/**
 * The base of the owner interfaces that hand out registries (BackPressedProvider adds the back-press one).
 */
public interface RegistryBase {
}
