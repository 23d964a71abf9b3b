/*
 * Open base class for the app's bottom sheet dialogs; it adds nothing.
 */
package app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseSheetDialog : BottomSheetDialogFragment()
