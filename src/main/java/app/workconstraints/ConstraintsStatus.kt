package app.workconstraints

import app.support.WorkItemSpec

class ConstraintsStatus

fun interface ConstraintsStatusListener {
    fun onStatusChanged(workSpec: WorkItemSpec, status: ConstraintsStatus)
}
