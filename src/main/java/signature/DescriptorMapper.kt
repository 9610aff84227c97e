/*
 * Acts as one function type whose behaviour is chosen by kind. Kinds 0 and 1 cast the argument and
 * return a type read from it, kinds 2 and 3 return Boolean checks, and any other kind treats the
 * argument as a SignatureBuilder and sets its return type. The companion holds shared instances
 * for kinds 0 to 3 only.
 */
package signature

class DescriptorMapper(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                val descriptor = v as Mc.c_2
                // The !! throws NullPointerException when r0() returns null.
                return descriptor.r0()!!.type
            }
            1 -> return (v as Mc.c_2).returnType!!
            2 -> return v as Bd.b0_2 is ad.h_2
            3 -> {
                val descriptor = (v as Bd.b0_2).q().q()
                // The && chain stops at the first false, so a null descriptor is never read.
                return descriptor != null && 
                       descriptor.name == Lc.d_2.f.a.f() && 
                       rd.d_2.c(descriptor) == Lc.d_2.f
            }
            else -> {
                // Any kind outside 0 to 3, for example 4, lands here; an argument of another type
                // fails the cast with ClassCastException.
                val builder = v as SignatureBuilder
                builder.setReturnType(
                    "java/util/" + "Spliterator",
                    PredefinedQualifiers.COMMON,
                    PredefinedQualifiers.COMMON
                )
                // Unit is returned so that this branch still fits the (Any?) -> Any? signature.
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val RECEIVER_TYPE_GETTER = DescriptorMapper(0)
        @JvmField
        val RETURN_TYPE_GETTER = DescriptorMapper(1)
        @JvmField
        val CLASS_CHECK = DescriptorMapper(2)
        @JvmField
        val STANDARD_CLASS_CHECK = DescriptorMapper(3)
    }
}
