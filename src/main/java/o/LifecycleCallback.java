package o;

import android.content.Intent;
import android.os.Bundle;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * A callback kept by a lifecycle fragment (o.SupportLifecycleFragment; Play services' LifecycleCallback copy): told of
 * the fragment's create (with its own saved state), start, resume, activity result, save, stop,
 * destroy and dump. Each does nothing unless a callback overrides it.
 */
public abstract class LifecycleCallback {
    /** onCreate, with the callback's saved state. */
    public void write(Bundle savedState) {
    }

    /** onStart. */
    public void IconCompatParcelizer() {
    }

    /** onResume. */
    public void RemoteActionCompatParcelizer() {
    }

    /** onActivityResult. */
    public void read(int requestCode, int resultCode, Intent data) {
    }

    /** onSaveInstanceState: the callback's own state goes into the bundle. */
    public void _access$001_2(Bundle outState) {
    }

    /** onStop. */
    public void write() {
    }

    /** onDestroy. */
    public void read() {
    }

    /** dump. */
    public void read(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
