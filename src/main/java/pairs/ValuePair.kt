package pairs

/** A pair of any two values: the ranged beacons and their region. */
typealias ValuePair = Pair<Any?, Any?>
