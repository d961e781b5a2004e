/*
 * Fits two kinds of consumer behind one ValueCollector, and the constructor used sets an integer
 * variant that picks the behavior. Variant 0 passes values downstream only when they change.
 * Variant 1 reports each value as a ConstraintsStatus to a listener for one WorkSpec.
 */
package app.flow

import androidx.work.impl.model.WorkSpec
import app.flowsupport.FlowSymbols
import app.workconstraints.ConstraintsStatus
import app.workconstraints.ConstraintsStatusListener
import kotlin.jvm.internal.Ref

class FlowCollectorAdapter private constructor(
    private val variant: Int,
    private val holder: Any?,
    private val target: Any?,
) : ValueCollector {

    constructor(flow: DistinctFlow, previousValue: Ref.ObjectRef<Any?>, downstream: ValueCollector) :
        this(0, previousValue, downstream)

    constructor(listener: ConstraintsStatusListener, workSpec: WorkSpec) :
        this(1, listener, workSpec)

    override suspend fun collect(value: Any?) {
        when (variant) {
            0 -> {
                val previousValue = holder as Ref.ObjectRef<Any?>
                // Example: for the values 1, 1, 2, only 1 and 2 reach the downstream collector.
                // While the holder still contains FlowSymbols.NULL, the first value passes
                // whatever it is.
                val previous = previousValue.element
                // Passes a value on only when it differs from the previous one
                if (
                    previous === FlowSymbols.NULL ||
                    previous != value
                ) {
                    previousValue.element = value
                    (target as ValueCollector).collect(value)
                }
            }
            else -> {
                (holder as ConstraintsStatusListener).onStatusChanged(target as WorkSpec, value as ConstraintsStatus)
            }
        }
    }
}
