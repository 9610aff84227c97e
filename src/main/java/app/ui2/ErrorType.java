/*
 * A fixed set of error screens. Each constant bundles four UiResources references: a title, a
 * message, an optional icon and a button label.
 */
package app.ui2;

import ui.UiResources;
import resources.DrawableResourceRef;
import resources.StringResourceRef;

public enum ErrorType {

    NoInternet(UiResources.title_no_internet_connections,
            UiResources.subtitle_check_internet_connections,
            null,
            UiResources.title_no_internet_button),

    Unknown(UiResources.title_smth_went_wrong,
            UiResources.subtitle_smth_went_wrong,
            null,
            UiResources.title_load_again),

    /**
     * Vpn is the only constant with a non-null icon, so any code reading icon must accept null for
     * the other four.
     */
    Vpn(UiResources.title_your_vpn_is_active,
            UiResources.subtitle_your_vpn_is_active,
            UiResources.ic_vpn,
            UiResources.title_got_it),

    /**
     * This constant and the next share the same title and message and differ only in the button,
     * title_enable versus title_go_to_settings.
     */
    NotificationsPermissionEnable(
            UiResources.title_notification_access_disabled,
            UiResources.subtitle_notification_access_disabled,
            null,
            UiResources.title_enable),
    NotificationsPermissionToSettings(
            UiResources.title_notification_access_disabled,
            UiResources.subtitle_notification_access_disabled,
            null,
            UiResources.title_go_to_settings);

    public final StringResourceRef title;
    public final StringResourceRef message;
    /**
     * Null unless the constant is Vpn.
     */
    public final DrawableResourceRef icon;

    public final StringResourceRef button;

    ErrorType(StringResourceRef title, StringResourceRef message, DrawableResourceRef icon, StringResourceRef button) {

        this.title = title;
        this.message = message;
        this.icon = icon;
        this.button = button;
    }
}
