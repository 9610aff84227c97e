/*
 * Storage contract: clear everything, add entries from a map, read all entries.
 */
package cache2;

import java.util.Map;

public interface MapStore {
	public void clear();

	public void putAll(Map map);

	public Map getAll();
}
