/*
 * Form step for IMAP server settings in the Gimap flow. bindViews fills the shared form layout
 * with IMAP texts and a default port of 993. submit merges the form into the view model's args
 * under its lock and passes a further copy to the stage holder's AuthInteraction.
 * mergeServerParams builds SMTP credentials: a missing host is derived from the default settings
 * by replacing "imap" with "smtp", and a missing environment comes from the defaults. handleError
 * sends SMTP_INCOMPLETE_PARAMS to another screen and passes every other error to the parent.
 */
package com.yandex.passport.internal.ui.social.gimap;

import text.RegexUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.interaction.AuthInteraction;
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackAction;
import com.yandex.passport.internal.ui.base.FragmentSwitch;

public class GimapImapFragment extends GimapFormFragment {

    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public final GimapArgs mergeServerParams(GimapArgs args) {
        GimapCredentials defaults = this.getDefaultSettings();

        // A null args throws a NullPointerException through throw null, before any credentials are
        // read.
        if (args == null) {
            throw null;
        }

        GimapCredentials credentials = args.credentials;
        String host = credentials.host;
        // A host already present in the credentials is kept unchanged; the defaults are consulted
        // only when it is null.
        if (host == null) {
            String defaultHost = defaults.host;
            // Missing SMTP values are taken from the IMAP settings
            if (defaultHost != null) {
                host = RegexUtils.replace(defaultHost, "imap", "smtp", true);
            } else {
                host = null;
            }
        }

        String port = credentials.port;
        // The IMAP port does not apply to SMTP, so a null port stays null; a port already set stays.
        String smtpPort = port;
        String environment = credentials.environment;
        // The environment falls back to the defaults' environment only when the credentials' own
        // environment is null; the resolved host and port are passed into the copy.
        GimapCredentials smtpCredentials = GimapCredentials.copy(credentials,
                host,
                null,
                null,
                smtpPort,
                environment == null ? defaults.environment : environment,
                6);
        // Both the defaults and the new SMTP credentials are placed into the copy of args, and the
        // input args object is left as it was.
        GimapArgs result = GimapArgs.copy(args,
                null,
                defaults.environment,
                defaults,
                smtpCredentials,
                17);
        return result;
    }

    @Override
    public final void handleError(GimapError error) {
        // For this error, the host and port labels are hidden (8 is View.GONE) and the activity
        // shows a new fragment switch; the parent handler is not called.
        if (error == GimapError.SMTP_INCOMPLETE_PARAMS) {
            this.hostLabel.setVisibility(8);
            this.portLabel.setVisibility(8);
            ((MailGIMAPActivity) this.getBaseActivity()).show(new FragmentSwitch(new AuthByTrackAction(9), "u", true, 1));
        } else {
            super.handleError(error);
        }
    }

    @Override
    public final GimapCredentials getServerSettings(GimapArgs args) {
        // This step reads its settings from serverSettings rather than from the credentials.
        return args.serverSettings;
    }

    @Override
    public final void bindViews(View view) {
        ((TextView)view.findViewById(R.id.gimap_server_prefs_step_text)).setText(R.string.passport_gimap_server_prefs_imap_step_text);
        ((TextView)view.findViewById(R.id.gimap_server_prefs_title)).setText(R.string.passport_gimap_server_prefs_imap_title);
        ((EditText)view.findViewById(R.id.gimap_edit_host)).setHint(R.string.passport_gimap_server_prefs_imap_host_hint);

        // 993 is the standard IMAP-over-TLS port; using it as both text and hint keeps it visible
        // even after the field is cleared.
        String portTxt = String.valueOf(993);

        TextView portInput = (EditText) view.findViewById(R.id.gimap_input_port);
        portInput.setText(portTxt);
        portInput.setHint(portTxt);

        ((EditText)view.findViewById(R.id.gimap_edit_login)).setHint(R.string.passport_gimap_server_prefs_imap_login_hint);
        ((EditText)view.findViewById(R.id.gimap_edit_password)).setHint(R.string.passport_gimap_server_prefs_imap_pass_hint);
    }

    @Override
    public final void submit() {
        AuthInteraction authInteraction = ((GimapStageHolder)stageHolder).authInteraction;

        GimapViewModel viewModel = getViewModel();
        GimapArgs args;
        // The merge and the write-back run under the view model's lock, so the stored args and the
        // submitted args start from the same merged value.
        synchronized (viewModel) {
            GimapArgs mergedArgs = mergeServerParams(viewModel.args);
            viewModel.args = mergedArgs;
            args = mergedArgs;
        }
        // The submitted copy receives a new GimapCredentials with all five values null, while
        // viewModel.args keeps the merged credentials.
        GimapArgs result = GimapArgs.copy(args,
                null,
                null,
                null,
                new GimapCredentials(null, null, null, null, null),
                23);
        authInteraction.handleResult(result);
    }
}
