package app.contacts;

import search.dto.ListResponse;

/**
 * Keys for stored contact data.
 */
public abstract class ContactsKeys {

    /**
     * Key for important contacts.
     */
    public static final storage.SerializedKey importantContactsKey = new storage.SerializedKey(
        ListResponse.Companion.serializer(),
        "importantContacts"
    );
}
