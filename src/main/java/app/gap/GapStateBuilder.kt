/*
 * Turns emitted values into the state of the gap edit screen held by the view model. In mode 0,
 * emit passes a pair of gap and gap info to buildState, which publishes a Loaded state to
 * viewModel.uiState. In any other mode, emit takes an office id and writes it into
 * viewModel.gapState, but only when the current gap is office work. buildState takes a title from
 * the event type, a subscriptions block from the info and a list of form fields from the gap's
 * concrete class. It wires each field to a per-type actions object built on the same view model.
 */
package app.gap

import app.R
import app.absence.AbsenceType as EventType
import app.gap.model.Absence
import app.gap.model.Event2 as GapDomain
import app.gap.model.GapInfo
import app.gap.model.Illness
import app.gap.model.Learning
import app.gap.model.OfficeWork
import app.gap.model.PaidDayOff
import app.gap.model.RemoteWork
import app.gap.model.Vacation
import app.norvalio.*
import app.norvalio.Checkbox as CheckboxItem
import app.norvalio.Comment as CommentItem
import app.norvalio.Default as DefaultState
import app.norvalio.EditGapContentStateDefaultVO as EditGapDefaultVO
import app.norvalio.InfoItem as HintItem
import app.norvalio.Office as OfficeItem
import app.norvalio.Switch as SwitchItem
import app.norvalio.Weekday as WeekdayItem
import app.ui.compose2.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

// Mode 0 collects the loaded gap together with its info, any other mode collects an office id chosen for an office work gap
class GapStateBuilder(val viewModel: GapEditViewModel, val mode: Int) : FlowCollector<Any?> {

