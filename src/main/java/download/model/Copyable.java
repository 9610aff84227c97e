package download.model;

import java.util.List;

/**
 * Defines a type that can be copied, accepting a list of stream keys.
 */
public interface Copyable {

    /**
     * Returns a copy built from the given stream keys.
     */
    Object copy(List streamKeys);
}
