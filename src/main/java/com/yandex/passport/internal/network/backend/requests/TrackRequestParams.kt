/*
 * Holds the inputs for a track lookup with value equality, so params built from the same
 * environment, location, tag and token compare and hash alike.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment

class TrackRequestParams(val environment: Environment, val locationId: Long, val processTag: String, val masterToken: MasterToken) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackRequestParams) return false
        if (this.environment != other.environment) return false
        if (this.locationId != other.locationId) return false
        if (this.processTag != other.processTag) return false
        if (this.masterToken != other.masterToken) return false
        return true
    }

    /**
     * Combines the fields with the multiplier 31 in the order equals checks them, so equal params
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + processTag.hashCode()
        result = 31 * result + masterToken.hashCode()
        return result
    }

    /**
     * The master token is printed through its own toString.
     */
    override fun toString(): String = "Params(environment=$environment, locationId=$locationId, processTag=$processTag, masterToken=$masterToken)"
}
