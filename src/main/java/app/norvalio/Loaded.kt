/*
 * EditGapState variant that wraps the screen content in an EditGapContentVO.
 */
package app.norvalio

data class Loaded(
    val content: EditGapContentVO
) : EditGapState() {
}
