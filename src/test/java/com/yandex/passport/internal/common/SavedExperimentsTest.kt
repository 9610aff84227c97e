/*
 * Runs the saved-experiments command as the dependency graph assembles it, and checks that it
 * returns exactly the overrides stored in the device's experiment preferences as a JSON object. A
 * value written into ExperimentsOverrides' preferences flows through the factory-produced provider
 * into SavedExperimentsPerformer. It comes back as a CommandResult whose name carries the JSON
 * text.
 */
package com.yandex.passport.internal.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

/** The page's "requestSavedExperiments" answers the experiment values set on the device, as the component wires it. */
@RunWith(RobolectricTestRunner::class)
class SavedExperimentsTest {

    @Test
    fun answersTheExperimentsSavedOnTheDevice() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val overrides = ExperimentsOverrides(context)
        // commit() writes synchronously, unlike apply(), so the override is in the preferences
        // before the performer reads them.
        overrides.preferences.edit().putString("new_roundabout", "enabled").commit()

        // The component's wiring: savedExperiments (CommonDependencyFactory 4) is what the
        // performer's factory (IndexedProviderFactory 2) casts and passes to the performer.
        val savedExperiments = CommonDependencyFactory(Provider { overrides }, Provider { Unit }, 4)
        // The factory's product is cast to ExperimentsProvider. If the index yields any other
        // type, the test fails here with ClassCastException.
        val performer = SavedExperimentsPerformer(savedExperiments.get() as ExperimentsProvider)
        val params = SlothParams("variant", AccountEnvironment.PRODUCTION, null, null)
        // execute is a suspending call, and runBlocking holds the test thread until the answer is
        // ready.
        val answer = runBlocking { performer.execute(params, Unit) }

        // The answer is unwrapped by casting, and the CommandResult's name is parsed as JSON. An
        // answer of any other shape fails one of the casts.
        val json = JSONObject(((answer as D4.a_2<*>).value as CommandResult).name)
        assertEquals("enabled", json.getString("new_roundabout"))
        // A length of 1 shows that only the single stored override is reported and nothing else is
        // added.
        assertEquals(1, json.length())
    }
}
