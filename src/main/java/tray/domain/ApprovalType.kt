package tray.domain

/** How far one approver has come: not yet, approved, or approved by a deputy. */
enum class ApprovalType { NOT_APPROVED, APPROVED, APPROVED_BY_DEPUTY }
