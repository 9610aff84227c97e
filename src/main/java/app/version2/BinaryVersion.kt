/*
 * Holds a version as a sequence of numbers, with subclasses supplying them. The first three are
 * exposed as major, minor and patch and the rest as extraNumbers. Equality, hashing and the
 * lexicographic isAtLeast check use those parsed fields.
 */
package app.version2

abstract class BinaryVersion(vararg numbers: Int) {
    val numbers: IntArray = numbers

    val major: Int
    val minor: Int
    val patch: Int

    val extraNumbers: List<Int>

    init {
        // A missing component becomes -1, so numbers (1, 2) give major 1, minor 2 and patch -1.
        major = this.numbers.getOrElse(0) { -1 }
        minor = this.numbers.getOrElse(1) { -1 }
        patch = this.numbers.getOrElse(2) { -1 }
        this.extraNumbers = if (this.numbers.size > 3) {
            // The length limit is checked only when there are more than three numbers.
            require(this.numbers.size <= MAX_LENGTH) {
                ("BinaryVersion with length more than "
                        + MAX_LENGTH + " are not supported. Provided length " + numbers.size + '.')
            }

            this.numbers.drop(3)
        } else {
            emptyList()
        }
    }

    /**
     * @return true iff the version of the library is equal to or greater than specified
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        this.major > major
                || (this.major == major && ((this.minor > minor
                || (this.minor == minor && this.patch >= patch))))

    final override fun equals(o: Any?): Boolean {
        // Requires the same runtime class and compares the parsed fields, so (1, 2) and (1, 2, -1)
        // are equal.
        if (o == null || javaClass != o.javaClass) return false

        val version = o as BinaryVersion

        return major == version.major && minor == version.minor && patch == version.patch && extraNumbers == version.extraNumbers
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        return result + 31 * result + extraNumbers.hashCode()
    }

    final override fun toString(): String {
        val list: MutableList<Int?> =  mutableListOf()

        for (number in this.numbers) {
            // Printing stops at the first -1, so (1, -1, 3) prints as 1, and an empty sequence
            // prints as unknown.
            if (number == -1) {
                break
            }
            list.add(number)
        }
        return if (list.isEmpty()) "unknown" else list.joinToString(".")
    }

    companion object {
        private const val MAX_LENGTH = 1024
    }
}
