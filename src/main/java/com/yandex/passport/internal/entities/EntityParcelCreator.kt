/*
 * Rebuilds passport entities, network results and screen properties from a Parcel, with each
 * creator instance holding one integer type code that picks the class to build. createFromParcel
 * reads that class's fields in a fixed order, and newArray makes a typed array for the same code,
 * so both must map a code to the same class. Nested entities are read inline through their own
 * creators. Count-prefixed lists and maps are rebuilt element by element. Nullable values that
 * carry an int presence flag read their value only when the flag is nonzero.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Gender
import com.yandex.passport.api.Partition
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.ShowMode
import com.yandex.passport.internal.Environment
import kotlinx.parcelize.parcelableCreator
import time.TimeSpan

/**
 * The type code is set at construction and is the only state, and every call on the instance
 * switches on it. Codes 0 to 28 each pick a class, and any other value, negative ones included,
 * falls through to DeleteAccountProperties.
 */
class EntityParcelCreator(@JvmField val type: Int): Parcelable.Creator<Any> {

	/**
	 * Each branch reads its fields in the order its named arguments are written, because Kotlin
	 * evaluates arguments in call-site order, so moving an argument also moves its read. A
	 * readString()!! throws NullPointerException when the string read is null, and an enum valueOf
	 * throws IllegalArgumentException on an unknown name.
	 */
	override fun createFromParcel(parcel: Parcel): Any =
		when(type) {
			// An int count comes first, then that many partitions through Partition.CREATOR. A
			// count of 0 gives an empty list, and a negative count makes List throw
			// IllegalArgumentException.
			0 -> Partitions(
				List(parcel.readInt()) {
					Partition.CREATOR.createFromParcel(parcel)
				}
			)
			// The gender is preceded by an int flag. A nonzero flag means a name string follows
			// and goes through Gender.valueOf, while zero leaves gender null and reads nothing
			// more. displayNames can come back null from createStringArrayList.
			1 -> com.yandex.passport.internal.entities.PersonProfile(
				displayName = parcel.readString(),
				firstName = parcel.readString(),
				lastName = parcel.readString(),
				birthday = parcel.readString(),
				gender = if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
				displayNames = parcel.createStringArrayList()
			)
			// The environment travels by its name, between the value and the display name.
			2 -> com.yandex.passport.internal.entities.TrackId(
				value = parcel.readString()!!,
				environment = Environment.valueOf(parcel.readString()!!),
				displayName = parcel.readString()
			)
			// The map is an int size followed by that many key and value strings, key first.
			// LinkedHashMap keeps the parcel order, and a repeated key overwrites the earlier
			// value, so a size of 3 with one duplicate key leaves 2 entries.
			3 -> com.yandex.passport.internal.entities.TrackPayload(
				payload = parcel.readInt().let { size ->
					LinkedHashMap<String, String>(size).apply {
						repeat(size) {
							put(parcel.readString()!!, parcel.readString()!!)
						}
					}
				}
			)
			4 -> com.yandex.passport.internal.entities.TurboAuthParams(
				phoneNumber = parcel.readString(),
				email = parcel.readString(),
				firstName = parcel.readString(),
				lastName = parcel.readString()
			)
			// The environment name is read before the uid value, which is a long.
			5 -> com.yandex.passport.internal.entities.Uid2(
				environment = Environment.valueOf(parcel.readString()!!),
				value = parcel.readLong()
			)
			// The environment travels by its numeric id.
			6 -> com.yandex.passport.internal.entities.AccountDetails(
				environment = Environment.from(parcel.readInt()),
				login = parcel.readString()!!,
				password = parcel.readString()!!,
				captchaAnswer = parcel.readString()
			)
			// The long read for retrievalTime is wrapped in a TimeSpan before it is stored.
			7 -> com.yandex.passport.internal.entities.UserInfo(
				body = parcel.readString(),
				eTag = parcel.readString(),
				retrievalTime = TimeSpan(parcel.readLong()),
				uidValue = parcel.readLong(),
				displayName = parcel.readString()!!,
				normalizedDisplayLogin = parcel.readString(),
				primaryAliasType = parcel.readInt(),
				nativeDefaultEmail = parcel.readString(),
				avatarUrl = parcel.readString(),
				isAvatarEmpty = parcel.readInt() != 0,
				socialProviderCode = parcel.readString(),
				hasPassword = parcel.readInt() != 0,
				yandexoidLogin = parcel.readString(),
				isBetaTester = parcel.readInt() != 0,
				hasPlus = parcel.readInt() != 0,
				hasMusicSubscription = parcel.readInt() != 0,
				firstName = parcel.readString(),
				lastName = parcel.readString(),
				birthday = parcel.readString(),
				xTokenIssuedAt = parcel.readInt(),
				displayLogin = parcel.readString(),
				publicId = parcel.readString(),
				isChild = parcel.readInt() != 0,
				machineReadableLogin = parcel.readString(),
				is2faEnabled = parcel.readInt() != 0,
				isSms2faEnabled = parcel.readInt() != 0,
				isRfc2faEnabled = parcel.readInt() != 0,
				partitions = Partitions(ArrayList<String>().apply { parcel.readStringList(this) }.map {
					// Each name from the string list goes through Partition.validate before it is
					// wrapped in a Partition, in list order.
					Partition.validate(it)
					Partition(it)
				}),
				isPictureLoginForbidden = parcel.readInt() != 0,
				isXtokenTrusted = parcel.readInt() != 0,
				hasPlusCard = parcel.readInt() != 0,
				hasProCard = parcel.readInt() != 0,
				hasFamily = parcel.readInt() != 0,
				isDriveUser = parcel.readInt() != 0,
				isTaxiCompanyBound = parcel.readInt() != 0,
				locationId = if (parcel.readInt() != 0) parcel.readLong() else null
			)
			// The QR link entity: environment by name, the link, the track, the csrf token, the user
			// code, its lifetime and the verify url.
			8 -> com.yandex.passport.internal.link_auth.QrLinkInfo(
				environment = Environment.valueOf(parcel.readString()!!),
				checkLinkUrl = parcel.readString()!!,
				trackId = parcel.readString()!!,
				csrfToken = parcel.readString(),
				userCode = parcel.readString()!!,
				expiresIn = parcel.readLong(),
				verifyUrl = parcel.readString()
			)
			// offerDelays is an int count followed by that many ints. For example, 2, 30, 60 gives
			// the mutable list [30, 60].
			9 -> com.yandex.passport.internal.network.backend.requests.OfferResult(
				status = parcel.readString()!!,
				isAccountBound = parcel.readInt() != 0,
				isPossible = parcel.readInt() != 0,
				offerDelays = MutableList(parcel.readInt()) {
					parcel.readInt()
				}
			)
			// uid as a long and hasPlus as an int flag come before the strings. Of the four
			// strings only avatarUrl may be null, and the other three throw NullPointerException
			// when null.
			10 -> com.yandex.passport.internal.network.backend.requests.Member(
				uid = parcel.readLong(),
				hasPlus = parcel.readInt() != 0,
				displayLogin = parcel.readString()!!,
				displayName = parcel.readString()!!,
				publicName = parcel.readString()!!,
				avatarUrl = parcel.readString()
			)
			// The state is a nested Parcelable read with the class loader of TrackResult, and a
			// null state makes the !! throw NullPointerException.
			11 -> com.yandex.passport.internal.network.backend.requests.TrackResult(
				trackId = parcel.readString()!!,
				state = parcel.readParcelable(com.yandex.passport.internal.network.backend.requests.TrackResult::class.java.classLoader)!!
			)
			// One int is read and dropped, and then the PendingState object itself is returned,
			// not a new instance.
			12 -> {
				parcel.readInt()
				com.yandex.passport.internal.network.backend.requests.PendingState
			}
			// As with the pending state, one int is consumed and the CompletedState object is
			// returned as is.
			13 -> {
				parcel.readInt()
				com.yandex.passport.internal.network.backend.requests.CompletedState
			}
			// The state string is kept exactly as read and must not be null.
			14 -> com.yandex.passport.internal.network.backend.requests.UnknownState(
				state = parcel.readString()!!
			)
			// Same layout as UserInfo, plus the status string after retrievalTime and trailing
			// fields after locationId. Keep both branches in line if the shared part changes.
			15 -> com.yandex.passport.internal.network.backend.requests.UserInfoResponse(
				body = parcel.readString(),
				eTag = parcel.readString(),
				retrievalTime = TimeSpan(parcel.readLong()),
				status = parcel.readString(),
				uidValue = parcel.readLong(),
				displayName = parcel.readString()!!,
				normalizedDisplayLogin = parcel.readString(),
				primaryAliasType = parcel.readInt(),
				nativeDefaultEmail = parcel.readString(),
				avatarUrl = parcel.readString(),
				isAvatarEmpty = parcel.readInt() != 0,
				socialProviderCode = parcel.readString(),
				hasPassword = parcel.readInt() != 0,
				yandexoidLogin = parcel.readString(),
				isBetaTester = parcel.readInt() != 0,
				hasPlus = parcel.readInt() != 0,
				hasMusicSubscription = parcel.readInt() != 0,
				firstName = parcel.readString(),
				lastName = parcel.readString(),
				birthday = parcel.readString(),
				xTokenIssuedAt = parcel.readInt(),
				displayLogin = parcel.readString(),
				publicId = parcel.readString(),
				isChild = parcel.readInt() != 0,
				machineReadableLogin = parcel.readString(),
				is2faEnabled = parcel.readInt() != 0,
				isSms2faEnabled = parcel.readInt() != 0,
				isRfc2faEnabled = parcel.readInt() != 0,
				partitions = Partitions(ArrayList<String>().apply { parcel.readStringList(this) }.map {
					Partition.validate(it)
					Partition(it)
				}),
				isPictureLoginForbidden = parcel.readInt() != 0,
				isXtokenTrusted = parcel.readInt() != 0,
				hasPlusCard = parcel.readInt() != 0,
				hasProCard = parcel.readInt() != 0,
				hasFamily = parcel.readInt() != 0,
				isDriveUser = parcel.readInt() != 0,
				isTaxiCompanyBound = parcel.readInt() != 0,
				locationId = if (parcel.readInt() != 0) parcel.readLong() else null,
				isComplete = parcel.readInt() != 0,
				isCompletionAvailable = parcel.readInt() != 0,
				isCompletionRecommended = parcel.readInt() != 0,
				isCompletionRequired = parcel.readInt() != 0,
				completionUrl = parcel.readString(),
				members = List(parcel.readInt()) {
					// Members are an int count followed by each Member read through
					// Member.CREATOR, in list order.
					com.yandex.passport.internal.network.backend.requests.Member.CREATOR.createFromParcel(parcel)
				},
				xTokenClientId = parcel.readString(),
				xTokenNeedReset = parcel.readInt() != 0
			)
			// The three SectionGroup lists are each an int count followed by their groups. The
			// enabled flag sits between the first and second list, so the order items, enabled,
			// secondaryItems, extraItems must hold.
			16 -> com.yandex.passport.internal.network.response.RequestResultBundle(
				requestId = parcel.readString()!!,
				title = parcel.readString(),
				subtitle = parcel.readString(),
				items = ArrayList(List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.SectionGroup.CREATOR.createFromParcel(parcel)
				}),
				enabled = parcel.readInt() != 0,
				secondaryItems = ArrayList(List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.SectionGroup.CREATOR.createFromParcel(parcel)
				}),
				extraItems = ArrayList(List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.SectionGroup.CREATOR.createFromParcel(parcel)
				})
			)
			17 -> com.yandex.passport.internal.network.response.TitleCode(
				title = parcel.readString()!!,
				code = parcel.readString()!!
			)
			// A required title is followed by a count-prefixed list of TitleCode entries read
			// through TitleCode.CREATOR.
			18 -> com.yandex.passport.internal.network.response.SectionGroup(
				title = parcel.readString()!!,
				items = ArrayList(List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.TitleCode.CREATOR.createFromParcel(parcel)
				})
			)
			// The auth result's client token: the token value, then the client id it was issued to.
			19 -> com.yandex.passport.internal.entities.ClientToken(
				value = parcel.readString()!!,
				decryptedClientId = parcel.readString()!!
			)
			// createStringArrayList returns null for a list written as null, and the !! turns that
			// into a NullPointerException.
			20 -> com.yandex.passport.internal.network.response.PaymentAuth(
				paymentAuthUrl = parcel.readString()!!,
				paymentAuthContextId = parcel.readString()!!,
				targetPackageNames = parcel.createStringArrayList()!!
			)
			// The expiry, token and code are read into locals first because the constructor
			// arguments are in a different order than the parcel.
			21 -> {
				// For example, a parcel holding 1000L, "t", 5 yields expiresAt 1000, token "t" and
				// code 5.
				val expiresAt = parcel.readLong()
				val token = parcel.readString()
				val code = parcel.readInt()
				com.yandex.passport.internal.network.response.TimedValue(
					expiresAt = expiresAt,
					code = code,
					token = token
				)
			}
			// One int is read and discarded. Unlike the state objects above, a new
			// ConstantTrueResult is built on each call.
			22 -> {
				parcel.readInt()
				com.yandex.passport.internal.network.response.ConstantTrueResult()
			}
			// showMode travels by name. branding is a nested Parcelable read with this class's
			// loader and must not be null.
			23 -> com.yandex.passport.internal.properties.AccountListProperties(
				showMode = ShowMode.valueOf(parcel.readString()!!),
				branding = parcel.readParcelable(com.yandex.passport.internal.properties.AccountListProperties::class.java.classLoader)!!,
				showCloseButton = parcel.readInt() != 0,
				markPlusUsers = parcel.readInt() != 0
			)
			// uid and loginProperties are read inline through their parcelize creators with no
			// presence flag, so both are always present, with theme and message read between them.
			24 -> com.yandex.passport.internal.properties.AccountNotAuthorizedProperties(
				uid = parcelableCreator<com.yandex.passport.internal.entities.Uid2>().createFromParcel(parcel),
				theme = PassportTheme.valueOf(parcel.readString()!!),
				message = parcel.readString(),
				loginProperties = parcelableCreator<com.yandex.passport.internal.properties.LoginProperties>().createFromParcel(parcel)
			)
			// The two nullable resource ids use opposite tests on their presence flag, but both
			// return null when the flag is zero.
			25 -> com.yandex.passport.internal.properties.AuthByQrProperties(
				theme = PassportTheme.valueOf(parcel.readString()!!),
				environment = Environment.valueOf(parcel.readString()!!),
				isShowSkipButton = parcel.readInt() != 0,
				isShowSettingsButton = parcel.readInt() != 0,
				isFinishWithoutDialogOnError = parcel.readInt() != 0,
				lottieSpinnerResId = if (parcel.readInt() == 0) null else parcel.readInt(),
				backgroundResId = if (parcel.readInt() != 0) parcel.readInt() else null,
				skipBackButton = parcel.readInt() != 0,
				origin = parcel.readString()
			)
			// analyticsParams uses the same size-then-pairs layout as the track payload, and a
			// later duplicate key overwrites an earlier one.
			26 -> com.yandex.passport.internal.properties.AuthorizationUrlProperties(
				uid = parcelableCreator<com.yandex.passport.internal.entities.Uid2>().createFromParcel(parcel),
				returnUrl = parcel.readString()!!,
				tld = parcel.readString()!!,
				analyticsParams = parcel.readInt().let { size ->
					LinkedHashMap<String, String>(size).apply {
						repeat(size) {
							put(parcel.readString()!!, parcel.readString()!!)
						}
					}
				}
			)
			// The filter is read first through the AccountBundle creator, then the theme and the
			// mode name. The message is read last, inside the constructor call after the locals.
			27 -> {
				val filter = parcelableCreator<AccountBundle>().createFromParcel(parcel)
				val theme = PassportTheme.valueOf(parcel.readString()!!)
				// The auto-login mode is written by its name and passed on as its numeric code.
				val modeName = parcel.readString() ?: throw NullPointerException("Name is null")
				// A null name throws NullPointerException, and an unknown name throws
				// IllegalArgumentException with the text an enum valueOf would give. For example,
				// "ONE_OR_MORE_ACCOUNT" becomes 2.
				val autoLoginMode = when (modeName) {
					"EXACTLY_ONE_ACCOUNT" -> 1
					"ONE_OR_MORE_ACCOUNT" -> 2
					else -> throw IllegalArgumentException("No enum constant com.yandex.passport.api.PassportAutoLoginMode.$modeName")
				}
				com.yandex.passport.internal.properties.AutoLoginProperties(
					filter = filter,
					theme = theme,
					mode = autoLoginMode,
					message = parcel.readString()
				)
			}
			// webAmProperties has a presence flag: nonzero reads a SessionProperties and zero
			// leaves it null. Partitions come as a string list of names, and headers come as a
			// size followed by key and value pairs.
			28 -> com.yandex.passport.internal.properties.BindPhoneProperties(
				theme = PassportTheme.valueOf(parcel.readString()!!),
				uid = parcelableCreator<com.yandex.passport.internal.entities.Uid2>().createFromParcel(parcel),
				phoneNumber = parcel.readString(),
				isPhoneEditable = parcel.readInt() != 0,
				webAmProperties = if (parcel.readInt() != 0) parcelableCreator<com.yandex.passport.internal.properties.SessionProperties>().createFromParcel(parcel) else null,
				partitions = Partitions(ArrayList<String>().apply { parcel.readStringList(this) }.map {
					Partition.validate(it)
					Partition(it)
				}),
				headers = parcel.readInt().let { size ->
					LinkedHashMap<String, String>(size).apply {
						repeat(size) {
							put(parcel.readString()!!, parcel.readString()!!)
						}
					}
				}
			)
			else -> com.yandex.passport.internal.properties.DeleteAccountProperties(
				uid = parcelableCreator<com.yandex.passport.internal.entities.Uid2>().createFromParcel(parcel),
				progressProperties = parcelableCreator<com.yandex.passport.internal.properties.ProgressProperties>().createFromParcel(parcel),
				theme = PassportTheme.valueOf(parcel.readString()!!),
				headers = parcel.readInt().let { size ->
					LinkedHashMap<String, String>(size).apply {
						// A size of 0 skips this loop and leaves headers as an empty map.
						repeat(size) {
							put(parcel.readString()!!, parcel.readString()!!)
						}
					}
				}
			)
		}

	/**
	 * This uses the same code-to-class mapping as createFromParcel, so a creator's arrays hold the
	 * class it builds. Every slot starts null.
	 */
	override fun newArray(size: Int): Array<out Any?> = when(type) {
		0 -> arrayOfNulls<com.yandex.passport.internal.entities.Partitions>(size = size)
		1 -> arrayOfNulls<com.yandex.passport.internal.entities.PersonProfile>(size = size)
		2 -> arrayOfNulls<com.yandex.passport.internal.entities.TrackId>(size = size)
		3 -> arrayOfNulls<com.yandex.passport.internal.entities.TrackPayload>(size = size)
		4 -> arrayOfNulls<com.yandex.passport.internal.entities.TurboAuthParams>(size = size)
		5 -> arrayOfNulls<com.yandex.passport.internal.entities.Uid2>(size = size)
		6 -> arrayOfNulls<com.yandex.passport.internal.entities.AccountDetails>(size = size)
		7 -> arrayOfNulls<com.yandex.passport.internal.entities.UserInfo>(size = size)
		8 -> arrayOfNulls<com.yandex.passport.internal.link_auth.QrLinkInfo>(size = size)
		9 -> arrayOfNulls<com.yandex.passport.internal.network.backend.requests.OfferResult>(size = size)
		10 -> arrayOfNulls<com.yandex.passport.internal.network.backend.requests.Member>(size = size)
		11 -> arrayOfNulls<com.yandex.passport.internal.network.backend.requests.TrackResult>(size = size)
		12 -> arrayOfNulls<com.yandex.passport.internal.network.backend.requests.PendingState>(size = size)
		13 -> arrayOfNulls<com.yandex.passport.internal.network.backend.requests.CompletedState>(size = size)
		14 -> arrayOfNulls<com.yandex.passport.internal.network.backend.requests.UnknownState>(size = size)
		15 -> arrayOfNulls<com.yandex.passport.internal.network.backend.requests.UserInfoResponse>(size = size)
		16 -> arrayOfNulls<com.yandex.passport.internal.network.response.RequestResultBundle>(size = size)
		17 -> arrayOfNulls<com.yandex.passport.internal.network.response.TitleCode>(size = size)
		18 -> arrayOfNulls<com.yandex.passport.internal.network.response.SectionGroup>(size = size)
		19 -> arrayOfNulls<com.yandex.passport.internal.entities.ClientToken>(size = size)
		20 -> arrayOfNulls<com.yandex.passport.internal.network.response.PaymentAuth>(size = size)
		21 -> arrayOfNulls<com.yandex.passport.internal.network.response.TimedValue>(size = size)
		22 -> arrayOfNulls<com.yandex.passport.internal.network.response.ConstantTrueResult>(size = size)
		23 -> arrayOfNulls<com.yandex.passport.internal.properties.AccountListProperties>(size = size)
		24 -> arrayOfNulls<com.yandex.passport.internal.properties.AccountNotAuthorizedProperties>(size = size)
		25 -> arrayOfNulls<com.yandex.passport.internal.properties.AuthByQrProperties>(size = size)
		26 -> arrayOfNulls<com.yandex.passport.internal.properties.AuthorizationUrlProperties>(size = size)
		27 -> arrayOfNulls<com.yandex.passport.internal.properties.AutoLoginProperties>(size = size)
		28 -> arrayOfNulls<com.yandex.passport.internal.properties.BindPhoneProperties>(size = size)
		else -> arrayOfNulls<com.yandex.passport.internal.properties.DeleteAccountProperties>(size = size)
	}
}
