/*
 * Static helpers that build and immediately show Material Dialogs dialogs. One helper builds an
 * error dialog from resource IDs or strings. The other builds a progress dialog from a custom
 * layout. Neither dialog can be dismissed by back or outside touch, and the returned instance is
 * already visible.
 */
package com.evlera.android.dactylkit.ui.dialogs

import android.content.Context
import android.graphics.Color
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.evlera.android.dactylkit.R

class DactylDialog {

    companion object {

        /**
         * Create error dialog
         */
        fun createErrorDialog(context: Context, @StringRes titleResId: Int = R.string.global_error, messageResId: Int, onOkClicked: () -> Unit): MaterialDialog {
            // Both resource IDs are resolved to strings before delegating, so the string overload
            // builds every error dialog.
            return createErrorDialog(context, context.getString(titleResId), context.getString(messageResId), onOkClicked)
        }

        /**
         * Create error dialog
         */
        fun createErrorDialog(
            context: Context,
            title: String = context.getString(R.string.global_error),
            message: String,
            onOkClicked: () -> Unit
        ): MaterialDialog {
            return MaterialDialog(context).show {
                title(text = title)
                message(text = message)
                // The first call sets the OK label and the second attaches the click callback;
                // onOkClicked runs only on that press.
                positiveButton(R.string.global_ok)
                positiveButton {
                    onOkClicked()
                }
                // With both cancel paths off, pressing OK is the only way the user can close the
                // dialog.
                cancelOnTouchOutside(false)
                cancelable(false)
            }
        }

        /**
         * Create progress dialog
         */
        fun createProgressDialog(context: Context): MaterialDialog {
            return MaterialDialog(context).show {
                customView(R.layout.view_progress_dialog)
                cancelOnTouchOutside(false)
                // There are no buttons and no cancel path, so the caller must dismiss the returned
                // dialog.
                cancelable(false)
                view.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