	/**
	 * The cast to Pair checks only the Pair class; its element types are erased, so a pair holding
	 * other types fails only later, when buildState uses the elements.
	 */
	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: Any?) {
		when (mode) {
			0 -> buildState(value as Pair<GapDomain?, GapInfo?>)
			else -> {
				// A null office id is ignored and leaves the gap unchanged.
				val officeId = value as Int?
				if (officeId != null) {
					val gap = viewModel.gapState.value
					// The id is dropped when there is no gap yet or the gap is not office work.
					if (gap != null && gap is OfficeWork) {
						val gapDomain = viewModel.gapState
						// copy keeps every other field. For example, an office work gap with
						// officeId 3 that receives 5 becomes a copy with officeId 5. Receiving 3
						// again gives an equal value, which a StateFlow does not emit again.
						gapDomain.value = (gapDomain.value as OfficeWork).copy(officeId = officeId)
					}
				}
			}
		}
	}

	/**
	 * If either half of the pair is null, this returns without touching uiState, so the previous
	 * state stays on screen.
	 */
	suspend fun buildState(data: Pair<GapDomain?, GapInfo?>) {
		val (event, gapInfo) = data
		event ?: return
		gapInfo ?: return

		val uiState: MutableStateFlow<EditGapState> = viewModel.uiState
		// The zone is used both for today's date below and by the learning and absence actions.
		val timeZone = viewModel.loadTimeZone()

		val now = Clock.System.now().toLocalDateTime(timeZone)
		// Truncates the current moment to midnight in that zone, so 14:35 on a date becomes 00:00
		// on the same date. The remote and office work actions receive this value.
		val currentDay = LocalDateTime(now.year, now.month, now.dayOfMonth, 0, 0)
		// A gap without an id has not been saved yet: the repeat controls, the repeat end date
		// and the learning flag below can be set on it and are disabled once it is saved.
		val isNewEvent = (viewModel.gapId == null)
		// Only formatDate is used from this object here, to build every date field.
		val itemsMapper = viewModel.analytics

		// This when is used as a value and has no else, so the compiler requires a branch for each
		// type. A new EventType must get its title here.
		val headerData = when (event.type) {
			EventType.OFFICE_WORK -> {
				GapFormTitle(
					R.drawable.ic_office_24dp.toImageWrapper(),
					R.string.office_work.toLazyWrapper(),
				)
			}
			EventType.REMOTE_WORK -> {
				GapFormTitle(
					R.drawable.ic_remote_24dp.toImageWrapper(),
					R.string.remote_work.toLazyWrapper(),
				)
			}
			EventType.ILLNESS, EventType.SICK_LEAVE -> {
				GapFormTitle(
					R.drawable.ic_bandage_24dp.toImageWrapper(),
					R.string.illness.toLazyWrapper(),
				)
			}
			EventType.PAID_DAY_OFF -> {
				GapFormTitle(
					R.drawable.ic_deck_chair_24dp.toImageWrapper(),
					R.string.paid_day_off.toLazyWrapper(),
				)
			}
			EventType.VACATION -> {
				GapFormTitle(
					R.drawable.ic_deck_chair_24dp.toImageWrapper(),
					R.string.vacation.toLazyWrapper(),
				)
			}
			// These four types share the generic absence icon and title.
			EventType.ABSENCE, EventType.MATERNITY, EventType.FAMILY_CIRCUMSTANCES, EventType.RELOCATION -> {
				GapFormTitle(
					R.drawable.ic_users_away_24dp.toImageWrapper(),
					R.string.absence_gap_title.toLazyWrapper(),
				)
			}
			EventType.TRIP, EventType.CONFERENCE_TRIP -> {
				GapFormTitle(
					R.drawable.ic_flying_booth_24dp.toImageWrapper(),
					R.string.official_business_trip.toLazyWrapper(),
				)
			}
			EventType.CONFERENCE -> {
				GapFormTitle(
					R.drawable.ic_blood_donors_day_24dp.toImageWrapper(),
					R.string.donor_day.toLazyWrapper(),
				)
			}
			EventType.LEARNING -> {
				GapFormTitle(
					R.drawable.ic_learning_gap_24dp.toImageWrapper(),
					R.string.learning_gap_section_name.toLazyWrapper()
				)
			}
		}

		val subscribersData = gapInfo.subscriptions
		val notifier = viewModel.notifier
		// The count is passed both as the plural quantity and as the formatted argument, so 3
		// selects the plural form for 3 and shows "3". A count of 0 or less gives null.
		val subscribersText = if (subscribersData.subscribersCount > 0) {
			PluralTextWrapper(
				R.plurals.who_followed_formatter,
				subscribersData.subscribersCount,
				subscribersData.subscribersCount.toString()
			)
		} else null

		val subscribersChief = subscribersData.chief
		// The chief entry resolves its avatar from the login through notifier.load and joins first
		// and last name with a space. Its click handler does nothing. With no chief the entry is
		// null.
		val subscribersChiefData = if (subscribersChief != null) {
			GapChiefDomain(
				AvatarId.avatarIdByLoginInState(subscribersChief.login) { notifier.load(it) },
				"${subscribersChief.firstName} ${subscribersChief.lastName}".toStringWrapper(),
				{},
			)
		} else null

		val subscriptionsBlock = GapSubscriptionsVO(
			subscribers = subscribersText,
			chief = subscribersChiefData,
		)

		// The action objects are created anew on each build, and their methods are bound into the
		// field items below, so every edit in a field goes to one of these objects.
		val commonActions = GapCommonActions(viewModel)
		val learningActions = LearningGapActions(viewModel, timeZone)
		val absenceActions = AbsenceGapActions(viewModel, timeZone)
		val vacationActions = VacationGapActions(viewModel)
		val paidDayOffActions = PaidDayOffGapActions(viewModel)
		val illnessActions = IllnessGapActions(viewModel)
		val remoteWorkActions = RemoteWorkGapActions(viewModel, currentDay)
		// The office work actions also receive the event as it was when this state was built.
		val officeWorkActions = OfficeWorkGapActions(viewModel, currentDay, event)

		// Fields are chosen by the event's runtime class, not by event.type; any other class gets
		// an empty list. Every branch ends with the comment field.
		val fields: List<EditGapItem> = when (event) {
			is RemoteWork -> buildList {
				add(
					itemsMapper.formatDate(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					SwitchItem(
						label = R.string.repeating.toLazyWrapper(),
						value = event.repeatEveryWeek,
						onChange = remoteWorkActions::onRepeatEveryWeekChange,
						isDisabled = !isNewEvent
					)
				)
				// The weekday picker and the repeat end date appear only while weekly repeat is
				// on.
				if (event.repeatEveryWeek) {
					add(
						WeekdayItem(
							value = event.repeatDays,
							onChange = remoteWorkActions::repeatDaysChange,
							isDisabled = !isNewEvent
						)
					)
					// A repeating gap with a null end date shows no end date field. Here the last
					// formatDate argument is !isNewEvent, matching the isDisabled of the other
					// repeat controls, while every other date field passes false.
					if (event.periodicDateTo != null) {
						add(
							itemsMapper.formatDate(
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
						value = event.comment,
						onChange = commonActions::onCommentChange
					)
				)
			}
			is OfficeWork -> buildList {
				add(
					itemsMapper.formatDate(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					SwitchItem(
						label = R.string.repeating.toLazyWrapper(),
						value = event.repeatEveryWeek,
						onChange = officeWorkActions::onRepeatEveryWeekChange,
						isDisabled = !isNewEvent
					)
				)
				if (event.repeatEveryWeek) {
					add(
						WeekdayItem(
							value = event.repeatDays,
							onChange = officeWorkActions::repeatDaysChange,
							isDisabled = !isNewEvent
						)
					)
					if (event.periodicDateTo != null) {
						add(
							itemsMapper.formatDate(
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
				// An officeId that is not in the list falls back to the first office. An empty
				// list makes offices[0] throw IndexOutOfBoundsException.
				val gapOffice = offices.find { it.id == event.officeId } ?: offices[0]
				// The label shows the fallback office's name, but the value keeps event.officeId.
				// With offices 2 and 5 and officeId 7, the label names office 2 while the value
				// stays 7.
				add(
					OfficeItem(
						selecOfficelabel = gapOffice.name.toStringWrapper(),
						officeValue = event.officeId,
						onChangeOfficeClick = officeWorkActions::onOfficeChangeClick,
						bookSwitch = SwitchItem(
							label = R.string.need_book.toLazyWrapper(),
							value = event.needBook,
							onChange = officeWorkActions::onNeedBookChange,
							isDisabled = false
						),
						info = if (event.needBook) {
							// The booking hint appears only while booking is switched on.
							HintItem(R.string.need_book_hint.toLazyWrapper())
						} else null,
					)
				)
				add(
					CommentItem(
						value = event.comment,
						onChange = commonActions::onCommentChange
					)
				)
			}
			is PaidDayOff -> buildList {
				add(
					itemsMapper.formatDate(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				// A paid day off adds one checkbox between the dates and the comment.
				add(
					CheckboxItem(
						label = R.string.paid_day_off_head_will_work.toLazyWrapper(),
						value = event.willWork,
						onChange = paidDayOffActions::onWillWorkChange,
						isDisabled = false,
					)
				)
				add(
					CommentItem(
						value = event.comment,
						onChange = commonActions::onCommentChange
					)
				)
			}
			is Illness -> buildList {
				add(
					itemsMapper.formatDate(
						R.string.start_day.toLazyWrapper(),
						false,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.end_day.toLazyWrapper(),
						false,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CheckboxItem(
						label = R.string.head_will_work.toLazyWrapper(),
						value = event.willWork,
						onChange = illnessActions::onWillWorkChange,
						isDisabled = false,
					)
				)
				// Illness adds a second checkbox for the medical certificate, after the one bound
				// to willWork.
				add(
					CheckboxItem(
						label = R.string.illness_medical_certificate.toLazyWrapper(),
						value = event.haveMedicalCertificate,
						onChange = illnessActions::onHaveMedicalCertificateChange,
						isDisabled = false,
					)
				)
				add(
					CommentItem(
						value = event.comment,
						onChange = commonActions::onCommentChange
					)
				)
			}
			is Vacation -> buildList {
				// Vacation reads fromDate and toDate instead of startDay and endDay, yet uses the
				// same common handlers.
				add(
					itemsMapper.formatDate(
						R.string.start_day.toLazyWrapper(),
						false,
						event.fromDate,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.end_day.toLazyWrapper(),
						false,
						event.toDate,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CheckboxItem(
						label = R.string.send_vacation_request_to_head.toLazyWrapper(),
						value = event.willWork,
						onChange = vacationActions::onWillWorkChange,
						isDisabled = false,
					)
				)
				add(
					CheckboxItem(
						label = R.string.take_at_own_expense.toLazyWrapper(),
						value = event.atOwnExpense,
						onChange = vacationActions::onAtOwnExpenseChange,
						isDisabled = false,
					)
				)
				add(
					CheckboxItem(
						label = R.string.is_learning.toLazyWrapper(),
						value = event.isLearning,
						onChange = vacationActions::onIsLearningChange,
						isDisabled = !isNewEvent,
					)
				)
				add(
					CommentItem(
						value = event.comment,
						onChange = commonActions::onCommentChange
					)
				)
			}
			is Absence -> buildList {
				// The all-day switch comes before the dates. The dates get !allDay as their second
				// argument, so with allDay true they pass false, like the day-only gaps.
				add(
					SwitchItem(
						label = R.string.full_day.toLazyWrapper(),
						value = event.allDay,
						onChange = absenceActions::onAllDayChange,
						isDisabled = false
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.start_day.toLazyWrapper(),
						!event.allDay,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.end_day.toLazyWrapper(),
						!event.allDay,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CommentItem(
						value = event.comment,
						onChange = commonActions::onCommentChange
					)
				)
			}
			is Learning -> buildList {
				// Same layout as absence, but the all-day switch is bound to the learning actions,
				// and a willWork checkbox follows the dates.
				add(
					SwitchItem(
						label = R.string.full_day.toLazyWrapper(),
						value = event.allDay,
						onChange = learningActions::onAllDayChange,
						isDisabled = false
					)
				)

				add(
					itemsMapper.formatDate(
						R.string.start_day.toLazyWrapper(),
						!event.allDay,
						event.startDay,
						commonActions::onFromChange,
						false,
					)
				)
				add(
					itemsMapper.formatDate(
						R.string.end_day.toLazyWrapper(),
						!event.allDay,
						event.endDay,
						commonActions::onToChange,
						false,
					)
				)
				add(
					CheckboxItem(
						label = R.string.learning_head_will_work.toLazyWrapper(),
						value = event.willWork,
						onChange = learningActions::onWillWorkChange,
						isDisabled = false,
					)
				)
				add(
					CommentItem(
						value = event.comment,
						onChange = commonActions::onCommentChange
					)
				)
			}
			else -> emptyList()
		}

		// Both delete dialogs start hidden on every build, so publishing a new state closes any
		// dialog still open. In the multiple-gap dialog, "all" reuses the yes handler, "only one"
		// reuses the no handler, and "no" only dismisses.
		val gapData = EditGapDefaultVO(
			fields = fields,
			subscriptions = subscriptionsBlock,
			isDeleteSingleGapDialogShown = false,
			onYesClickedInDeleteSingleGapDialog = viewModel::onYesClickedInDeleteGapDialog,
			onNoClickedInDeleteSingleGapDialog = viewModel::onNoClickedInDeleteGapDialog,
			isDeleteMultipleGapDialogShown = false,
			onNoClickedInDeleteMultipleGapDialog = { viewModel.onDismissDeleteGapDialog() },
			onAllClickedInDeleteMultipleGapDialog = viewModel::onYesClickedInDeleteGapDialog,
			onOnlyOneClickedInDeleteMultipleGapDialog = viewModel::onNoClickedInDeleteGapDialog,
		)

		// The screen's new-gap flag comes from the same gapId check used for the disabled
		// controls.
		val newState = EditGapContentVO(
			isNewGap = isNewEvent,
			title = headerData,
			state = DefaultState(gapData),
			onCreate = viewModel::onCreate,
			onSave = viewModel::onSave,
			onDelete = viewModel::onDelete,
		)

		// Each build replaces the whole screen state. No part of the previous Loaded value is
		// kept.
		uiState.value = Loaded(newState)
	}
}
