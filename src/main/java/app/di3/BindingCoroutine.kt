package app.di3

/**
 * The third assisted view-model factory of the view-model table (ComponentProvider case 45): like
 * [RequestFactory] it hands a creation callback the table's components. No screen of the first
 * commit names the view model it builds.
 */
class BindingCoroutine(@JvmField val component: ComponentProvider)
