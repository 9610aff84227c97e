/*
 * Packs the id and password into a bundle under fixed keys and passes it to CredentialRequest,
 * rejecting an empty password.
 */
package credentials

import android.os.Bundle
import media.ConnectionWrapper

public class PasswordCredentialRequest : CredentialRequest {

    public val id: String
    public val password: String

    public constructor(id: String, password: String) : super(
        Bundle().apply {
            putString("androidx.credentials.BUNDLE_KEY_ID", id)
            putString("androidx.credentials.BUNDLE_KEY_PASSWORD", password)
        },
        Bundle(),
        false,
        ConnectionWrapper(id),
        null,
        false
    ) {
        // Runs after the super call has already built the bundle; an empty id still passes.
        require(password.isNotEmpty()) {
            "password should not be empty"
        }

        this.id = id
        this.password = password
    }
}
