package variations

/** One experiment variation a component runs with: its name, its group and the kind of entry. */
class VariationEntry(@JvmField val name: String, @JvmField val group: String, @JvmField val type: Int)
