/*
 * Holds an insertion-ordered set of plugins, an insertion-ordered map of handlers and the charset
 * read from CharsetDefaults.DEFAULT at construction. The set keeps out duplicate plugins while
 * keeping the order they were added in.
 */
package app.exceptions;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import text.CharsetDefaults;

public final class PluginRegistryHolder {
    public final LinkedHashSet plugins;
    public final LinkedHashMap handlers;
    public final Charset charset;

    public PluginRegistryHolder() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.plugins = linkedHashSet;
        this.handlers = new LinkedHashMap();
        this.charset = CharsetDefaults.DEFAULT;
    }
}
