package util.base;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A queue of values keyed by a tag, in the order they were offered; a tag is held once.
 */
public class OrderSet<K, V> {

	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>();

	/**
	 * Adds the value under its key unless the key is already held; returns the value already held
	 * (the new one is then not added), or null when it was added.
	 */
	public V offer(K key, V value) {
		V old = map.get(key);
		if (old != null) {
			return old;
		}
		map.put(key, value);
		return null;
	}

	/** The first value, or null when empty. */
	public V get() {
		Iterator<V> iterator = map.values().iterator();
		return iterator.hasNext() ? iterator.next() : null;
	}

	public V get(K key) {
		return map.get(key);
	}

	public void remove(V value) {
		Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getValue() == value) {
				iterator.remove();
				return;
			}
		}
	}

	public int size() {
		return map.size();
	}
}
