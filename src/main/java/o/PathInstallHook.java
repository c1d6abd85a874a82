package o;

/** Told of each file that o.ClassLoaderInstaller has added to a class loader's path list. */
final class PathInstallHook extends ZipInstallHook {
}
