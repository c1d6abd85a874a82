package o;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk4.wangpos.libemvbinder.EmvCore;
import wangpos.sdk4.emv.adp.AmexCAPK;

/** A CA public key reaches the kernel's key list; an Amex key also reaches the Amex kernel; the stored keys are read past a corrupt one. */
@RunWith(RobolectricTestRunner.class)
public class CapkInstallerTest {

  @Test
  public void keysGoToTheKernelAndAmexKeysToTheirScheme() {
    EmvCore kernel = new EmvCore(RuntimeEnvironment.getApplication());
    ConfigBuilder config = ConfigBuilder.Holder.build();
    config.context = RuntimeEnvironment.getApplication();
    config.emvCore = kernel;

    CapkInstaller installer = new CapkInstaller();
    assertEquals(0, installer.install("a000000025", "C8", "BF0CF4", "03", "33BD7A", "251231"));
    assertEquals(0, installer.install("A000000004", "05", "B8048A", "03", "EBFA0D", "261231"));

    assertEquals(2, kernel.getCapks().size());
    Map<?, ?> visa = (Map<?, ?>) kernel.getCapks().get(1);
    assertEquals("A000000004", visa.get("RID"));
    assertEquals("05", visa.get("KeyID"));
    assertEquals(1, kernel.getSchemeAids().size());
    assertEquals("a000000025", ((AmexCAPK) kernel.getSchemeAids().get(0)).fields.get("Rid"));
  }

  @Test
  public void aCorruptStoredKeyIsSkippedAndTheKeysAfterItAreRead() throws Exception {
    EmvDatabase.appContext = RuntimeEnvironment.getApplication();
    EmvDatabase store = new EmvDatabase();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(new EmvConfig.ConfigEntry());
    for (byte[] blob : new byte[][] {bytes.toByteArray(), {1, 2, 3}, bytes.toByteArray()}) {
      ContentValues row = new ContentValues();
      row.put("ObjectBlob", blob);
      store.getWritableDatabase().insert("CAPKs", null, row);
    }

    assertEquals(2, store.getCapks().size());
  }
}
