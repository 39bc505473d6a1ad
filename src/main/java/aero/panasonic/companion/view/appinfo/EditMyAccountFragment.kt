/*
 * Shows a dialog for editing one account field, chosen by the AccountField name stored in the
 * fragment's arguments, with its text boxes prefilled from UserInfoManager. Create it through
 * newInstance, because onCreateDialog reads that argument back and fails without it. Dependencies
 * are injected at the start of onCreateDialog, before any UserInfoManager call. The save handler
 * is attached only once the dialog is showing, so a rejected e-mail can keep the dialog open.
 * Cancel closes the dialog without writing anything.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.analytics.AnalyticsVisitable
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.userdata.UserInfoManager
import aero.panasonic.companion.view.appinfo.myaccount.AccountField
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import javax.inject.Inject

/**
 * Edits one field of the user's account (name, e-mail or loyalty number) in a dialog.
 */
class EditMyAccountFragment : DialogFragment(), AnalyticsVisitable {

    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var analyticsManager: AnalyticsManager
    /**
     * Supplies both the prefilled text and the target of every save, for all three AccountField
     * cases.
     */
    @Inject lateinit var userInfoManager: UserInfoManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection has to come before the first use of userInfoManager below, because reading an
        // unassigned lateinit property throws UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)
        // The !! throws if the argument is missing, and valueOf throws IllegalArgumentException
        // for a name that matches no constant. newInstance stores field.name, so the value always
        // round-trips.
        val field = AccountField.valueOf(requireArguments().getString(ARG_FIELD)!!)
        val context = requireContext()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 16, 48, 0) }
        val first = EditText(context)
        val second = EditText(context)
        // Each branch of the exhaustive when assigns this exactly once. A new AccountField
        // constant therefore needs a branch here and another in the save handler below.
        val title: Int
        when (field) {
            AccountField.NAME -> {
                title = R.string.pacm_name
                first.hint = getString(R.string.pacm_first_name)
                first.setText(userInfoManager.getFirstName(""))
                second.hint = getString(R.string.pacm_last_name)
                second.setText(userInfoManager.getLastName(""))
                layout.addView(first)
                layout.addView(second)
            }
            AccountField.EMAIL -> {
                title = R.string.pacm_email
                // Gives the keyboard e-mail entry; the format itself is checked only on save.
                first.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                first.setText(userInfoManager.getEmail(""))
                layout.addView(first)
            }
            AccountField.LOYALTY_NUMBER -> {
                title = R.string.pacm_loyalty_number
                first.setText(userInfoManager.getLoyaltyNumber(""))
                layout.addView(first)
            }
        }
        // The positive button gets a null listener here because its real click handler is
        // installed in the show listener below.
        val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(R.string.pacm_save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        // An AlertDialog button dismisses the dialog after its listener runs, and getButton has no
        // button until the dialog is shown. Replacing the click listener once the dialog is shown
        // lets the e-mail check return without closing it.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Leading and trailing spaces are dropped before saving, so "  Ann " is stored as
                // "Ann".
                val value = first.text.toString().trim()
                when (field) {
                    AccountField.NAME -> {
                        userInfoManager.setFirstName(value)
                        // The second box is read only for NAME, because only that case put it in
                        // the layout.
                        userInfoManager.setLastName(second.text.toString().trim())
                    }
                    AccountField.EMAIL -> {
                        // An empty value passes and is saved as empty. "ann.example.com" fails the
                        // pattern, so an error is shown and the early return keeps the dialog open
                        // with nothing written.
                        if (value.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                            first.error = getString(R.string.pacm_invalid_email)
                            return@setOnClickListener
                        }
                        userInfoManager.setEmail(value)
                    }
                    AccountField.LOYALTY_NUMBER -> userInfoManager.setLoyaltyNumber(value)
                }
                // The dialog is dismissed only after a successful write; the invalid e-mail path
                // never reaches this line.
                dialog.dismiss()
            }
        }
        return dialog
    }

    /**
     * Double dispatch: the visitor's overload for this fragment type produces the returned string.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        private const val ARG_FIELD = "field"

        @JvmStatic
        fun newInstance(field: AccountField, userInfoManager: UserInfoManager) = EditMyAccountFragment().apply {
            // Only the enum's name goes into the bundle, which is the form that
            // AccountField.valueOf in onCreateDialog expects.
            arguments = Bundle().apply { putString(ARG_FIELD, field.name) }
        }
    }
}
