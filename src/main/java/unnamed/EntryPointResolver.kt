/*
 * Looks up a Hilt entry point from any Context by first reducing it to its Application, so every
 * context resolves against the application-level component.
 */
package unnamed

import android.app.Application
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

import android.content.Context

object EntryPointResolver {

    @JvmStatic
    fun <T> resolveEntryPoint(context: Context, entryPoint: Class<T>): T {
        val appContext = context.applicationContext
        val lookup: Application = Contexts.getApplication(appContext)
        return EntryPoints.get(lookup, entryPoint)
    }
}
