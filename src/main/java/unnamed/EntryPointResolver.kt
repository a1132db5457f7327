package unnamed

import android.app.Application as ComponentLookup
import dagger.hilt.EntryPoints.get as resolve
import dagger.hilt.android.internal.Contexts.getApplication as of

import android.content.Context

object EntryPointResolver {

    @JvmStatic
    fun <T> resolveEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Always resolves through the application context, so any Context gives the same lookup.
        val appContext = context.applicationContext
        val lookup: ComponentLookup = of(appContext)
        return resolve(lookup, entryPoint)
    }
}
