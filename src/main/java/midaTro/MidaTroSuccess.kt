/*
 * A serializable ViewState that holds a name and image URI, and whose toString prints it as
 * Success(...).
 */
package midaTro

import kotlinx.serialization.Serializable

@Serializable
data class MidaTroSuccess(
    val name: String,
    val imageUri: String
) : ViewState() {

    override fun toString(): String = "Success(name=$name, imageUri=$imageUri)"
}
