package o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline push's handler (o.CardActionHandler): an operation that fails without a conflict fails the push. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePushHandlerTest {

    @Test(expected = CardException.class)
    public void aFailureThatIsNoConflictReachesThePush() throws Exception {
        new CardActionHandler().executeTableOperation(new CardSle4428(new CardResult()), new TableOperation() {
            @Override
            public CardResult execute(CardSle4428 processor) {
                throw new IllegalStateException("table items is not on the server");
            }

            @Override
            public String getAtr() {
                return "items";
            }

            @Override
            public CardResult getConfig() {
                return new CardResult();
            }
        });
    }
}
