// Stand-in for the experiments service client (Varioqub): the adapter that links it to analytics.
package com.yandex.varioqub.appmetricaadapter

import android.content.Context

class AppMetricaAdapter(val context: Context)
