/*
 * Keys a keyframe by scale, target and a mutable version. equals compares all three and hashCode
 * combines them, so changing target or version changes both.
 */
package app.core3

class SizeKey(
    val scale: Float,
    var target: AvatarAccountData
) {
    var version: Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SizeKey) return false
        return other.scale.equals(scale) && other.target == target && other.version == version
    }

    override fun hashCode(): Int {
        val result = A1.f_2.f(version, scale.hashCode() * 31, 31)
        return target.hashCode() + result
    }
}
