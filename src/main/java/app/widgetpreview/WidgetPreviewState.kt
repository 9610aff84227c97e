package app.widgetpreview

/** What a widget's preview draws (the image-of-the-day widget's `MidaTroState`). */
interface WidgetPreviewState
