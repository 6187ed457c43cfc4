package app.async;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that takes at most a fixed number of items and is emptied in one go.
 */
public class BoundedList<T> {

    private final int capacity;
    private final List<T> items;

    public BoundedList(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayList<T>(capacity);
    }

    /** Adds the item if there is room; returns whether it was added. */
    public boolean add(T item) {
        if (!hasRoom()) {
            return false;
        }
        return items.add(item);
    }

    public boolean hasRoom() {
        return items.size() < capacity;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    /** The items so far, leaving the list empty. */
    public List<T> takeAll() {
        List<T> taken = new ArrayList<T>(items);
        items.clear();
        return taken;
    }
}
