/*
 * Checks the selection that each DynamiteModule version policy returns for given local and remote
 * versions. versions() builds an IVersions that returns fixed numbers, and select() runs a policy
 * with it and reads the selection field.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The module version policies choose local (-1), remote (1) or none (0) by the versions they are told. */
@RunWith(RobolectricTestRunner.class)
public class DynamitePolicyTest {

    /**
     * zza answers the local version and zzb the remote, whatever module id or staging flag is
     * asked about.
     */
    private static DynamiteModule.VersionPolicy.IVersions versions(int local, int remote) {
        return new DynamiteModule.VersionPolicy.IVersions() {
            @Override
            public int zza(Context context, String moduleId) {
                return local;
            }

            @Override
            public int zzb(Context context, String moduleId, boolean forceStaging) {
                return remote;
            }
        };
    }

    private static int select(DynamiteModule.VersionPolicy policy, int local, int remote) throws Exception {
        return policy.selectModule(RuntimeEnvironment.getApplication(), "module", versions(local, remote)).selection;
    }

    @Test
    public void highestVersionWinsAndLocalWinsTies() throws Exception {
        // Remote 5 beats local 3, so remote (1) is chosen. Equal versions 3 and 3 go to local
        // (-1), and both 0 selects none (0).
        assertEquals(1, select(new HighestOrLocalVersionPolicy(), 3, 5));
        assertEquals(-1, select(new HighestOrLocalVersionPolicy(), 3, 3));
        assertEquals(0, select(new HighestOrLocalVersionPolicy(), 0, 0));
        // DynamiteModuleSelector also picks local when local 4 is above remote 2.
        assertEquals(-1, select(new DynamiteModuleSelector(), 4, 2));
    }

    @Test
    public void preferLocalFallsBackToRemote() throws Exception {
        // A local version above 0 is taken even when remote is higher. Only local 0 falls back to
        // remote 9, and 0 with 0 selects none.
        assertEquals(-1, select(new DejavooGetCardResponse(), 2, 9));
        assertEquals(1, select(new DejavooGetCardResponse(), 0, 9));
        assertEquals(0, select(new DejavooGetCardResponse(), 0, 0));
    }
}
