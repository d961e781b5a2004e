// Stand-ins for library UI types that ActionFunction's callbacks hand around.
package ui

import android.view.View

class MeasuredElement(private val view: View) {
    fun getMeasuredView() = view
}

class ElementEntry

class ElementOwner {
    companion object {
        @JvmStatic fun onEntry(owner: ElementOwner, entry: ElementEntry) {}
    }
}
