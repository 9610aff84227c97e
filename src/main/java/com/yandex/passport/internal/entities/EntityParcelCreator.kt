package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Gender
import com.yandex.passport.api.Partition
import com.yandex.passport.api.ShowMode
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.Environment
import time.DurationFactory

/**
 * One shared Parcelable.Creator serves many entity classes; the type code picks which class
 * createFromParcel builds and which array type newArray makes. The branches and newArray must use
 * the same numbers, and each companion CREATOR must pass the code of its own class.
 */
class EntityParcelCreator(@JvmField val type: Int): Parcelable.Creator<Any> {

	/**
	 * Every branch reads fields in exactly the order that class's writeToParcel writes them.
	 * Parcel has no field tags, so one read out of order or missing shifts every later value.
	 */
	override fun createFromParcel(parcel: Parcel): Any =
		when(type) {
			// Partitions are read as a count and then that many Partition parcels.
			// Partitions.writeToParcel writes the count and then each value with writeString, so
			// Partition.CREATOR has to read a single string for the two to agree.
			0 -> Partitions(
				List(parcel.readInt()) {
					Partition.CREATOR.createFromParcel(parcel)
				}
			)
			// Gender comes after an int flag: zero gives null, and any other value is followed by
			// the enum name. valueOf throws if that name is not a Gender constant.
			1 -> com.yandex.passport.internal.entities.PersonProfile(
				displayName = parcel.readString(),
				firstName = parcel.readString(),
				lastName = parcel.readString(),
				birthday = parcel.readString(),
				gender = if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
				photoUrl = parcel.createStringArrayList()
			)
			// The track type string comes before the environment, while the constructor lists
			// environment first. The locals keep the parcel read order.
			2 -> {
				val trackType = parcel.readString()
				val environment = parcel.readParcelable<Environment>(com.yandex.passport.internal.entities.TrackId::class.java.classLoader)
				val value = parcel.readString()
				com.yandex.passport.internal.entities.TrackId(
					extra = environment,
					type = trackType,
					value = value
				)
			}
			// Map entries are a count followed by that many key and value strings. Later duplicate
			// keys overwrite earlier ones, and LinkedHashMap keeps insertion order.
			3 -> com.yandex.passport.internal.entities.TrackPayload(
				map = parcel.readInt().let { size ->
					LinkedHashMap<String?, String?>(size).apply {
						repeat(size) {
							put(parcel.readString(), parcel.readString())
						}
					}
				}
			)
			4 -> com.yandex.passport.internal.entities.TurboAuthParams(
				phoneNumber = parcel.readString(),
				firstName = parcel.readString(),
				lastName = parcel.readString(),
				sessionId = parcel.readString()
			)
			5 -> com.yandex.passport.internal.entities.Uid2(
				environment = parcel.readParcelable(com.yandex.passport.internal.entities.Uid2::class.java.classLoader),
				value = parcel.readLong()
			)
			6 -> com.yandex.passport.internal.entities.AccountDetails(
				environment = parcel.readParcelable(com.yandex.passport.internal.entities.AccountDetails::class.java.classLoader),
				personalInfoAuthToken = parcel.readString(),
				betaToken = parcel.readString(),
				disposableAuthToken = parcel.readString()
			)
			// The long read for primaryDisplayLogin is passed through DurationFactory.create
			// before it is stored.
			7 -> com.yandex.passport.internal.entities.UserInfo(
				primaryAlias = parcel.readString(),
				primaryAliasType = parcel.readString(),
				primaryDisplayLogin = parcel.run { DurationFactory.create(readLong()) },
				uid = parcel.readLong(),
				displayName = parcel.readString(),
				avatarUrl = parcel.readString(),
				status = parcel.readInt(),
				nativeDefaultEmail = parcel.readString(),
				lastName = parcel.readString(),
				hasPassword = parcel.readInt() != 0,
				socialProviderCode = parcel.readString(),
				hasPlus = parcel.readInt() != 0,
				xTokenClientId = parcel.readString(),
				isBetaTester = parcel.readInt() != 0,
				hasMusicSubscription = parcel.readInt() != 0,
				isSms2faEnabled = parcel.readInt() != 0,
				birthday = parcel.readString(),
				gender = parcel.readString(),
				dateRegistration = parcel.readString(),
				accountTypeCode = parcel.readInt(),
				userLanguage = parcel.readString(),
				avatarType = parcel.readString(),
				portalAlias = parcel.readInt() != 0,
				publicName = parcel.readString(),
				socialPhone = parcel.readInt() != 0,
				displayNameForUi = parcel.readInt() != 0,
				displayAvatarForUi = parcel.readInt() != 0,
				partitions = Partitions(ArrayList<String>().apply { parcel.readStringList(this) }.map {
					// validate runs on each raw string before the Partition is built, so a bad
					// stored value fails here and not later.
					Partition.validate(it)
					Partition(it)
				}),
				sdkPartition = parcel.readInt() != 0,
				retroTrack = parcel.readInt() != 0,
				isChild = parcel.readInt() != 0,
				isImmutableLogin = parcel.readInt() != 0,
				hasPaymentData = parcel.readInt() != 0,
				replaceAvatarAllowed = parcel.readInt() != 0,
				isPhoneWasAskedOnRegistration = parcel.readInt() != 0,
				parentUid = if (parcel.readInt() != 0) parcel.readLong() else null
			)
			8 -> com.yandex.passport.internal.link_auth.LinkAuthEntity(
				environment = parcel.readParcelable(com.yandex.passport.internal.link_auth.LinkAuthEntity::class.java.classLoader),
				linkAuthUrl = parcel.readString(),
				linkAuthCookie = parcel.readString(),
				apiLevel = parcel.readString(),
				secret = parcel.readString(),
				startAuth = parcel.readLong(),
				refreshLinkAuthUrl = parcel.readString()
			)
			9 -> com.yandex.passport.internal.network.backend.requests.OfferResult(
				offerUrl = parcel.readString(),
				isOfferVanished = parcel.readInt() != 0,
				isPrimaryButton = parcel.readInt() != 0,
				actions = List(parcel.readInt()) {
					parcel.readInt()
				}
			)
			10 -> com.yandex.passport.internal.network.backend.requests.Member(
				uid = parcel.readLong(),
				hasPlus = parcel.readInt() != 0,
				displayName = parcel.readString(),
				publicName = parcel.readString(),
				avatarId = parcel.readString(),
				firstName = parcel.readString()
			)
			11 -> com.yandex.passport.internal.network.backend.requests.TrackResult(
				status = parcel.readString(),
				serverResponse = parcel.readParcelable(com.yandex.passport.internal.network.backend.requests.TrackResult::class.java.classLoader)
			)
			// The int is read and discarded, which moves the parcel past whatever writeToParcel
			// wrote for this singleton. The shared instance is returned.
			12 -> {
				parcel.readInt()
				com.yandex.passport.internal.network.backend.requests.PendingState
			}
			// The int is read and discarded, as for PendingState.
			13 -> {
				parcel.readInt()
				com.yandex.passport.internal.network.backend.requests.CompletedState
			}
			14 -> com.yandex.passport.internal.network.backend.requests.UnknownState(
				state = parcel.readString()
			)
			// Same layout as UserInfo up to parentUid, plus one extra string after
			// primaryDisplayLogin (passed by position) and trailing fields after parentUid. Keep
			// both branches in line if the shared part changes.
			15 -> com.yandex.passport.internal.network.backend.requests.UserInfoResponse(
				primaryAlias = parcel.readString(),
				primaryAliasType = parcel.readString(),
				primaryDisplayLogin = parcel.run { DurationFactory.create(readLong()) },
				parcel.readString(),
				uid = parcel.readLong(),
				displayName = parcel.readString(),
				avatarUrl = parcel.readString(),
				status = parcel.readInt(),
				nativeDefaultEmail = parcel.readString(),
				lastName = parcel.readString(),
				hasPassword = parcel.readInt() != 0,
				socialProviderCode = parcel.readString(),
				hasPlus = parcel.readInt() != 0,
				xTokenClientId = parcel.readString(),
				isBetaTester = parcel.readInt() != 0,
				hasMusicSubscription = parcel.readInt() != 0,
				isSms2faEnabled = parcel.readInt() != 0,
				birthday = parcel.readString(),
				gender = parcel.readString(),
				dateRegistration = parcel.readString(),
				accountTypeCode = parcel.readInt(),
				userLanguage = parcel.readString(),
				avatarType = parcel.readString(),
				portalAlias = parcel.readInt() != 0,
				publicName = parcel.readString(),
				socialPhone = parcel.readInt() != 0,
				displayNameForUi = parcel.readInt() != 0,
				displayAvatarForUi = parcel.readInt() != 0,
				partitions = Partitions(ArrayList<String>().apply { parcel.readStringList(this) }.map {
					Partition.validate(it)
					Partition(it)
				}),
				sdkPartition = parcel.readInt() != 0,
				retroTrack = parcel.readInt() != 0,
				isChild = parcel.readInt() != 0,
				isImmutableLogin = parcel.readInt() != 0,
				hasPaymentData = parcel.readInt() != 0,
				replaceAvatarAllowed = parcel.readInt() != 0,
				isPhoneWasAskedOnRegistration = parcel.readInt() != 0,
				parentUid = if (parcel.readInt() != 0) parcel.readLong() else null,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString(),
				members = List(parcel.readInt()) {
					com.yandex.passport.internal.network.backend.requests.Member.CREATOR.createFromParcel(parcel)
				},
				alias = parcel.readString(),
				gimap = parcel.readInt() != 0
			)
			16 -> com.yandex.passport.internal.network.response.RequestResultBundle(
				message = parcel.readString(),
				plainMessage = parcel.readString(),
				title = parcel.readString(),
				actions = List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.SectionGroup.CREATOR.createFromParcel(parcel)
				},
				showContent = parcel.readInt() != 0,
				provocations = List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.SectionGroup.CREATOR.createFromParcel(parcel)
				},
				advertisements = List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.SectionGroup.CREATOR.createFromParcel(parcel)
				}
			)
			17 -> com.yandex.passport.internal.network.response.TitleCode(
				title = parcel.readString(),
				code = parcel.readString()
			)
			18 -> com.yandex.passport.internal.network.response.SectionGroup(
				title = parcel.readString(),
				titleCodes = List(parcel.readInt()) {
					com.yandex.passport.internal.network.response.TitleCode.CREATOR.createFromParcel(parcel)
				}
			)
			// AuthResponse reads its own fields from the parcel, so that read order belongs to its
			// constructor.
			19 -> com.yandex.passport.internal.network.response.AuthResponse(
				parcel = parcel
			)
			20 -> com.yandex.passport.internal.network.response.PaymentAuth(
				clientId = parcel.readString(),
				scope = parcel.readString(),
				aliasType = parcel.createStringArrayList()
			)
			// The timestamp, description and value are read into locals first because the
			// constructor arguments are in a different order than the parcel.
			21 -> {
				val timestampMs = parcel.readLong()
				val desc = parcel.readString()
				val value = parcel.readInt()
				com.yandex.passport.internal.network.response.TimedValue(
					timestampMs = timestampMs,
					value = value,
					desc = desc
				)
			}
			// The int is read and discarded before a new instance is returned.
			22 -> {
				parcel.readInt()
				com.yandex.passport.internal.network.response.ConstantTrueResult()
			}
			23 -> com.yandex.passport.internal.properties.AccountListProperties(
				showMode = ShowMode.valueOf(parcel.readString()!!),
				branding = parcel.readParcelable(com.yandex.passport.internal.properties.AccountListProperties::class.java.classLoader),
				isRegistrationDisabled = parcel.readInt() != 0,
				closeOnBack = parcel.readInt() != 0
			)
			24 -> com.yandex.passport.internal.properties.AccountNotAuthorizedProperties(
				uid = com.yandex.passport.internal.entities.Uid2.CREATOR.createFromParcel(parcel),
				theme = Theme.valueOf(parcel.readString()!!),
				loginAction = parcel.readString(),
				loginProperties = com.yandex.passport.internal.properties.LoginProperties.CREATOR.createFromParcel(parcel)
			)
			// The two nullable timestamps use opposite tests on their presence flag, but both
			// return null when the flag is zero.
			25 -> com.yandex.passport.internal.properties.AuthByQrProperties(
				theme = Theme.valueOf(parcel.readString()!!),
				extra = parcel.readParcelable(com.yandex.passport.internal.properties.AuthByQrProperties::class.java.classLoader),
				isBranded = parcel.readInt() != 0,
				isBlockingAnimated = parcel.readInt() != 0,
				isFromWelcome = parcel.readInt() != 0,
				startTypingTimestamp = if (parcel.readInt() == 0) null else parcel.readInt(),
				endTypingTimestamp = if (parcel.readInt() != 0) parcel.readInt() else null,
				isPopupWindow = parcel.readInt() != 0,
				forceFinishAfterLogin = parcel.readString()
			)
			26 -> com.yandex.passport.internal.properties.AuthorizationUrlProperties(
				uid = com.yandex.passport.internal.entities.Uid2.CREATOR.createFromParcel(parcel),
				loginAction = parcel.readString(),
				redirectUrl = parcel.readString(),
				extraStringsMap = parcel.readInt().let { size ->
					LinkedHashMap<String?, String?>(size).apply {
						repeat(size) {
							put(parcel.readString(), parcel.readString())
						}
					}
				}
			)
			// The account filter and theme come before the mode name in the parcel.
			27 -> {
				val filter = AccountBundle.CREATOR.createFromParcel(parcel)
				val theme = Theme.valueOf(parcel.readString()!!)
				// The auto-login mode is written by its name and passed on as its numeric code.
				val modeName = parcel.readString() ?: throw NullPointerException("Name is null")
				// Only these two names are accepted. A null name throws NullPointerException and
				// any other name throws IllegalArgumentException. Example: "ONE_OR_MORE_ACCOUNT"
				// gives 2.
				val autoLoginMode = when (modeName) {
					"EXACTLY_ONE_ACCOUNT" -> 1
					"ONE_OR_MORE_ACCOUNT" -> 2
					else -> throw IllegalArgumentException("No enum constant com.yandex.passport.api.PassportAutoLoginMode.$modeName")
				}
				com.yandex.passport.internal.properties.AutoLoginProperties(
					filter = filter,
					theme = theme,
					autoLoginMode = autoLoginMode,
					loginHint = parcel.readString()
				)
			}
			28 -> com.yandex.passport.internal.properties.BindPhoneProperties(
				theme = Theme.valueOf(parcel.readString()!!),
				uid = com.yandex.passport.internal.entities.Uid2.CREATOR.createFromParcel(parcel),
				loginHint = parcel.readString(),
				authTokenIsRequired = parcel.readInt() != 0,
				parcelableAuthTrack = if (parcel.readInt() != 0) com.yandex.passport.internal.properties.SessionProperties.CREATOR.createFromParcel(parcel) else null,
				forcePartitions = Partitions(ArrayList<String>().apply { parcel.readStringList(this) }.map {
					Partition.validate(it)
					Partition(it)
				}),
				extraData = parcel.readInt().let { size ->
					LinkedHashMap<String?, String?>(size).apply {
						repeat(size) {
							put(parcel.readString(), parcel.readString())
						}
					}
				}
			)
			else -> com.yandex.passport.internal.properties.DeleteAccountProperties(
				uid = com.yandex.passport.internal.entities.Uid2.CREATOR.createFromParcel(parcel),
				progressProperties = com.yandex.passport.internal.properties.ProgressProperties.CREATOR.createFromParcel(parcel),
				theme = Theme.valueOf(parcel.readString()!!),
				extraData = parcel.readInt().let { size ->
					LinkedHashMap<String?, String?>(size).apply {
						repeat(size) {
							put(parcel.readString(), parcel.readString())
						}
					}
				}
			)
		}

	/**
	 * newArray uses the same type codes as createFromParcel, so arrays are typed to the class that
	 * code builds.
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
		8 -> arrayOfNulls<com.yandex.passport.internal.link_auth.LinkAuthEntity>(size = size)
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
		19 -> arrayOfNulls<com.yandex.passport.internal.network.response.AuthResponse>(size = size)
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
