package widgets

/** The roundabout screens' vertical layout: the view toolkit's linear layout builder. */
typealias RoundaboutLayout = layouts.LinearLayoutBuilder
