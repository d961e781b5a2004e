/*
 * A status type with no members, and a callback that receives a work spec with a status.
 */
package app.workconstraints

import androidx.work.impl.model.WorkSpec

class ConstraintsStatus

fun interface ConstraintsStatusListener {
    fun onStatusChanged(workSpec: WorkSpec, status: ConstraintsStatus)
}
