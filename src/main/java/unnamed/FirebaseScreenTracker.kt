/*
 * Keeps a screen name given at construction and offers an initialize step taking a context.
 */
package unnamed

import android.content.Context

class FirebaseScreenTracker(firebaseAnalyticsScreenName: String) {
	// Intentionally a no-op.
	fun initialize(appContext: Context) {
	}
}
