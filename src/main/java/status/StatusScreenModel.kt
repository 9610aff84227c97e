package status

/** The status list screen's model as its title bar sees it: the back action of the title bar. */
interface StatusScreenModel {
    fun onBackClick()
}
