/*
 * Rewrites office-map deep links. mapDeepLink picks a mapper, and each mapper tests the URI path
 * against an anchored regex. On a full match it rebuilds the URI with a new path and a fixed maps
 * authority, keeping the scheme and query. Inside mapOfficeUri the room, workplace and building
 * checks run in that order.
 */
package app.deeplink2

import android.net.Uri
import java.util.regex.Pattern

internal object DispatcherProvider {

	/**
	 * Maps legacy map links to office map links:
	 *
	 * Rooms: `/map/room/{id}/` to `/room/{id}`
	 * Desks: `/map/{office}/{id}/` or `/map/tables/{id}/` to `/workplace/{id}`
	 * Buildings: `/map/{name}/` to `/building/{officeId}`
	 */
	internal fun mapOfficeUri(
		uri: Uri,
		officeId: String
	): Uri {
		// for rooms
		uri.path
			?.takeIf { Pattern.compile("^/map/room/(\\d+)/?").matcher(it).matches() }
			?.let {
				val pattern = Pattern.compile("^/map/room/(\\d+)/?")
				val matcher = pattern.matcher(it)
				val workplaceId = (if (matcher.find(0)) matcher.group(1) else null)
					.toString()

				// Example: /map/room/42/ becomes /room/42, and the digits-only group keeps the id
				// non-empty.
				return uri.buildUpon()
					.path("/room/$workplaceId")
					.authority("office-maps.corp.example")
					.build()
			}

		// for workplaces
		uri.path
			?.takeIf {
				// This must run after the room check, because /map/room/42 also fits the office
				// pattern. Example: /map/floor-3/105/ becomes /workplace/105.
				Pattern.compile("^/map/([\\w-]+)/(\\d+)/?").matcher(it).matches() ||
					Pattern.compile("^/map/tables/(\\d+)/?").matcher(it).matches()
			}
			?.let {
				val patternWithOffice = Pattern.compile("^/map/([\\w-]+)/(\\d+)/?")
				val patternWithoutOffice = Pattern.compile("^/map/tables/(\\d+)/?")
				val workplaceId: String
				if (patternWithOffice.matcher(it).matches()) {
					val matcherWithOffice = patternWithOffice.matcher(it)
					workplaceId = (if (matcherWithOffice.find(0)) matcherWithOffice.group(2) else null)
						.toString()
				} else {
					val matcherWithoutOffice = patternWithoutOffice.matcher(it)
					workplaceId = (if (matcherWithoutOffice.find(0)) matcherWithoutOffice.group(1) else null)
						.toString()
				}

				return uri.buildUpon()
					.path("/workplace/$workplaceId")
					.authority("office-maps.corp.example")
					.build()
			}

		// for buildings
		return uri.path
			?.takeIf { Pattern.compile("^/map/(\\w+)/?").matcher(it).matches() }
			?.let {
				// Any single-word segment, such as /map/tower/, becomes /building/{officeId}
				// without its name. A path matching no pattern is returned unchanged.
				val pattern = Pattern.compile("^/map/(\\w+)/?")
				val matcher = pattern.matcher(it)
				val justSpace = (if (matcher.find(0)) matcher.group(1) else null)
					.toString()

				uri.buildUpon()
					.path("/building/$officeId")
					.authority("office-maps.corp.example")
					.build()
			}
			?: uri
	}

	fun mapDeepLink(uri: Uri): Uri {
		try {
			// Any present office_id sends the URI to mapOfficeUri, whose result is returned as
			// final, so the conference-room mappers are skipped.
			uri.getQueryParameter("office_id")
				?.let {
					return mapOfficeUri(uri, it)
				}

			mapConferenceRoom(uri)
				?.let { return it }

			mapConferenceRoomByName(uri)
				?.let { return it }

		} catch (exception: Exception) {
			// Any exception returns the input URI, so the result is never null.
			return uri
		}
		return uri
	}

	/**
	 * Maps `/map/{exchangeName}/` to `/conference-room?exchangeName={exchangeName}`.
	 */
	internal fun mapConferenceRoom(uri: Uri): Uri? {
		// Example: /map/Everest/ becomes /conference-room?exchangeName=Everest, appended after any
		// existing query parameters.
		uri.path
			?.takeIf { Pattern.compile("^/map/(\\w+)/?").matcher(it).matches() }
			?.let {
				val pattern = Pattern.compile("^/map/(\\w+)/?")
				val matcher = pattern.matcher(it)
				val buildingId = (if (matcher.find(0)) matcher.group(1) else null)
					?: return null

				return uri.buildUpon()
					.path("/conference-room")
					.appendQueryParameter("exchangeName", buildingId)
					.authority("office-maps.corp.example")
					.build()
			}
		return null
	}

	/**
	 * Maps `/map/conference_room/name_exchange/{exchangeName}/` to
	 * `/conference-room?exchangeName={exchangeName}`, dropping the fragment.
	 */
	internal fun mapConferenceRoomByName(uri: Uri): Uri? {
		uri.path
			?.takeIf {
				// The extra segments keep these paths from matching mapConferenceRoom's
				// single-segment pattern.
				val pattern = Pattern.compile("^/map/conference_room/name_exchange/(\\w+)/?")
				pattern.matcher(it).matches()
			}
			?.let {
				val pattern = Pattern.compile("^/map/conference_room/name_exchange/(\\w+)/?")
				val matcher = pattern.matcher(it)
				val buildingId = (if (matcher.find(0)) matcher.group(1) else null)
					?: return null

				return uri.buildUpon()
					.fragment(null)
					.path("/conference-room")
					.appendQueryParameter("exchangeName", buildingId)
					.authority("office-maps.corp.example")
					.build()
			}
		return null
	}
}
