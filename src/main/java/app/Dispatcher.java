package app;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands its current item on to its queue (EnqueueTask).
 */
public class Dispatcher {
    public Current current = new Current();
    public Queue queue = new Queue();

    public static class Item {
    }

    public static class Current {
        public Item item;
    }

    public static class Queue {
        public final List<Item> items = new ArrayList<>();
    }
}
