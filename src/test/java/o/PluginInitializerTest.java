/*
 * Starts PluginInitializer on the application and polls until it binds an EmvCore into the config.
 * It then gives the plug-in application entries and a CA key and reads them back from that kernel.
 * An empty application list is refused with FAIL. A list of one entry is accepted, and that entry
 * becomes the kernel's first contact AID. The key's tag map becomes a kernel record with its RID,
 * KeyID, modulus and expiry date.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk4.wangpos.libemvbinder.EmvCore;

/** The EMV plug-in, once started, loads the host's applications and CA keys into the terminal's kernel. */
@RunWith(RobolectricTestRunner.class)
public class PluginInitializerTest {

  @Test
  public void startedPluginLoadsApplicationsAndKeys() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ConfigBuilder config = ConfigBuilder.Holder.build();
    // Cleared first, so the poll below waits for the binding made by this init and not for one
    // left from an earlier run.
    config.emvCore = null;
    PluginInitializer plugin = new PluginInitializer();
    plugin.init(app);
    // The kernel is bound off the test thread, so the test polls for up to five seconds.
    long end = System.currentTimeMillis() + 5000;
    while (config.emvCore == null && System.currentTimeMillis() < end) {
      Thread.sleep(10);
    }
    EmvCore kernel = config.emvCore;
    assertNotNull("the kernel is bound", kernel);

    AidConfig.AidEntry visa = new AidConfig.AidEntry();
    visa.aid = "A0000000031010";
    ArrayList<AidConfig.AidEntry> aids = new ArrayList<>();
    assertEquals(ResultCode.FAIL, plugin.addAids(aids));
    aids.add(visa);
    assertEquals(ResultCode.OK, plugin.addAids(aids));
    assertEquals("A0000000031010", kernel.getContactAids().get(0).get("AID"));

    AidConfig.AidEntry key = new AidConfig.AidEntry();
    key.aid = "A000000003";
    key.tags.put("9F22", "92");
    key.tags.put("92", "996AF56F");
    key.tags.put("9F32", "03");
    key.tags.put("DFB1", "5E9F");
    key.tags.put("DFB2", "20291231");
    ArrayList<AidConfig.AidEntry> keys = new ArrayList<>();
    keys.add(key);
    assertEquals(ResultCode.OK, plugin.installCapks(keys));
    Map<?, ?> capk = (Map<?, ?>) kernel.getCapks().get(0);
    assertEquals("A000000003", capk.get("RID"));
    assertEquals("92", capk.get("KeyID"));
    assertEquals("996AF56F", capk.get("Modul"));
    // Only the last six digits of the eight-digit DFB2 value are kept: 20291231 becomes 291231.
    assertEquals("291231", capk.get("ExpDate"));
  }
}
