package com.yandex.passport.internal.ui.util

import androidx.lifecycle.MutableLiveData

/** Live data of a screen's loading flag (an interaction's loadingState). */
class ProgressNotifier : MutableLiveData<Boolean>()
