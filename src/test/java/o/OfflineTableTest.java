package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The typed offline table: a saved model gets an id, is listed by a query, updated, and gone once deleted. */
public class OfflineTableTest {
    static final class Item {
        String id;
        String name;
        int count;

        Item(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    @Test
    public void savedModelsAreListedUpdatedAndDeleted() throws Exception {
        DeviceAccess<Item> table = new DeviceAccess<>("items", new OfflineTableClient(new Gson()), Item.class);
        Item saved = table.readItem(new Item("milk", 2)).get(5, TimeUnit.SECONDS);
        assertNotNull(saved.id);
        table.readItem(new Item("bread", 1)).get(5, TimeUnit.SECONDS);

        ECommException<Item> milk = table.readList(new Sle4442DevException("name", "milk")).get(5, TimeUnit.SECONDS);
        assertEquals(1, milk.size());
        assertEquals(saved.id, milk.get(0).id);

        saved.count = 5;
        table.writeItem(saved).get(5, TimeUnit.SECONDS);
        assertEquals(5, table.readList(new Sle4442DevException("name", "milk")).get(5, TimeUnit.SECONDS).get(0).count);

        table.writeString(saved.id).get(5, TimeUnit.SECONDS);
        assertEquals(1, table.readList(new Sle4442DevException()).get(5, TimeUnit.SECONDS).size());
    }
}
