/*
 * Rebuilds one of many Parcelable classes from a Parcel, choosing the class by the integer variant
 * fixed when the creator is constructed. createFromParcel routes through createVariant, whose
 * branch for that variant reads the class's fields from the parcel in a fixed order and passes
 * them to its constructor. newArray routes through newVariantArray, which makes a null-filled
 * array whose element type is the same class. A few branches delegate to a constructor that takes
 * the Parcel, some read nested objects through other CREATORs, and variant 27 holds a second
 * switch on a code read from the parcel. readStringMap is the shared helper for the size-prefixed
 * string maps several branches contain.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import parcelutils.StringParcels
import com.yandex.passport.api.AccountData
import com.yandex.passport.api.AccountOrigin
import com.yandex.passport.api.AuthMethod
import com.yandex.passport.api.Environment2
import com.yandex.passport.api.SocialInfo
import com.yandex.passport.api.UserInfo
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.internal.entities.Challenge
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.response.PaymentAuth
import com.yandex.passport.internal.network.response.RequestResultBundle
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.account_upgrade.UpgradeArgs
import com.yandex.passport.internal.ui.authsdk.AuthSdkParcel
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.authsdk.SdkAccountHolder
import com.yandex.passport.internal.ui.authsdk.SdkAuthRequest
import com.yandex.passport.internal.ui.authsdk.SdkResult
import com.yandex.passport.internal.ui.authsdk.SdkState
import com.yandex.passport.internal.ui.authsdk.TokenResultAction
import com.yandex.passport.internal.ui.authsdk.WaitingPaymentAuthState
import com.yandex.passport.internal.ui.base.BaseArgs
import com.yandex.passport.internal.ui.domik.identifier.Identifier
import com.yandex.passport.internal.ui.social.gimap.GimapArgs
import com.yandex.passport.internal.ui.social.gimap.GimapCredentials
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.sloth.data.AccountUid
import com.yandex.passport.sloth.data.LoginState
import com.yandex.passport.sloth.data.PayUrlState
import com.yandex.passport.sloth.data.PhoneConfirmState
import com.yandex.passport.sloth.data.PhonishState
import com.yandex.passport.sloth.data.RegistrationState
import com.yandex.passport.sloth.data.ReloginState
import com.yandex.passport.sloth.data.SlothData
import com.yandex.passport.sloth.data.SlothKeyed
import com.yandex.passport.sloth.data.SlothOptional
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothSerialAlt
import com.yandex.passport.sloth.data.SlothSerialHolder
import com.yandex.passport.sloth.data.SlothSerialText
import com.yandex.passport.sloth.data.SlothTagged
import com.yandex.passport.sloth.data.TurboState
import com.yandex.passport.sloth.data.UserMenu
import com.yandex.passport.sloth.data.WebUrlPushState
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import parcelables.UnknownParcel

// Parcelable creator shared by several parcelable classes; the variant selects which one is built
class VariantParcelCreator<T>(@JvmField val variant: Int) : Parcelable.Creator<T> {

    // The class built for the variant is the T of the caller's CREATOR.
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createVariant(parcel) as T

    /**
     * The unchecked cast compiles because the array's runtime element type is the variant's class.
     * A caller that treats the result as, say, an array of LoginProperties keeps working, which it
     * would not if a plain Object array came back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newVariantArray(size) as Array<T?>

    /**
     * Parcel reads are positional, so each branch must consume the fields in exactly the order
     * they sit in the parcel. One missing or extra read shifts every later read. Booleans are ints
     * where any nonzero value means true. A nullable object is an int presence flag followed by
     * the object only when the flag is nonzero, so a flag of 0 yields null and consumes nothing
     * more.
     */
    private fun createVariant(parcel: Parcel): Any {
        // Unknown variants fall to the else branch and produce an UnknownParcel from the remaining
        // parcel instead of throwing.
        return when (variant) {
            // Twenty-six fields, in constructor order. ClientProperties and ContactProperties are
            // read inline with no presence flag, so they are never null. The two string maps are
            // each preceded by their own size int, which readStringMap consumes as its count.
            0 -> LoginProperties(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                AccountBundle.CREATOR.createFromParcel(parcel),
                Environment2.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) AnimationTheme.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Uid2.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) AccountOrigin.valueOf(parcel.readString()!!) else null,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Uid2.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AccountDetails.CREATOR.createFromParcel(parcel) else null,
                ClientProperties.CREATOR.createFromParcel(parcel),
                ContactProperties.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) BindPhoneProperties.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt().let { size -> readStringMap(parcel, size) },
                if (parcel.readInt() != 0) TurboAuthParams.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SessionProperties.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readString() ?: null,
                parcel.readInt() != 0,
                parcel.readInt().let { size -> readStringMap(parcel, size) },
                parcel.readInt() != 0
            )
            // Here Uid2 has no presence flag and must always be present, unlike in variants 0 and
            // 4. The string map comes last and is read after the nested ProgressProperties.
            1 -> AccountProperties(
                Uid2.CREATOR.createFromParcel(parcel),
                Environment2.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ProgressProperties.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { size -> readStringMap(parcel, size) }
            )
            // Each nested parcelable is read with this class's loader; the three parts are non-null.
            2 -> ProgressProperties(
                parcel.readParcelable<UserInfo>(ProgressProperties::class.java.classLoader)!!,
                parcel.readParcelable<AccountData>(ProgressProperties::class.java.classLoader)!!,
                parcel.readParcelable<SocialInfo>(ProgressProperties::class.java.classLoader)!!
            )
            // The Uid2 is read first, then the ProgressProperties, both with no presence flag.
            3 -> TokenProperties(
                Uid2.CREATOR.createFromParcel(parcel),
                ProgressProperties.CREATOR.createFromParcel(parcel)
            )
            // The two trailing strings use !!, so a null string in the parcel throws
            // NullPointerException.
            4 -> CookieProperties(
                AccountBundle.CREATOR.createFromParcel(parcel),
                Environment2.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) Uid2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // AccountOrigin is read by name with no flag here, while variant 0 guards it with one.
            // A name that valueOf does not know throws IllegalArgumentException.
            5 -> DeviceProperties(
                AccountBundle.CREATOR.createFromParcel(parcel),
                Environment2.valueOf(parcel.readString()!!),
                Uid2.CREATOR.createFromParcel(parcel),
                AccountOrigin.valueOf(parcel.readString()!!)
            )
            // Only the Uid2 is optional, guarded by its flag. The string after it is required.
            6 -> ClientProperties(
                if (parcel.readInt() != 0) Uid2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!
            )
            // The parcelable read with this class's loader may be null because it has no !!.
            // createStringArrayList returns null when the list was written as null.
            7 -> ExternalProperties(
                Environment2.valueOf(parcel.readString()!!),
                parcel.readParcelable<com.yandex.passport.internal.Environment2>(ExternalProperties::class.java.classLoader),
                Uid2.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
            // The environment name is required and the nested parcelable may be null. The
            // ProgressProperties closes the record.
            8 -> SocialProperties(
                Environment2.valueOf(parcel.readString()!!),
                parcel.readParcelable<com.yandex.passport.internal.Environment2>(SocialProperties::class.java.classLoader),
                ProgressProperties.CREATOR.createFromParcel(parcel)
            )
            // Fourteen fields: a required AuthMethod name and a required string, several nullable
            // strings, then AccountListProperties and ProgressProperties read inline, then a final
            // boolean.
            9 -> ContactProperties(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                AuthMethod.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                AccountListProperties.CREATOR.createFromParcel(parcel),
                ProgressProperties.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
            // Five booleans and one nullable string, with the string in fifth position.
            10 -> SessionProperties(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
            // Stash holds only a string map: a size int, then that many key/value string pairs.
            11 -> Stash(parcel.readInt().let { size -> readStringMap(parcel, size) })
            // A null serializable gives a null Throwable. A serializable of any other type throws
            // ClassCastException.
            12 -> DomikError(parcel.readString()!!, parcel.readSerializable() as Throwable?)
            // Two required fields: a Uid2, then an environment name.
            13 -> UpgradeArgs(
                Uid2.CREATOR.createFromParcel(parcel),
                Environment2.valueOf(parcel.readString()!!)
            )
            // LoginProperties is read inline at the fourth position, so its whole layout sits
            // between the second nullable string and the boolean.
            14 -> AuthSdkProperties(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                LoginProperties.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Uid2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // The ClientToken may be null. The Uid2 is required and the Challenge is guarded by a
            // presence flag.
            15 -> AuthSdkResult(
                parcel.readParcelable<ClientToken>(AuthSdkResult::class.java.classLoader),
                Uid2.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) Challenge.CREATOR.createFromParcel(parcel) else null,
                parcel.createStringArrayList()
            )
            // This branch and variants 18, 20, 21 and 23 pass the Parcel itself to a constructor
            // that reads its own fields.
            16 -> SdkState(parcel)
            // The account is read with SdkAccountHolder's loader and may be null.
            17 -> SdkAccountHolder(parcel.readParcelable<ParcelableAccount>(SdkAccountHolder::class.java.classLoader))
            18 -> AuthSdkParcel(parcel)
            // The nested AuthSdkResult is read inline with no presence flag.
            19 -> TokenResultAction(AuthSdkResult.CREATOR.createFromParcel(parcel))
            20 -> SdkAuthRequest(parcel)
            21 -> SdkResult(parcel)
            // The first parcelable's type comes from the constructor parameter and may be null.
            // Two required nested objects follow.
            22 -> WaitingPaymentAuthState(
                parcel.readParcelable(WaitingPaymentAuthState::class.java.classLoader),
                RequestResultBundle.CREATOR.createFromParcel(parcel),
                PaymentAuth.CREATOR.createFromParcel(parcel)
            )
            23 -> BaseArgs(parcel)
            // Three nullable strings, then a boolean.
            24 -> Identifier(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
            // The third field is a nullable Boolean stored as two ints: a presence flag, then the
            // value. For example, 1,0 gives false, 0 gives null, and 0 consumes only one int.
            25 -> GimapCredentials(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString()
            )
            // Two GimapCredentials are read back to back, each with GimapCredentials' own
            // five-field layout, before the nullable parcelable.
            26 -> GimapArgs(
                parcel.readString()!!,
                parcel.readString(),
                GimapCredentials.CREATOR.createFromParcel(parcel),
                GimapCredentials.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<com.yandex.passport.internal.Environment2>(GimapArgs::class.java.classLoader)
            )
            // After the state, the parcel holds a required environment name, an optional second
            // environment guarded by a flag, and a parcelable that may be null.
            27 -> SlothParams(
                // The state is written as a variant code followed by the state's own fields
                when (val code = parcel.readInt()) {
                    // A missing SlothLoginProperties throws IllegalStateException through error().
                    // The same rule holds in every state below that reads one.
                    0 -> LoginState(
                        parcel.readString()!!,
                        parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader)
                            ?: error("No data for ${SlothLoginProperties::class}"),
                        parcel.readInt() != 0
                    )
                    // The properties come first and the boolean second, the reverse of the order
                    // in LoginState's tail.
                    1 -> RegistrationState(
                        parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader)
                            ?: error("No data for ${SlothLoginProperties::class}"),
                        parcel.readInt() != 0
                    )
                    // AccountUid(parcel) consumes its own fields before the long is read.
                    2 -> PhoneConfirmState(
                        AccountUid(parcel),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader)
                            ?: error("No data for ${SlothLoginProperties::class}")
                    )
                    // Four nullable strings come before the required properties.
                    3 -> TurboState(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader)
                            ?: error("No data for ${SlothLoginProperties::class}")
                    )
                    // The properties are its only field.
                    4 -> PhonishState(
                        parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader)
                            ?: error("No data for ${SlothLoginProperties::class}")
                    )
                    // Order on the wire: a nullable string, AccountUid, a boolean, then the
                    // properties.
                    5 -> ReloginState(
                        parcel.readString(),
                        AccountUid(parcel),
                        parcel.readInt() != 0,
                        parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader)
                            ?: error("No data for ${SlothLoginProperties::class}")
                    )
                    // The last constructor argument is the constant false and is not read from the
                    // parcel. A serializable that is not SlothData, or is null, throws
                    // IllegalStateException.
                    6 -> SlothSerialText(
                        StringParcels.readString(parcel),
                        AccountUid(parcel),
                        parcel.readSerializable() as? SlothData ?: error("No data for ${SlothData::class}"),
                        false
                    )
                    // Same layout as code 6: a string, an AccountUid, then the SlothData
                    // serializable.
                    7 -> SlothSerialAlt(
                        StringParcels.readString(parcel),
                        AccountUid(parcel),
                        parcel.readSerializable() as? SlothData ?: error("No data for ${SlothData::class}")
                    )
                    // Same three-field layout as codes 6 and 7.
                    8 -> SlothSerialHolder(
                        StringParcels.readString(parcel),
                        AccountUid(parcel),
                        parcel.readSerializable() as? SlothData ?: error("No data for ${SlothData::class}")
                    )
                    // Same three-field layout as codes 6 to 8.
                    9 -> WebUrlPushState(
                        StringParcels.readString(parcel),
                        AccountUid(parcel),
                        parcel.readSerializable() as? SlothData ?: error("No data for ${SlothData::class}")
                    )
                    // Two strings read through StringParcels, the required properties, a boolean,
                    // an AccountUid, then a nullable string.
                    10 -> SlothKeyed(
                        StringParcels.readString(parcel),
                        StringParcels.readString(parcel),
                        parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader)
                            ?: error("No data for ${SlothLoginProperties::class}"),
                        parcel.readInt() != 0,
                        AccountUid(parcel),
                        parcel.readString()
                    )
                    // The string comes before the AccountUid on the wire, although the constructor
                    // takes them in the other order. Reading it inside let keeps the parcel order.
                    11 -> StringParcels.readString(parcel).let { value ->
                        SlothTagged(
                            AccountUid(parcel),
                            value
                        )
                    }
                    // The SlothData serializable is its only field.
                    12 -> UserMenu(
                        parcel.readSerializable() as? SlothData ?: error("No data for ${SlothData::class}")
                    )
                    // Any code not listed among these branches throws IllegalStateException.
                    13 -> {
                        // The environment is read as a serializable, and the safe cast turns null
                        // or any other type into null.
                        val environment = parcel.readSerializable() as? AccountEnvironment
                        // The long is always consumed, even when the environment is null, so the
                        // following string is read from the right position.
                        val uidValue = parcel.readLong()
                        // A null environment gives a null AccountUid and drops the long just read.
                        SlothOptional(
                            environment?.let { AccountUid(it, uidValue) },
                            StringParcels.readString(parcel)
                        )
                    }
                    // A string, an AccountUid, then a second string.
                    15 -> PayUrlState(
                        StringParcels.readString(parcel),
                        AccountUid(parcel),
                        StringParcels.readString(parcel)
                    )
                    else -> throw IllegalStateException("Wrong variant code $code")
                },
                AccountEnvironment.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) AccountEnvironment.valueOf(parcel.readString()!!) else null,
                parcel.readParcelable(SlothParams::class.java.classLoader)
            )
            // The last field must be a serializable EnumSet. A null or any other type fails the
            // cast and throws.
            28 -> SlothLoginProperties(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                SlothData.valueOf(parcel.readString()!!),
                parcel.readSerializable() as java.util.EnumSet<*>
            )
            else -> UnknownParcel(parcel)
        }
    }

    /**
     * The element type follows the same variant numbering as createVariant, so both sides of the
     * creator agree on the class.
     */
    private fun newVariantArray(size: Int): Array<out Any?> {
        return when (variant) {
            0 -> arrayOfNulls<LoginProperties>(size)
            1 -> arrayOfNulls<AccountProperties>(size)
            2 -> arrayOfNulls<ProgressProperties>(size)
            3 -> arrayOfNulls<TokenProperties>(size)
            4 -> arrayOfNulls<CookieProperties>(size)
            5 -> arrayOfNulls<DeviceProperties>(size)
            6 -> arrayOfNulls<ClientProperties>(size)
            7 -> arrayOfNulls<ExternalProperties>(size)
            8 -> arrayOfNulls<SocialProperties>(size)
            9 -> arrayOfNulls<ContactProperties>(size)
            10 -> arrayOfNulls<SessionProperties>(size)
            11 -> arrayOfNulls<Stash>(size)
            12 -> arrayOfNulls<DomikError>(size)
            13 -> arrayOfNulls<UpgradeArgs>(size)
            14 -> arrayOfNulls<AuthSdkProperties>(size)
            15 -> arrayOfNulls<AuthSdkResult>(size)
            16 -> arrayOfNulls<SdkState>(size)
            17 -> arrayOfNulls<SdkAccountHolder>(size)
            18 -> arrayOfNulls<AuthSdkParcel>(size)
            19 -> arrayOfNulls<TokenResultAction>(size)
            20 -> arrayOfNulls<SdkAuthRequest>(size)
            21 -> arrayOfNulls<SdkResult>(size)
            22 -> arrayOfNulls<WaitingPaymentAuthState>(size)
            23 -> arrayOfNulls<BaseArgs>(size)
            24 -> arrayOfNulls<Identifier>(size)
            25 -> arrayOfNulls<GimapCredentials>(size)
            26 -> arrayOfNulls<GimapArgs>(size)
            27 -> arrayOfNulls<SlothParams>(size)
            28 -> arrayOfNulls<SlothLoginProperties>(size)
            else -> arrayOfNulls<UnknownParcel>(size)
        }
    }

    // Reads `size` key/value string pairs in order
    private fun readStringMap(parcel: Parcel, size: Int): Map<String, String> {
        // The size is used as the initial capacity. A negative size makes LinkedHashMap throw
        // IllegalArgumentException, and a size of 0 returns an empty map.
        val map = LinkedHashMap<String?, String?>(size)
        var index = 0
        // The loop runs exactly size times. A repeated key overwrites the earlier value, so the
        // map can end smaller than size; for example, pairs a=1, a=2 give one entry, a=2.
        while (index != size) {
            // The key is read before the value because the set call evaluates its arguments left
            // to right, matching the key-then-value order in the parcel.
            map[parcel.readString()] = parcel.readString()
            index++
        }
        // The map is built with nullable types because readString may return null. The cast only
        // changes the static type and checks no entries.
        @Suppress("UNCHECKED_CAST")
        return map as Map<String, String>
    }
}
