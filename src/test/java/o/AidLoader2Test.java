package o;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk4.wangpos.libemvbinder.EmvCore;

/** The EMV plug-in loads the terminal's applications into the kernel, routed by scheme, with the terminal parameters. */
@RunWith(RobolectricTestRunner.class)
public class AidLoader2Test {

  @Test
  public void applicationsReachTheKernelWithTheTerminalParameters() {
    EmvCore kernel = new EmvCore(RuntimeEnvironment.getApplication());
    ConfigBuilder config = ConfigBuilder.Holder.build();
    config.emvCore = kernel;
    config.appConfig = kernel;

    TerminalConfig.ParamSet params = new TerminalConfig.ParamSet();
    params.params.put("9F35", "22");
    ArrayList<TerminalConfig.ParamSet> sets = new ArrayList<>();
    sets.add(params);
    AidLoader2.setTerminalParams(sets);
    AidLoader2.setContactlessTerminalParams(sets);

    AidConfig.AidEntry contact = new AidConfig.AidEntry();
    contact.aid = "A0000000041010";
    contact.tags.put("9F1B", "5000");
    assertEquals(0, AidLoader2.addContactAid(contact));

    AidConfig.AidEntry visa = new AidConfig.AidEntry();
    visa.aid = "A0000000031010";
    ArrayList<AidConfig.AidEntry> contactless = new ArrayList<>();
    contactless.add(visa);
    assertEquals(ResultCode.OK, new AidLoader2().loadAids(contactless));

    Map<String, String> loaded = kernel.getContactAids().get(0);
    assertEquals("A0000000041010", loaded.get("AID"));
    assertEquals("22", loaded.get("TerminalType"));
    assertEquals("5000", loaded.get("FloorLimit"));
    assertEquals("A0000000031010", kernel.getContactlessAids().get(0).get("AID"));
  }

  @Test
  public void aMastercardWithoutAFloorLimitDoesNotStopTheOtherApplications() {
    EmvCore kernel = new EmvCore(RuntimeEnvironment.getApplication());
    ConfigBuilder.Holder.build().emvCore = kernel;
    ConfigBuilder.Holder.build().appConfig = kernel;

    AidConfig.AidEntry mastercard = new AidConfig.AidEntry();
    mastercard.aid = "A0000000041010";
    mastercard.tags.put("9F1B", "");
    AidConfig.AidEntry visa = new AidConfig.AidEntry();
    visa.aid = "A0000000031010";
    ArrayList<AidConfig.AidEntry> contactless = new ArrayList<>();
    contactless.add(mastercard);
    contactless.add(visa);

    assertEquals(ResultCode.OK, new AidLoader2().loadAids(contactless));
    assertEquals(3, kernel.getContactlessAids().size());
  }
}
