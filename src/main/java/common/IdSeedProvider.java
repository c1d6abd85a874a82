package common;

/** Supplies the installation-specific seed that trace ids end with. */
interface IdSeedProvider {
    java.lang.String getSeed();
}
