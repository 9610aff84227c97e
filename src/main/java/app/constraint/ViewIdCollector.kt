package app.constraint

import android.view.View

// Hilfsklasse zum Sammeln von View-IDs, jeweils gepaart mit 1f
class ViewIdCollector {
    val ids = mutableListOf<Pair<Int, Float>>()
    
    fun addView(view: View) {
        // Every entry pairs the view id with 1f, and duplicates are kept.
        ids.add(view.id to 1f)
    }
}
