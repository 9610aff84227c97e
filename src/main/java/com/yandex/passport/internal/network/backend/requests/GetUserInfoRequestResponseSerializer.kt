/*
 * Converts the user info response between its wire form and UserInfoResponse, covering 42 elements
 * from status to x_token_need_reset. The descriptor fixes each element's name, index and
 * optionality. childSerializers lists matching serializers in the same index order, and the
 * serializer for members comes from slot 39 of UserInfoResponse.serializers. deserialize accepts
 * elements in whatever order the decoder reports them and records each one's presence in two Int
 * bit masks. It then hands both masks, together with the decoded values, to the UserInfoResponse
 * constructor. serialize always writes uid, display_name and primary_alias_type; every other
 * element is written only when it differs from its default or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.entities.EmptyPartitions
import com.yandex.passport.internal.entities.PartitionSerializer
import com.yandex.passport.internal.entities.Partitions
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * These opt-ins permit the use of GeneratedSerializer and PluginGeneratedSerialDescriptor from the
 * library's internal API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GetUserInfoRequestResponseSerializer : GeneratedSerializer<UserInfoResponse> {
    /**
     * The count 42 must equal the number of addElement calls below and the length of
     * childSerializers, because indices 0..41 follow the call order. Only uid, display_name and
     * primary_alias_type are marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest.Response",
                                                                                this,
                                                                                42).apply {
        // Index 0. It is optional, so when absent its local stays null and bit 1 of index stays
        // clear.
        this.addElement(name = "status", isOptional = true)
        // Index 1 is the first required element, stored as a primitive Long.
        this.addElement(name = "uid", isOptional = false)
        this.addElement(name = "display_name", isOptional = false)
        this.addElement(name = "normalized_display_login", isOptional = true)
        // Index 4 is the last of the three required elements and is read as an Int.
        this.addElement(name = "primary_alias_type", isOptional = false)
        this.addElement(name = "native_default_email", isOptional = true)
        this.addElement(name = "avatar_url", isOptional = true)
        this.addElement(name = "is_avatar_empty", isOptional = true)
        this.addElement(name = "social_provider", isOptional = true)
        this.addElement(name = "has_password", isOptional = true)
        this.addElement(name = "yandexoid_login", isOptional = true)
        this.addElement(name = "is_beta_tester", isOptional = true)
        this.addElement(name = "has_plus", isOptional = true)
        this.addElement(name = "has_music_subscription", isOptional = true)
        this.addElement(name = "firstname", isOptional = true)
        this.addElement(name = "lastname", isOptional = true)
        this.addElement(name = "birthday", isOptional = true)
        this.addElement(name = "x_token_issued_at", isOptional = true)
        this.addElement(name = "display_login", isOptional = true)
        this.addElement(name = "public_id", isOptional = true)
        this.addElement(name = "is_child", isOptional = true)
        this.addElement(name = "machine_readable_login", isOptional = true)
        this.addElement(name = "is_2fa_enabled", isOptional = true)
        this.addElement(name = "is_sms_2fa_enabled", isOptional = true)
        this.addElement(name = "is_rfc_2fa_enabled", isOptional = true)
        // Index 25. It is the only element decoded with PartitionSerializer rather than a builtin
        // serializer.
        this.addElement(name = "partitions", isOptional = true)
        this.addElement(name = "picture_login_forbidden", isOptional = true)
        this.addElement(name = "is_xtoken_trusted", isOptional = true)
        this.addElement(name = "plus_card", isOptional = true)
        this.addElement(name = "pro_card", isOptional = true)
        this.addElement(name = "has_family", isOptional = true)
        this.addElement(name = "drive_user", isOptional = true)
        this.addElement(name = "is_taxi_company_bound", isOptional = true)
        this.addElement(name = "location_id", isOptional = true)
        this.addElement(name = "is_complete", isOptional = true)
        this.addElement(name = "is_completion_available", isOptional = true)
        this.addElement(name = "is_completion_recommended", isOptional = true)
        this.addElement(name = "is_completion_required", isOptional = true)
        this.addElement(name = "completion_url", isOptional = true)
        // Index 39. Its serializer is not built here; it is read from UserInfoResponse.serializers
        // during description, decoding and encoding alike.
        this.addElement(name = "members", isOptional = true)
        this.addElement(name = "x_token_client_id", isOptional = true)
        this.addElement(name = "x_token_need_reset", isOptional = true)
    }

    /**
     * Entries are listed strictly by descriptor index, so position n must match the type that
     * deserialize reads at case n. For example, position 17 is Int for x_token_issued_at and
     * position 33 is a nullable Long for location_id.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 39 of the UserInfoResponse.serializers array supplies the members serializer;
        // deserialize reads the same slot.
        val membersSerializer: KSerializer<*> = UserInfoResponse.serializers[39]
        return arrayOf(String.serializer().nullable,
                       Long.serializer(),
                       String.serializer(),
                       String.serializer().nullable,
                       Int.serializer(),
                       String.serializer().nullable,
                       String.serializer().nullable,
                       Boolean.serializer(),
                       String.serializer().nullable,
                       Boolean.serializer(),
                       String.serializer().nullable,
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       String.serializer().nullable,
                       String.serializer().nullable,
                       String.serializer().nullable,
                       Int.serializer(),
                       String.serializer().nullable,
                       String.serializer().nullable,
                       Boolean.serializer(),
                       String.serializer().nullable,
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       PartitionSerializer,
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Long.serializer().nullable,
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       Boolean.serializer(),
                       String.serializer().nullable,
                       membersSerializer,
                       String.serializer().nullable,
                       Boolean.serializer())
    }

    /**
     * The response type has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The unchecked suppression covers the cast of members to List<Nothing>? when the result is
     * built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserInfoResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // This array is held locally for case 39, which takes the members serializer from slot 39.
        val serializers = UserInfoResponse.serializers
        // bit masks of the elements that were present (0..31 and 32..41)
        var  index = 0
        // Element n below 32 sets 1 shl n in index. Element n from 32 to 41 sets 1 shl (n - 32) in
        // index2. For example, location_id is element 33 and sets 2 in index2.
        var  index2 = 0
        // Each local starts at a placeholder (null, 0, 0L or false). That placeholder reaches the
        // result only when the element is absent, in which case its mask bit is clear.
        var  status: String? = null
        // When elements 1 and 4 are missing, the constructor receives uid 0L and primaryAliasType
        // 0 with bits 2 and 16 of index clear.
        var  uid = 0L
        var  displayName: String? = null
        var  normalizedDisplayLogin: String? = null
        var  primaryAliasType = 0
        var  nativeDefaultEmail: String? = null
        var  avatarUrl: String? = null
        var  isAvatarEmpty = false
        var  socialProviderCode: String? = null
        var  hasPassword = false
        var  yandexoidLogin: String? = null
        var  isBetaTester = false
        var  hasPlus = false
        var  hasMusicSubscription = false
        var  firstName: String? = null
        var  lastName: String? = null
        var  birthday: String? = null
        var  xTokenIssuedAt = 0
        var  displayLogin: String? = null
        var  publicId: String? = null
        var  isChild = false
        var  machineReadableLogin: String? = null
        var  is2faEnabled = false
        var  isSms2faEnabled = false
        var  isRfc2faEnabled = false
        // This is nullable only so that an absent partitions element can be passed on as null.
        var  partitions: Partitions? = null
        var  isPictureLoginForbidden = false
        var  isXtokenTrusted = false
        var  hasPlusCard = false
        var  hasProCard = false
        var  hasFamily = false
        var  isDriveUser = false
        var  isTaxiCompanyBound = false
        var  locationId: Long? = null
        var  isComplete = false
        var  isCompletionAvailable = false
        var  isCompletionRecommended = false
        var  isCompletionRequired = false
        var  completionUrl: String? = null
        // members is kept untyped because its serializer is a KSerializer<*> from the array; it is
        // cast to a list only when the result is built.
        var  members: Any? = null
        var  xTokenClientId: String? = null
        var  xTokenNeedReset = false
        var loop = true
        while (loop) {
            // Elements arrive in input order, not descriptor order, and -1 ends the loop. A
            // repeated key decodes again and sets the same bit again, which OR leaves unchanged.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    // Nullable string elements pass the previous value and accept an explicit
                    // null. A null in the input therefore stores null but still sets the presence
                    // bit.
                    status = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), status)
                    index = index or 1
                }
                1 -> {
                    // Bit value 2 records that the required uid arrived.
                    uid = compositeDecoder.decodeLongElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    // display_name is required and is read as a non-null String through
                    // decodeStringElement.
                    displayName = compositeDecoder.decodeStringElement(descriptor, 2)
                    index = index or 4
                }
                3 -> {
                    normalizedDisplayLogin = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), normalizedDisplayLogin)
                    index = index or 8
                }
                4 -> {
                    // Element 4 sets 16, which is 1 shl 4.
                    primaryAliasType = compositeDecoder.decodeIntElement(descriptor, 4)
                    index = index or 16
                }
                5 -> {
                    nativeDefaultEmail = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), nativeDefaultEmail)
                    index = index or 32
                }
                6 -> {
                    avatarUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), avatarUrl)
                    index = index or 64
                }
                7 -> {
                    // Boolean elements are primitive reads. An absent one leaves false with its
                    // bit clear, so the mask is the only way to tell absent from explicit false.
                    isAvatarEmpty = compositeDecoder.decodeBooleanElement(descriptor, 7)
                    index = index or 128
                }
                8 -> {
                    socialProviderCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), socialProviderCode)
                    index = index or 256
                }
                9 -> {
                    hasPassword = compositeDecoder.decodeBooleanElement(descriptor, 9)
                    index = index or 512
                }
                10 -> {
                    yandexoidLogin = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), yandexoidLogin)
                    index = index or 1024
                }
                11 -> {
                    isBetaTester = compositeDecoder.decodeBooleanElement(descriptor, 11)
                    index = index or 2048
                }
                12 -> {
                    hasPlus = compositeDecoder.decodeBooleanElement(descriptor, 12)
                    index = index or 4096
                }
                13 -> {
                    hasMusicSubscription = compositeDecoder.decodeBooleanElement(descriptor, 13)
                    index = index or 8192
                }
                14 -> {
                    firstName = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), firstName)
                    index = index or 16384
                }
                15 -> {
                    lastName = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, String.serializer(), lastName)
                    index = index or 32768
                }
                16 -> {
                    birthday = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), birthday)
                    index = index or 65536
                }
                17 -> {
                    // x_token_issued_at is decoded as an Int, whereas location_id at index 33 is a
                    // nullable Long. The decoder must produce the matching primitive for each
                    // index.
                    xTokenIssuedAt = compositeDecoder.decodeIntElement(descriptor, 17)
                    index = index or 131072
                }
                18 -> {
                    displayLogin = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, String.serializer(), displayLogin)
                    index = index or 262144
                }
                19 -> {
                    publicId = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, String.serializer(), publicId)
                    index = index or 524288
                }
                20 -> {
                    isChild = compositeDecoder.decodeBooleanElement(descriptor, 20)
                    index = index or 1048576
                }
                21 -> {
                    machineReadableLogin = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, String.serializer(), machineReadableLogin)
                    index = index or 2097152
                }
                22 -> {
                    is2faEnabled = compositeDecoder.decodeBooleanElement(descriptor, 22)
                    index = index or 4194304
                }
                23 -> {
                    isSms2faEnabled = compositeDecoder.decodeBooleanElement(descriptor, 23)
                    index = index or 8388608
                }
                24 -> {
                    isRfc2faEnabled = compositeDecoder.decodeBooleanElement(descriptor, 24)
                    index = index or 16777216
                }
                25 -> {
                    // This element uses the non-nullable PartitionSerializer even though the local
                    // is nullable, so the local stays null only when the element is absent.
                    partitions = compositeDecoder.decodeSerializableElement(descriptor, 25, PartitionSerializer, partitions)
                    index = index or 33554432
                }
                26 -> {
                    isPictureLoginForbidden = compositeDecoder.decodeBooleanElement(descriptor, 26)
                    index = index or 67108864
                }
                27 -> {
                    isXtokenTrusted = compositeDecoder.decodeBooleanElement(descriptor, 27)
                    index = index or 134217728
                }
                28 -> {
                    hasPlusCard = compositeDecoder.decodeBooleanElement(descriptor, 28)
                    index = index or 268435456
                }
                29 -> {
                    hasProCard = compositeDecoder.decodeBooleanElement(descriptor, 29)
                    index = index or 536870912
                }
                30 -> {
                    hasFamily = compositeDecoder.decodeBooleanElement(descriptor, 30)
                    // 1073741824 is 1 shl 30, the highest single bit that still fits in a positive
                    // Int.
                    index = index or 1073741824
                }
                31 -> {
                    isDriveUser = compositeDecoder.decodeBooleanElement(descriptor, 31)
                    // Element 31 is the sign bit, so Int.MIN_VALUE stands for 1 shl 31. Once this
                    // bit is set, index is negative.
                    index = index or Int.MIN_VALUE
                }
                32 -> {
                    isTaxiCompanyBound = compositeDecoder.decodeBooleanElement(descriptor, 32)
                    // From element 32 on, bits go into index2 and start again at 1, because one
                    // Int holds only 32 flags.
                    index2 = index2 or 1
                }
                33 -> {
                    // A null location_id in the input stores null and still sets bit value 2 of
                    // index2.
                    locationId = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, Long.serializer(), locationId)
                    index2 = index2 or 2
                }
                34 -> {
                    isComplete = compositeDecoder.decodeBooleanElement(descriptor, 34)
                    index2 = index2 or 4
                }
                35 -> {
                    isCompletionAvailable = compositeDecoder.decodeBooleanElement(descriptor, 35)
                    index2 = index2 or 8
                }
                36 -> {
                    isCompletionRecommended = compositeDecoder.decodeBooleanElement(descriptor, 36)
                    index2 = index2 or 16
                }
                37 -> {
                    isCompletionRequired = compositeDecoder.decodeBooleanElement(descriptor, 37)
                    index2 = index2 or 32
                }
                38 -> {
                    completionUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, String.serializer(), completionUrl)
                    index2 = index2 or 64
                }
                39 -> {
                    // members is decoded with the serializer in slot 39 of the array cached above,
                    // the same entry that childSerializers lists at that position.
                    members = compositeDecoder.decodeSerializableElement(descriptor, 39, serializers[39], members)
                    index2 = index2 or 128
                }
                40 -> {
                    xTokenClientId = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, String.serializer(), xTokenClientId)
                    index2 = index2 or 256
                }
                41 -> {
                    xTokenNeedReset = compositeDecoder.decodeBooleanElement(descriptor, 41)
                    // Element 41 sets 512, bit 9 of index2. A response carrying all 42 elements
                    // therefore ends with index equal to -1 (all 32 bits set) and index2 equal to
                    // 1023.
                    index2 = index2 or 512
                }
                else -> {
                    // Any index outside 0..41, other than -1, aborts decoding instead of skipping
                    // the key.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both masks come first, followed by the 42 values in descriptor order. The untyped
        // members value is cast to a nullable list here without a runtime check of its elements.
        return UserInfoResponse(index, index2, status, uid, displayName, normalizedDisplayLogin, primaryAliasType, nativeDefaultEmail, avatarUrl, isAvatarEmpty, socialProviderCode, hasPassword, yandexoidLogin, isBetaTester, hasPlus, hasMusicSubscription, firstName, lastName, birthday, xTokenIssuedAt, displayLogin, publicId, isChild, machineReadableLogin, is2faEnabled, isSms2faEnabled, isRfc2faEnabled, partitions, isPictureLoginForbidden, isXtokenTrusted, hasPlusCard, hasProCard, hasFamily, isDriveUser, isTaxiCompanyBound, locationId, isComplete, isCompletionAvailable, isCompletionRecommended, isCompletionRequired, completionUrl, members as List<Nothing>?, xTokenClientId, xTokenNeedReset)
    }

    /**
     * The suppression covers casting the slot-39 serializer to KSerializer<Any?> so that it
     * accepts value.members.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UserInfoResponse) {
        // Elements are written in descriptor order. The required ones are written unconditionally,
        // and each optional one is written behind its own default check.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each optional element is written if the format requests defaults through
        // shouldEncodeElementDefault or if its value differs from the default, which here is null.
        // For example, with defaults off, a null status is left out entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.status)
        }
        // uid, display_name and primary_alias_type are written without any default check because
        // the descriptor marks them required. uid is taken from the uidValue property.
        compositeEncoder.encodeLongElement(descriptor, 1, value.uidValue)
        compositeEncoder.encodeStringElement(descriptor, 2, value.displayName)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.normalizedDisplayLogin != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.normalizedDisplayLogin)
        }
        compositeEncoder.encodeIntElement(descriptor, 4, value.primaryAliasType)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.nativeDefaultEmail != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.nativeDefaultEmail)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.avatarUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.avatarUrl)
        }
        // For Boolean elements the default taken is false. When defaults are off, only true values
        // are written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.isAvatarEmpty) {
            compositeEncoder.encodeBooleanElement(descriptor, 7, value.isAvatarEmpty)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.socialProviderCode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.socialProviderCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.hasPassword) {
            compositeEncoder.encodeBooleanElement(descriptor, 9, value.hasPassword)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.yandexoidLogin != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.yandexoidLogin)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.isBetaTester) {
            compositeEncoder.encodeBooleanElement(descriptor, 11, value.isBetaTester)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.hasPlus) {
            compositeEncoder.encodeBooleanElement(descriptor, 12, value.hasPlus)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.hasMusicSubscription) {
            compositeEncoder.encodeBooleanElement(descriptor, 13, value.hasMusicSubscription)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.firstName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.firstName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.lastName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.lastName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.birthday != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.birthday)
        }
        // xTokenIssuedAt is treated as defaulting to 0, so a zero value is omitted unless the
        // encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.xTokenIssuedAt != 0) {
            compositeEncoder.encodeIntElement(descriptor, 17, value.xTokenIssuedAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.displayLogin != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.displayLogin)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.publicId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.publicId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.isChild) {
            compositeEncoder.encodeBooleanElement(descriptor, 20, value.isChild)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.machineReadableLogin != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.machineReadableLogin)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.is2faEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 22, value.is2faEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.isSms2faEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 23, value.isSms2faEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.isRfc2faEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 24, value.isRfc2faEnabled)
        }
        // partitions is compared by equality with EmptyPartitions.get(). An empty value is
        // omitted, and anything else is written with PartitionSerializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.partitions != EmptyPartitions.get()) {
            compositeEncoder.encodeSerializableElement(descriptor, 25, PartitionSerializer, value.partitions)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.isPictureLoginForbidden) {
            compositeEncoder.encodeBooleanElement(descriptor, 26, value.isPictureLoginForbidden)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.isXtokenTrusted) {
            compositeEncoder.encodeBooleanElement(descriptor, 27, value.isXtokenTrusted)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.hasPlusCard) {
            compositeEncoder.encodeBooleanElement(descriptor, 28, value.hasPlusCard)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.hasProCard) {
            compositeEncoder.encodeBooleanElement(descriptor, 29, value.hasProCard)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.hasFamily) {
            compositeEncoder.encodeBooleanElement(descriptor, 30, value.hasFamily)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || value.isDriveUser) {
            compositeEncoder.encodeBooleanElement(descriptor, 31, value.isDriveUser)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || value.isTaxiCompanyBound) {
            compositeEncoder.encodeBooleanElement(descriptor, 32, value.isTaxiCompanyBound)
        }
        // A null location_id is omitted; a non-null one goes through the nullable Long serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || value.locationId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 33, Long.serializer(), value.locationId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34) || value.isComplete) {
            compositeEncoder.encodeBooleanElement(descriptor, 34, value.isComplete)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35) || value.isCompletionAvailable) {
            compositeEncoder.encodeBooleanElement(descriptor, 35, value.isCompletionAvailable)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36) || value.isCompletionRecommended) {
            compositeEncoder.encodeBooleanElement(descriptor, 36, value.isCompletionRecommended)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37) || value.isCompletionRequired) {
            compositeEncoder.encodeBooleanElement(descriptor, 37, value.isCompletionRequired)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 38) || value.completionUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.completionUrl)
        }
        // members counts as default when it equals an empty list, so an empty list is skipped. Any
        // other list is written with the slot-39 serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || value.members != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 39, UserInfoResponse.serializers[39] as KSerializer<Any?>, value.members)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40) || value.xTokenClientId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 40, String.serializer(), value.xTokenClientId)
        }
        // Index 41 is the last element; endStructure follows once all 42 indices have been
        // handled.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41) || value.xTokenNeedReset) {
            compositeEncoder.encodeBooleanElement(descriptor, 41, value.xTokenNeedReset)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
