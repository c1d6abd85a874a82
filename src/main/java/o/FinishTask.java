/*
 * Removes the fragment once it has exited.
 */
package o;

import android.app.Activity;

/** Takes o.SignatureRequestFragment off its screen once it exited. */
final class FinishTask implements Runnable {
    private final SignatureRequestFragment fragment;

    FinishTask(SignatureRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // Skips the removal if the fragment is detached or its activity is already going away.
        if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
        }
        // Commits even after the state was saved, so the removal can be lost on restore.
        FragmentHost.of(activity).beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
