/*
 * A name and image link pair that kotlinx.serialization can encode and decode.
 */
package midaTro

import kotlinx.serialization.Serializable

@Serializable
data class MidaTroContent(
    val name: String,
    val imageLink: String
)
