/*
 * Builds an image request from the holder's current request, loads it, and turns the outcome into
 * a painter result. invoke copies the holder's request and sets the holder as its target. It adds
 * a placeholder, scale and precision only where the request's defaults leave room for them, loads
 * through the holder's view-model flow value, and passes any drawable to the holder's
 * convertPainter.
 */
package app.bouncer.filter

import app.request.ImageRequest
import app.request.ImageResult
import app.size.Precision
import app.size.Scale
import app.styleables.ContentScale
import app.target.ImageViewModelTarget

public class PainterLoader(
    public val viewModel: RoundaboutWidgetHolder,
) : suspend (ImageRequest) -> PainterLoaderResult {
    // The request is always read from the holder, not taken from the emitted value.
    public override suspend operator fun invoke(imageRequest: ImageRequest): PainterLoaderResult {
        val imageViewModel = viewModel.viewModelFlow.value
        val currentRequest = viewModel.requestState.value
        val requestBuilder = ImageRequest.newBuilder(currentRequest)
        requestBuilder.target = ImageViewModelTarget(1, viewModel)
        requestBuilder.resetResolved()
        val defaults = currentRequest.defaults
        // A placeholder from the defaults takes priority; PainterPlaceholder is set only when the
        // defaults give none.
        if (defaults.placeholder == null) {
            requestBuilder.placeholder = PainterPlaceholder(viewModel)
            requestBuilder.resetResolved()
        }
        if (defaults.scale == null) {
            // Fit loads at FIT scale and every other content scale uses FILL. This applies
            // only when the defaults give no scale.
            requestBuilder.scale = when (viewModel.contentScale) {
                ContentScale.Fit -> Scale.FIT
                else -> Scale.FILL
            }
        }
        // Any default precision other than EXACT becomes INEXACT on the request; EXACT is left as
        // copied.
        if (defaults.precision != Precision.EXACT) {
            requestBuilder.precision = Precision.INEXACT
        }
        val newImageRequest = requestBuilder.build()
        val imageResult = imageViewModel.load(newImageRequest)
        return when (imageResult) {
            is ImageResult.Success -> PainterLoaderResult.Success(
                painter = viewModel.convertPainter(imageResult.drawable),
                imageResult = imageResult,
            )
            is ImageResult.Error -> PainterLoaderResult.Error(
                painter = imageResult.drawable?.let(viewModel::convertPainter),
                imageResult = imageResult,
            )
        }
    }
}
