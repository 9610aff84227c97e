/*
 * Successful invite result holding a URL and an optional chat invite hash.
 */
package invite

internal data class InviteSuccess(
    val url: String,
    val chatInviteHash: String?,
) : InviteResult {

    override fun toString(): String = "Success(url=$url, chatInviteHash=$chatInviteHash)"
}
