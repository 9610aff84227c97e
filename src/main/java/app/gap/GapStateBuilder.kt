package app.gap

import app.gap.model.EventType
import app.gap.model.GapDomain
import app.gap.model.GapInfo
import app.norvalio.*
import app.ui.compose2.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

// Mode 0 collects the loaded gap together with its info, any other mode collects an office id chosen for an office work gap
class GapStateBuilder(val viewModel: GapEditViewModel, val mode: Int) : FlowCollector<Any?> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: Any?) {
		when (mode) {
			// Mode 0 expects a Pair of the loaded gap and its info; any other value shape throws a
			// ClassCastException here.
			0 -> buildState(value as Pair<GapDomain?, GapInfo?>)
			else -> {
				// A null office id is ignored, leaving the current gap untouched.
				val officeId = value as Int?
				if (officeId != null) {
					val gap = viewModel.gapDomain.value
					// The office id is applied only while the current gap is an office work gap;
					// for any other gap kind the emitted id is dropped.
					if (gap != null && gap is GapDomain.OfficeWork) {
						val gapDomain = viewModel.gapDomain
						// Re-reads the flow and casts again instead of reusing gap; only the
						// office id changes, every other field of the office work gap is copied as
						// is.
						gapDomain.value = (gapDomain.value as GapDomain.OfficeWork).copy(officeId = officeId)
					}
				}
			}
		}
	}

	suspend fun buildState(data: Pair<GapDomain?, GapInfo?>) {
		val (event, gapInfo) = data
		// Nothing is built until both the gap and its info have arrived; until then the previous
		// ui state stays in place.
		event ?: return
		gapInfo ?: return

		val gapState: MutableStateFlow<EditGapState> = viewModel.uiState
		val timeZone = viewModel.loadTimeZone()

		val now = Clock.System.now().toLocalDateTime(timeZone)
		// Midnight of today in the loaded time zone, e.g. 14:35 on a given day becomes 00:00 of
		// that same day; the remote and office work actions receive it as their reference day.
		val currentDay = LocalDateTime(now.year, now.month, now.dayOfMonth, 0, 0)
		// A gap without an id has not been saved yet, so the repeat controls, the repeat end date
		// and the learning flag below are disabled for it.
		val isNewEvent = (viewModel.gapId == null)
		val itemsMapper = viewModel.itemsMapper

		// The title is chosen by event type while the form items below are chosen by the gap's
		// class; the two are matched separately, so a type without a matching class gets a title
		// with no items.
		val headerData = when (event.type) {
			EventType.OFFICE_WORK -> {
				GapFormTitle(
					iconRef = R.drawable.ic_office_24dp.toImageWrapper(),
					titleRef = R.string.office_work.toLazyWrapper(),
				)
			}
			EventType.REMOTE_WORK -> {
				GapFormTitle(
					iconRef = R.drawable.ic_remote_24dp.toImageWrapper(),
					titleRef = R.string.remote_work.toLazyWrapper(),
				)
			}
			EventType.ILLNESS -> {
				GapFormTitle(
					iconRef = R.drawable.ic_bandage_24dp.toImageWrapper(),
					titleRef = R.string.illness.toLazyWrapper(),
				)
			}
			EventType.PAID_DAY_OFF -> {
				GapFormTitle(
					iconRef = R.drawable.ic_deck_chair_24dp.toImageWrapper(),
					titleRef = R.string.paid_day_off.toLazyWrapper(),
				)
			}
			EventType.VACATION -> {
				GapFormTitle(
					iconRef = R.drawable.ic_office_24dp.toImageWrapper(),
					titleRef = R.string.vacation.toLazyWrapper(),
				)
			}
			// These three types share one generic absence title and icon.
			EventType.UNPAID_DAY_OFF, EventType.UNSPECIFIED, EventType.VACATION_WITHOUT_PAY -> {
				GapFormTitle(
					iconRef = R.drawable.ic_users_away_24dp.toImageWrapper(),
					titleRef = R.string.absence_gap_title.toLazyWrapper(),
				)
			}
			EventType.OFFICIAL_BUSINESS_TRIP -> {
				GapFormTitle(
					iconRef = R.drawable.ic_flying_booth_24dp.toImageWrapper(),
					titleRef = R.string.official_business_trip.toLazyWrapper(),
				)
			}
			EventType.DONOR_DAY -> {
				GapFormTitle(
					iconRef = R.drawable.ic_blood_donors_day_24dp.toImageWrapper(),
					titleRef = R.string.donor_day.toLazyWrapper(),
				)
			}
			EventType.LEARNING -> {
				GapFormTitle(
					iconRef = R.drawable.ic_learning_gap_24dp.toImageWrapper(),
					titleRef = R.string.learning_gap_section_name.toLazyWrapper()
				)
			}
		}

		val subscribersData = gapInfo.subscriptions
		val notifier = viewModel.notifier
		// With no subscribers the text is left null rather than showing a zero count.
		val subscribersText = if (subscribersData.subscribersCount > 0) {
			PluralTextWrapper(
				R.plurals.who_followed_formatter,
				subscribersData.subscribersCount,
				subscribersData.subscribersCount.toString()
			)
		} else null

		val subscribersChief = subscribersData.chief
		// The chief block is shown only when the info names a chief; the avatar is loaded through
		// the notifier by login.
		val subscribersChiefData = if (subscribersChief != null) {
			GapChiefDomain(
				avatar = AvatarId.avatarIdByLoginInState(subscribersChief.login) { notifier.load(it) },
				chiefName = "${subscribersChief.firstName} ${subscribersChief.lastName}".toStringWrapper(),
				onClick = {},
			)
		} else null

		val subscriptionsBlock = GapSubscriptionsVO(
			subscribersText = subscribersText,
			chiefData = subscribersChiefData,
		)

		// Action holders are created on every rebuild and capture the current time zone and day,
		// so callbacks always see the values of the latest emission.
		val commonActions = GapCommonActions(viewModel)
		val learningActions = LearningGapActions(viewModel, timeZone)
		val absenceActions = AbsenceGapActions(viewModel, timeZone)
		val vacationActions = VacationGapActions(viewModel)
		val paidDayOffActions = PaidDayOffGapActions(viewModel)
		val illnessActions = IllnessGapActions(viewModel)
		val remoteWorkActions = RemoteWorkGapActions(viewModel, currentDay)
		val officeWorkActions = OfficeWorkGapActions(viewModel, currentDay, event)

		// Every form starts with its dates and ends with the comment field; the items in between
		// depend on the gap kind.
		val headerItems: List<Any> = when (event) {
			is GapDomain.RemoteWork -> buildList {
				add(
					itemsMapper.dateItem(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.dateItem(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					SwitchItem(
						topLabel = R.string.repeating.toLazyWrapper(),
						isChecked = event.repeatEveryWeek,
						onCheckChange = remoteWorkActions::onRepeatEveryWeekChange,
						enabled = !isNewEvent
					)
				)
				// Weekday selection and the repeat end date appear only for weekly repeating gaps,
				// and the end date only once one is set.
				if (event.repeatEveryWeek) {
					add(
						WeekdayItem(
							days = event.repeatDays,
							checkedDays = remoteWorkActions::repeatDaysChange,
							enabled = !isNewEvent
						)
					)
					if (event.periodicDateTo != null) {
						add(
							itemsMapper.dateItem(
								R.string.repeat_till_the.toLazyWrapper(),
								false,
								event.periodicDateTo,
								remoteWorkActions::onPeriodicDateToChange,
								!isNewEvent,
							)
						)
					}
				}
				add(
					CommentItem(
						comment = event.comment,
						onTextChange = commonActions::onCommentChange
					)
				)
			}
			is GapDomain.OfficeWork -> buildList {
				add(
					itemsMapper.dateItem(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.dateItem(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					SwitchItem(
						topLabel = R.string.repeating.toLazyWrapper(),
						isChecked = event.repeatEveryWeek,
						onCheckChange = officeWorkActions::onRepeatEveryWeekChange,
						enabled = !isNewEvent
					)
				)
				if (event.repeatEveryWeek) {
					add(
						WeekdayItem(
							days = event.repeatDays,
							checkedDays = officeWorkActions::repeatDaysChange,
							enabled = !isNewEvent
						)
					)
					if (event.periodicDateTo != null) {
						add(
							itemsMapper.dateItem(
								R.string.repeat_till_the.toLazyWrapper(),
								false,
								event.periodicDateTo,
								officeWorkActions::onPeriodicDateToChange,
								!isNewEvent,
							)
						)
					}
				}
				//office
				val offices = gapInfo.offices
				// Falls back to the first office when the gap's officeId matches none, so an
				// office list that is empty throws IndexOutOfBoundsException.
				val gapOffice = offices.find { it.id == event.officeId } ?: offices[0]
				add(
					OfficeItem(
						officeName = gapOffice.name.toStringWrapper(),
						officeId = event.officeId,
						onOfficeClick = officeWorkActions::onOfficeChangeClick,
						needBookItem = SwitchItem(
							topLabel = R.string.need_book.toLazyWrapper(),
							isChecked = event.needBook,
							onCheckChange = officeWorkActions::onNeedBookChange,
							enabled = false
						),
						needBookHint = if (event.needBook) {
							HintItem(R.string.need_book_hint.toLazyWrapper())
						} else null,
					)
				)
				add(
					CommentItem(
						comment = event.comment,
						onTextChange = commonActions::onCommentChange
					)
				)
			}
			is GapDomain.PaidDayOff -> buildList {
				add(
					itemsMapper.dateItem(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.dateItem(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CheckboxItem(
						hint = R.string.paid_day_off_head_will_work.toLazyWrapper(),
						isChecked = event.willWork,
						onCheckboxChange = paidDayOffActions::onWillWorkChange,
						enabled = false,
					)
				)
				add(
					CommentItem(
						comment = event.comment,
						onTextChange = commonActions::onCommentChange
					)
				)
			}
			is GapDomain.Illness -> buildList {
				add(
					itemsMapper.dateItem(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.dateItem(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CheckboxItem(
						hint = R.string.head_will_work.toLazyWrapper(),
						isChecked = event.willWork,
						onCheckboxChange = illnessActions::onWillWorkChange,
						enabled = false,
					)
				)
				add(
					CheckboxItem(
						hint = R.string.illness_medical_certificate.toLazyWrapper(),
						isChecked = event.haveMedicalCertificate,
						onCheckboxChange = illnessActions::onHaveMedicalCertificateChange,
						enabled = false,
					)
				)
				add(
					CommentItem(
						comment = event.comment,
						onTextChange = commonActions::onCommentChange
					)
				)
			}
			is GapDomain.Vacation -> buildList {
				add(
					itemsMapper.dateItem(
						R.string.start_day.toLazyWrapper(),
						false,
						event.fromDate,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.dateItem(
						R.string.end_day.toLazyWrapper(),
						false,
						event.toDate,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CheckboxItem(
						hint = R.string.send_vacation_request_to_head.toLazyWrapper(),
						isChecked = event.willWork,
						onCheckboxChange = vacationActions::onWillWorkChange,
						enabled = false,
					)
				)
				add(
					CheckboxItem(
						hint = R.string.take_at_own_expense.toLazyWrapper(),
						isChecked = event.atOwnExpense,
						onCheckboxChange = vacationActions::onAtOwnExpenseChange,
						enabled = false,
					)
				)
				add(
					CheckboxItem(
						hint = R.string.is_learning.toLazyWrapper(),
						isChecked = event.isLearning,
						onCheckboxChange = vacationActions::onIsLearningChange,
						enabled = !isNewEvent,
					)
				)
				add(
					CommentItem(
						comment = event.comment,
						onTextChange = commonActions::onCommentChange
					)
				)
			}
			is GapDomain.Absence -> buildList {
				add(
					SwitchItem(
						topLabel = R.string.full_day.toLazyWrapper(),
						isChecked = event.allDay,
						onCheckChange = absenceActions::onAllDayChange,
						enabled = false
					)
				)
				// For partial-day gaps the second argument is true, so the date item also offers a
				// time; full-day gaps show only the date.
				add(
					itemsMapper.dateItem(
						R.string.start_day.toLazyWrapper(),
						!event.allDay,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.dateItem(
						R.string.end_day.toLazyWrapper(),
						!event.allDay,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CommentItem(
						comment = event.comment,
						onTextChange = commonActions::onCommentChange
					)
				)
			}
			is GapDomain.Learning -> buildList {
				add(
					SwitchItem(
						topLabel = R.string.full_day.toLazyWrapper(),
						isChecked = event.allDay,
						onCheckChange = learningActions::onAllDayChange,
						enabled = false
					)
				)

				add(
					itemsMapper.dateItem(
						R.string.start_day.toLazyWrapper(),
						!event.allDay,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.dateItem(
						R.string.end_day.toLazyWrapper(),
						!event.allDay,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CheckboxItem(
						hint = R.string.learning_head_will_work.toLazyWrapper(),
						isChecked = event.willWork,
						onCheckboxChange = learningActions::onWillWorkChange,
						enabled = false,
					)
				)
				add(
					CommentItem(
						comment = event.comment,
						onTextChange = commonActions::onCommentChange
					)
				)
			}
			else -> emptyList()
		}

		// Both delete dialogs start hidden on every rebuild, and the repeating-gap dialog reuses
		// the same yes and no handlers as the plain one.
		val gapData = EditGapDefaultVO(
			headerItems = headerItems,
			definition = subscriptionsBlock,
			visibleDeleteDialog = false,
			onDeleteGapYesClick = viewModel::onYesClickedInDeleteGapDialog,
			onDeleteGapNoClick = viewModel::onNoClickedInDeleteGapDialog,
			visibleDeleteRepeatingDialog = false,
			onDismissDeleteDialog = { viewModel.onDismissDeleteGapDialog() },
			onDeleteRepeatingGapYesClick = viewModel::onYesClickedInDeleteGapDialog,
			onDeleteRepeatingGapNoClick = viewModel::onNoClickedInDeleteGapDialog,
		)

		val newState = EditGapContentVO(
			isNewEvent = isNewEvent,
			formTitle = headerData,
			gapData = DefaultState(gapData),
			onCreateAnotherGapClick = viewModel::onCreate,
			onSaveClick = viewModel::onSave,
			onDeleteClick = viewModel::onDelete,
		)

		// Replacing the whole value makes collectors of uiState redraw the loaded form from
		// scratch.
		gapState.value = EditGapState.LoadedState(newState)
	}
}
