/*
 * Holds one immutable string key supplied at construction.
 */
package app.launch;

public final class KeyedValue {

    public final String key;

    public KeyedValue(String str, int store) {
        this.key = str;
        String.valueOf(store);
    }
}
