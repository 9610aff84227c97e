/*
 * Wraps a callback that receives an animation's progress value on each frame.
 */
package animation

class AnimationActor(
    public val function: (Float) -> Unit,
)
