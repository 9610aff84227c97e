/*
 * Empty abstract base whose only role is to make subclasses Mapping implementations.
 */
package app.collections;

import app.runtime.Mapping;

public abstract class AbstractMapping implements Mapping {}
