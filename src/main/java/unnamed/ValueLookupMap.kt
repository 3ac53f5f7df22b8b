/*
 * Declares a Map that also exposes a backing map and a per-key valueFor lookup.
 */
package unnamed

public interface ValueLookupMap<K, V> : Map<K, V> {

    public abstract val map: Map<K, V>

    public abstract fun valueFor(key: K): V
}
