package app.animals

import javax.inject.Provider
import widget.MidaTroRepository

/**
 * An entry point of the app's root component: the image-of-the-day widget, its worker and its
 * action look their repository up through it.
 */
interface AnimalProvider {
    val midaTroRepository: Provider<MidaTroRepository>
}
