/*
 * Read-only Map.Entry holding a fixed, non-null key and value pair.
 */
package collection

private class ImmutableEntry<K : Any, V : Any>(
    override val key: K,
    override val value: V,
) : Map.Entry<K, V>
