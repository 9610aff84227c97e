/*
 * Trie-backed map whose Object-typed lookups answer as absent for keys that are not LocalKey and
 * values that are not StoredValue, so only typed arguments reach TrieMap. The shared empty
 * instance wraps TrieNode.EMPTY with size 0.
 */
package app.collections;

import app.runtime.LocalKey;
import app.runtime.LocalMap;
import app.runtime.StoredValue;
import app.trie.TrieMap;
import app.trie.TrieNode;

public final class ImmutableLongMap extends TrieMap implements LocalMap {
    public static final ImmutableLongMap empty = new ImmutableLongMap(
            TrieNode.EMPTY,
            0
    );

    @Override
    public final Object get(Object roi) {
        if (!(roi instanceof LocalKey)) {
            return null;
        }
        // A null key also fails instanceof, so get(null) returns null without touching the trie.
        return (StoredValue) super.get((LocalKey) roi);
    }

    @Override
    public final Object getOrDefault(Object key, Object vue) {
        if (!(key instanceof LocalKey)) {
            return vue;
        }
        // A non-null default that is not a StoredValue throws ClassCastException here, even when
        // the key is present.
        return (StoredValue) LocalMap.super.getOrDefault((LocalKey) key, (StoredValue) vue);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof StoredValue)) {
            return false;
        }
        return super.containsValue((StoredValue) obj);
    }

    public ImmutableLongMap(TrieNode node, int size) {
        super(node, size);
    }
}
