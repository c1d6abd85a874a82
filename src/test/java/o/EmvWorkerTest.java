package o;

import static org.junit.Assert.assertEquals;

import com.pax.dal.entity.EReaderType;
import com.pax.dal.impl.CardReaderHelperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PAX EMV worker reports a swiped card, refuses a chip card whose application the terminal does not take, and reads a tapped card. */
@RunWith(RobolectricTestRunner.class)
public class EmvWorkerTest {

  private final List<String> events = Collections.synchronizedList(new ArrayList<>());

  @Test
  public void swipedCardIsDetectedAndAnUnknownChipApplicationIsRefused() throws Exception {
    EmvWorker worker = newWorker();
    worker.appConfigs = visaOnly();
    Thread thread = start(worker);

    present(worker, thread, EReaderType.MAG, "57", "4580000000000000D28121010000000000000F");
    waitFor(1);
    present(worker, thread, EReaderType.ICC, "4F", "A0000000041010");
    waitFor(3);
    assertEquals(List.of("detected", "detected", "error -6"), new ArrayList<>(events));
    CardReaderHelperImpl.remove();
  }

  @Test
  public void tappedVisaCardIsRead() throws Exception {
    EmvWorker worker = newWorker();
    worker.aidConfigs = visaOnly();
    Thread thread = start(worker);

    present(worker, thread, EReaderType.PICC, "4F", "A0000000031010");
    waitFor(2);
    assertEquals(List.of("detected", "read"), new ArrayList<>(events));
    CardReaderHelperImpl.remove();
  }

  private static ArrayList<AidConfig.AidEntry> visaOnly() {
    AidConfig.AidEntry visa = new AidConfig.AidEntry();
    visa.aid = "A0000000031010";
    return new ArrayList<>(Collections.singletonList(visa));
  }

  private static Thread start(EmvWorker worker) {
    Thread thread = new Thread(worker);
    thread.setDaemon(true);
    thread.start();
    return thread;
  }

  private EmvWorker newWorker() {
    return new EmvWorker(RuntimeEnvironment.getApplication(), new EmvListener2() {
      @Override public void onCardDetected() { events.add("detected"); }
      @Override public void onCardRead() { events.add("read"); }
      @Override public void onTransactionStarted() { events.add("started"); }
      @Override public void onTransactionCompleted() { events.add("completed"); }
      @Override public void onError(int code) { events.add("error " + code); }
    });
  }

  private static void present(EmvWorker worker, Thread thread, EReaderType type, String tag, String value) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (thread.getState() != Thread.State.WAITING && System.currentTimeMillis() < end) {
      Thread.sleep(10);
    }
    CardReaderHelperImpl.insert(type, Collections.singletonMap(tag, value));
    synchronized (worker.lock) {
      worker.lock.notifyAll();
    }
  }

  private void waitFor(int n) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (events.size() < n && System.currentTimeMillis() < end) {
      Thread.sleep(10);
    }
  }
}
