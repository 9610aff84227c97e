package actions

/** The device-info debug screen's model as its rows' actions see it: the device id and the copied-text toast. */
interface DeviceInfoActions {
    val context: android.content.Context
    val deviceId: String
    val toastManager: app.share.ToastManager
}
