/*
 * Runs one of several UI actions chosen by taskId, casting payload to the type that action
 * expects, so a mismatched payload throws ClassCastException. Cases 4 and 3 work as a pair: 4
 * focuses the search field, stores a case-3 runnable in KeyboardUtils.pendingShow and posts it 300
 * ms later, and 3 clears that slot before asking the input method to show the keyboard. Any id not
 * listed, including 5, reaches the panel branch.
 */
package app.tasks

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstaller
import core.AppExecutors
import com.github.weltebex.homework.SearchActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import control.StateController
import keyboard.KeyboardUtils
import keyboard.SoftInputResultReceiver
import listing.ListUpdateTarget
import panels.PanelController
import java.util.Collections

class ActionRunnable(val taskId: Int, val payload: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (payload as Toolbar).showOverflowMenu()
            1 -> ProfileInstaller.writeProfile(payload as Context)
            2 -> (payload as ListUpdateTarget).update(Collections.emptyList<Any>())
            3 -> {
                val view = payload as View
                // Clearing the slot that case 4 filled marks the delayed show request as already
                // run.
                KeyboardUtils.pendingShow = null
                view.requestFocus()
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val handler = AppExecutors.mainHandler
                // The IME outcome is delivered to SoftInputResultReceiver through
                // AppExecutors.mainHandler.
                inputMethodManager.showSoftInput(view, 0, SoftInputResultReceiver(inputMethodManager, view, handler))
            }
            4 -> {
                val searchActivity = payload as SearchActivity
                val editText = searchActivity.binding.etSearch

                editText.requestFocus()
                val showKeyboard = ActionRunnable(3, editText)
                KeyboardUtils.pendingShow = showKeyboard
                Log.e("zdzd", "showSoftKeyboard: ")
                // The view's queue runs the show request after 300 ms, and pendingShow holds it
                // until then.
                editText.postDelayed(showKeyboard, 300L)
            }
            6 -> {
                // The payload must be the behavior's inner c_2 object, and its outer behavior is
                // reached through this$0.
                val tracker = payload as SideSheetBehavior<*>.c_2
                tracker.b = false
                val behavior = tracker.`this$0`
                val dragHelper = behavior.i
                // Keep settling while the drag helper still moves the sheet, otherwise settle directly
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.a(tracker.a)
                } else if (behavior.h == 2) {
                    behavior.t(tracker.a)
                }
            }
            7 -> {
                (payload as StateController).setActive(false)
            }

            else -> {
                // Both primary and secondary of the controller's group take the same visible
                // value.
                val controller = payload as PanelController
                val group = controller.group
                val visible = controller.visible
                group.primary.setVisible(visible)
                group.secondary.setVisible(visible)
            }
        }
    }
}
