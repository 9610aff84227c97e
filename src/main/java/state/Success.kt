/*
 * A serializable success state carrying a password and QR bytes, encoded under a fixed serial
 * name.
 */
package state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.guests.ui.dto.ElraNexStateVO.Success")
public data class Success(
    public val password: String,
    public val qr: ByteArray,
) : State()
