package app.state

/**
 * The state of the absence edit form: Default holds the form data, Submitting a request in
 * flight, Error the failure of the last submit.
 */
abstract class ViewState
