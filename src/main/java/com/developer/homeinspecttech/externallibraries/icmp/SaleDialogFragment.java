/*
 * Builds an alert dialog around the dialog_sale layout, offering a Run Sale button and a cancel
 * button that dismisses it.
 */
package com.developer.homeinspecttech.externallibraries.icmp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;

public class SaleDialogFragment extends DialogFragment {

    public static SaleDialogFragment newInstance()
    {
        return new SaleDialogFragment();
    }

    /**
     * Provides a simple dialog that asks the user for a sale amount.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity is cast to InvoiceActivity, so showing this fragment from any other
        // activity throws ClassCastException when the dialog is created.
        final View parent = View.inflate((InvoiceActivity)getActivity(),
                R.layout.dialog_sale, null);

        // The layout is inflated first because setView and the positive button's lambda both use
        // that view to reach the amount field.
        AlertDialog.Builder dialog =
                new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme)
                        .setMessage("Please enter an amount.")
                        .setView(parent)
                        .setPositiveButton("Run Sale",
                                (dialog1, id) -> ((EditText) parent.findViewById(R.id.amount))
                                        .getText().toString());
        dialog.setNegativeButton(
                R.string.cancel, (dialog12, id) -> dialog12.dismiss());
        return dialog.create();
    }
}
