package app.mapping;

import destination.Destination;

import source.Source;

/**
 * Maps a source object to a destination object.
 */
public interface Converter {

    /**
     * Converts the source object to a destination object.
     */
    Destination convert(Source source);
}
