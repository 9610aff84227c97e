package app.bindings

/** A module of AppComponent2 (its bindings argument; case 56 builds one of kind 4). */
class BindingContainer(val kind: Int = 0)
