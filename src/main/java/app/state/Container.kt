package app.state

/** The holder ObjectFactory creates for its default kind; its callers read no member. */
class Container
