package com.sellatix.meditation

import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import org.junit.After
import org.junit.runner.RunWith

/**
 * Base of the Robolectric tests. Robolectric creates the app's own Application (Unplug) for every
 * test but keeps static state for the whole JVM, so what Unplug and Mosby keep in static fields is
 * cleared after each test: Unplug initialises WorkManager by hand, which may happen once per process.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    @After
    fun clearProcessState() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Class.forName("com.hannesdorfmann.mosby3.PresenterManager").getDeclaredMethod("reset")
            .apply { isAccessible = true }.invoke(null)
    }

    companion object {
        /** The backend stand-in, started once in this JVM on a free port; RetrofitHelper reaches it through backend.baseUrl. */
        val backend: BackendServer by lazy {
            BackendServer.start(0).also { System.setProperty("backend.baseUrl", it.baseUrl()) }
        }
    }
}
