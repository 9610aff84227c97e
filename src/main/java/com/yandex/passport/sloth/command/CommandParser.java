/*
 * Turns a JsRequest into a typed JsCommand. The ordinal of the method's enum constant decides
 * whether the request has no payload or which kotlinx serializer decodes its JSON data string. The
 * result keeps the request id and pairs it with either Unit or the decoded data object. Every
 * payload is decoded by the one Json instance that each parser builds from Json.Default plus the
 * JsonSettings block, so all payload types share the same parsing rules.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.command.data.AddressData;
import com.yandex.passport.sloth.command.data.DialogData;
import com.yandex.passport.sloth.command.data.FinishWithUrlData;
import com.yandex.passport.sloth.command.data.GetCustomEulaStringsData;
import com.yandex.passport.sloth.command.data.GetOtpData;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.command.data.FinishWithItemData;
import com.yandex.passport.sloth.command.data.OpenExternalUrlData;
import com.yandex.passport.sloth.command.data.WebAuthNAuthData;
import com.yandex.passport.sloth.command.data.ReadyData;
import com.yandex.passport.sloth.command.data.SamlSsoAuthData;
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData;
import com.yandex.passport.sloth.command.data.SendMetricsData;
import com.yandex.passport.sloth.command.data.WebAuthNRegisterData;
import com.yandex.passport.sloth.command.data.WebData;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlin.jvm.functions.Function1;
import T5.StringParcels;

public final class CommandParser {
	public final Json json;
	{
		// Json(Json.Default, config) starts from the default settings and then applies
		// JsonSettings; this runs once per parser, when the instance is created.
		Function1 config = JsonSettingsKt.JsonSettings;
		this.json = JsonKt.Json(Json.Default, config);
	}

	/**
	 * Returns a new JsCommand on each call and leaves rawCommand unchanged. For payload methods,
	 * rawCommand.data must be non-null JSON text that the chosen data serializer accepts.
	 */
	public JsCommand parseCommand(JsCommand.Method name, JsRequest rawCommand) {
		Object data;
		// Cases are chosen by ordinal, so they are tied to the declaration order of
		// JsCommand.Method; inserting or reordering a constant there changes which branch later
		// constants reach, with no compile error.
		switch (name.ordinal()) {
			case 0:
			case 2:
			case 3:
			case 4:
			case 8:
			case 9:
			case 10:
			case 12:
			case 13:
			case 17:
			case 18:
			case 19:
			case 20:
			case 25:
			case 29:
				// Fifteen ordinals carry no payload and get Unit even when data is present; for
				// example, ordinal 0 with data "{}" still yields Unit.
				data = Unit.INSTANCE;
				break;
			case 1:
				// Each of the fifteen payload cases checks first that data is present; if
				// StringParcels.fail returns, throw null raises a NullPointerException, so no
				// JsCommand is built with a null payload.
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				// decodeFromString throws on malformed JSON or on JSON that the ReadyData
				// serializer rejects, and parseCommand does not catch it; the same holds for every
				// payload case below.
				data = this.json.decodeFromString(ReadyData.Companion.serializer(), rawCommand.data);
				break;
			case 5:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(SaveLoginCredentialsData.Companion.serializer(), rawCommand.data);
				break;
			case 6:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(AddressData.Companion.serializer(), rawCommand.data);
				break;
			case 7:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(SamlSsoAuthData.Companion.serializer(), rawCommand.data);
				break;
			case 11:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(SendMetricsData.Companion.serializer(), rawCommand.data);
				break;
			case 14:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(DialogData.Companion.serializer(), rawCommand.data);
				break;
			case 15:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(GetCustomEulaStringsData.Companion.serializer(), rawCommand.data);
				break;
			case 16:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(WebData.Companion.serializer(), rawCommand.data);
				break;
			case 21:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(GetXTokenClientIdData.Companion.serializer(), rawCommand.data);
				break;
			case 22:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(GetOtpData.Companion.serializer(), rawCommand.data);
				break;
			case 23:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(FinishWithUrlData.Companion.serializer(), rawCommand.data);
				break;
			case 24:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(FinishWithItemData.Companion.serializer(), rawCommand.data);
				break;
			case 26:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(OpenExternalUrlData.Companion.serializer(), rawCommand.data);
				break;
			case 27:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(WebAuthNAuthData.Companion.serializer(), rawCommand.data);
				break;
			case 28:
				if (rawCommand.data == null) {
					StringParcels.fail("data must be not null");
					throw null;
				}

				data = this.json.decodeFromString(WebAuthNRegisterData.Companion.serializer(), rawCommand.data);
				break;
			// Ordinals 0 to 29 all have a case, so only a Method constant at 30 or above lands
			// here; adding a constant needs a new case.
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}

		// requestId passes through unchanged; data is either Unit or the decoded payload object.
		return new JsCommand(name, rawCommand.requestId, data);
	}
}
