package app.gap

/** The select-office screen's view model as its screen holds it (SelectOfficeViewModel). */
interface SelectOfficeContract
