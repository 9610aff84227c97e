/*
 * Fills and reads an SMTP server settings form built on AvatarViewHolder. setupViews sets the SMTP
 * titles, hints and a starting port, and fillFields puts the saved host into the host input.
 * isInputValid requires the parent's checks plus a host that HostValidator accepts after trimming
 * and hf.l_2.N. On submit, updateArgs folds the typed host and getCredentials into a copy of the
 * args kept in the shared GimapState, under a lock on that state, and the new args go to the
 * holder's AuthInteraction.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.AppResources;
import com.yandex.passport.internal.interaction.AuthInteraction;

public class SmtpServerPrefsFragment extends AvatarViewHolder {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void fillFields(GimapArgs args) {
        // The parent fills its fields first, then the host input is set from args.host.
        super.fillFields(args);
        inputLayout.getEditText().setText(args.host);
    }

    @Override
    public final GimapArgs updateArgs(GimapArgs args) {
        // Uses the same trim and hf.l_2.N steps as isInputValid, so the host checked there is the
        // one stored here.
        String normalizedHost = hf.l_2.N(inputLayout.getEditText().getText().toString().trim());
        // Keeps the current host when the entered one yields nothing
        return GimapArgs.copy(args, normalizedHost == null ? args.host : normalizedHost, null, null, getCredentials(), 22);
    }

    @Override
    public final GimapCredentials extractCredentials(GimapArgs args) {
        // Returns the credentials already in args and does not read the form.
        return args.credentials;
    }

    @Override
    public final boolean isInputValid() {
        return super.isInputValid() && HostValidator.isValidHost(hf.l_2.N(inputLayout.getEditText().getText().toString().trim()));
    }

    @Override
    public final void setupViews(View view) {
        ((TextView) view.findViewById(AppResources.id.gimap_server_prefs_step_text)).setText(AppResources.string.passport_gimap_server_prefs_smtp_step_text);
        ((TextView) view.findViewById(AppResources.id.gimap_server_prefs_title)).setText(AppResources.string.passport_gimap_server_prefs_smtp_title);
        ((EditText) view.findViewById(AppResources.id.gimap_edit_host)).setHint(AppResources.string.passport_gimap_server_prefs_smtp_host_hint);
        // Default SMTP over SSL port
        String defaultPort = String.valueOf(465);
        EditText port = (EditText) view.findViewById(AppResources.id.gimap_input_port);
        // 465 goes in as both text and hint, so a cleared field still shows it.
        port.setText(defaultPort);
        port.setHint(defaultPort);
        ((EditText) view.findViewById(AppResources.id.gimap_edit_login)).setHint(AppResources.string.passport_gimap_server_prefs_smtp_login_hint);
        ((EditText) view.findViewById(AppResources.id.gimap_edit_password)).setHint(AppResources.string.passport_gimap_server_prefs_smtp_pass_hint);
        view.findViewById(AppResources.id.gimap_email_title).setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.VISIBLE);
        titleView.setText(AppResources.string.passport_login);
    }

    @Override
    public final void onSubmit() {
        GimapArgs args;
        AuthInteraction interaction = ((InteractionHolder) holder).interaction;
        GimapState gimapState = getState();
        // Reading, updating and storing args happen under one lock on gimapState, and interaction
        // receives the copy taken inside that lock.
        synchronized (gimapState) {
            args = gimapState.args = updateArgs(gimapState.args);
        }
        interaction.handleResult(args);
    }
}
