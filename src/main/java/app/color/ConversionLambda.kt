package app.color

class ConversionLambda(val owner: TransferColorSpace, val kind: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any {
        // p1 must be a Number, or the cast throws. Kind 0 clamps the input before the inverse
        // transfer; every other kind clamps the transfer's result.
        return when (this.kind) {
            // Clamps the input to the range before the inverse transfer
            0 -> owner.inverseTransfer.transform((p1 as Number).toDouble().coerceIn(owner.min, owner.max))
            // Clamps the transfer result to the range
            else -> owner.transfer.transform((p1 as Number).toDouble()).coerceIn(owner.min, owner.max)
        }
    }
}
