package app.fetch

/** What loading a video stream gives: see the results in app.stream. */
interface IxbedorResponse
