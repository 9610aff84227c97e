/*
 * Interface with no members; implementers need provide nothing.
 */
package app.launch;

public interface Screen {
}
