/*
 * Holds the device and application attributes sent with analytics and gives them value semantics:
 * two instances are equal when all six fields match, and the hash and string forms cover the same
 * six fields.
 */
package com.yandex.passport.common.analytics

public class AnalyticalCharacteristics(
    public val deviceLanguage: String,
    public val deviceCellProvider: String?,
    public val deviceGeoLocation: String?,
    public val applicationPackageName: String,
    public val applicationVersion: String?,
    public val applicationClid: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticalCharacteristics) return false

        if (deviceLanguage != other.deviceLanguage) return false
        if (deviceCellProvider != other.deviceCellProvider) return false
        if (deviceGeoLocation != other.deviceGeoLocation) return false
        if (applicationPackageName != other.applicationPackageName) return false
        if (applicationVersion != other.applicationVersion) return false
        if (applicationClid != other.applicationClid) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each null nullable field adds
     * 0; the two non-null strings are always hashed directly, so equal objects always hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = deviceLanguage.hashCode()
        result = 31 * result + (deviceCellProvider?.hashCode() ?: 0)
        result = 31 * result + (deviceGeoLocation?.hashCode() ?: 0)
        result = 31 * result + applicationPackageName.hashCode()
        result = 31 * result + (applicationVersion?.hashCode() ?: 0)
        result = 31 * result + (applicationClid?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, with nulls shown as the text null, e.g. deviceCellProvider=null.
     */
    override fun toString(): String {
        return "AnalyticalCharacteristics(" +
                "deviceLanguage=$deviceLanguage, " +
                "deviceCellProvider=$deviceCellProvider, " +
                "deviceGeoLocation=$deviceGeoLocation, " +
                "applicationPackageName=$applicationPackageName, " +
                "applicationVersion=$applicationVersion, " +
                "applicationClid=$applicationClid" +
                ")"
    }
}
