/*
 * Process-wide mutable slot for the React host, null until assigned.
 */
package app.host

import com.facebook.react.ReactHost

/** Holds the app's one React host once ReactHostFactory has made it. */
object ReactHostHolder {
    @JvmField var reactHost: ReactHost? = null
}
