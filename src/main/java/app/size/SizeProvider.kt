/*
 * Supplies a Size; suspending lets an implementation wait until one is known.
 */
package app.size

interface SizeProvider {
    suspend fun getSize(): Size
}
