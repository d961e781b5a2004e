/*
 * Log tag shared by tracker logging and by the tests that read it back.
 */
package app.trackers

object TrackerLogging {
    const val TAG = "ConstraintTracker"
}
