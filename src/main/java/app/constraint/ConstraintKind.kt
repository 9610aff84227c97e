package app.constraint

/**
 * Simplified constraint types for DSL usage
 */
enum class ConstraintKind {
  /**
   * Each kind maps to one side class in ConstraintSetBuilder.createConstraintForType.
   */
  LEFT,
  TOP,
  RIGHT,
  BOTTOM,
  START,
  END,
  BASELINE
}
