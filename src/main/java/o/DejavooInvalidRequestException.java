/*
 * Wraps a Context and answers package and caller-identity questions for it. It looks up
 * application and package info, labels and permissions, checks whether a uid owns a package, and
 * decides whether the calling app is an instant app. Most methods forward straight to the
 * PackageManager, so their exceptions and return codes are the platform's.
 */
package o;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

public final class DejavooInvalidRequestException {
    public final Context context;

    public DejavooInvalidRequestException(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo(java.lang.String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(java.lang.String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isPackageOfUid(int uid, java.lang.String packageName) {
        // From API 19, AppOpsManager.checkPackage is used; it throws SecurityException when the
        // uid does not own the package, and that is turned into false.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                // A missing AppOps service is not treated as a mismatch: the NullPointerException
                // escapes, because only SecurityException is caught.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException e) {
                return false;
            }
        } else {
            java.lang.String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            // Before API 19, the package is searched for in the uid's package list; a null name or
            // a null list yields false.
            if (packageName != null && packagesForUid != null) {
                for (java.lang.String candidate : packagesForUid) {
                    if (packageName.equals(candidate)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public final int checkCallingOrSelfPermission(java.lang.String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public final int checkPermission(java.lang.String permission, java.lang.String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    public final CharSequence getAppLabel(java.lang.String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final boolean isCallerInstantApp() {
        // A call from this same process is judged by InstantAppCheck on the own context.
        // Otherwise, from API 26, the package name of the calling uid is checked. An unknown uid
        // or an older API yields false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(this.context);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            java.lang.String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
