package layout

import aj.e_2
import app.onboarding.OnboardingEndpoints
import search.dto2.ImportantContactsWidgetData

/** The features the layout manager keeps, each with the descriptor of its served value. */
enum class LayoutKey(val descriptor: e_2<*>) {
    Onboarding(OnboardingEndpoints.descriptor),
    /** The search tab's important contacts, served under "importantContacts" (app.contacts.ContactsKeys). */
    IMPORTANT_CONTACTS(e_2(ImportantContactsWidgetData.serializer(), "importantContacts")),
}
