/*
 * Treats the digits typed into an EditText as a count of cents and rewrites the field as a US
 * dollar amount, reporting the plain decimal value to an optional listener. On each change it
 * strips the dollar sign, commas and dot, divides by 100, sets the formatted text and moves the
 * cursor to the end. The field is held through a WeakReference, so the watcher does nothing once
 * the view has been collected.
 */
package com.developer.homeinspecttech.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyTexWatcher implements TextWatcher {

    private final WeakReference<EditText> editTextWeakReference;
    private CurrencyTexWatcherListener mListener;

    public CurrencyTexWatcher(EditText editText) {
        editTextWeakReference = new WeakReference<>(editText);
    }

    public CurrencyTexWatcher(EditText editText, CurrencyTexWatcherListener listener) {
        editTextWeakReference = new WeakReference<>(editText);
        this.mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {
        EditText editText = editTextWeakReference.get();
        if (editText == null) return;
        // Cleared text is reported as "" without rewriting the field.
        if (text.toString().isEmpty()) {
            if (mListener != null) {
                mListener.onTextChanged("");
            }
            return;
        }
        // setText fires this callback again, so the watcher detaches before rewriting the field
        // and re-attaches after every branch below; otherwise it would re-enter itself.
        editText.removeTextChangedListener(this);

        String originalString = text.toString();

        // Removes the symbols the formatter itself inserts, so the remaining digits are the whole
        // amount in cents: "$12.34" with a 5 typed after it becomes "12345".
        String cleanString = originalString.replaceAll("[$,.]", "");

        if (cleanString != null && !cleanString.isEmpty()) {
            // The divide keeps the dividend's scale of 2 and rounds down: "12345" becomes
            // 12345.00, then 123.45. The listener gets "123.45" and the field shows "$123.45".
            BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
            // A zero amount, such as "$0.00" after deleting digits, empties the field and reports
            // "".
            if (parsed.compareTo(BigDecimal.ZERO) > 0) {
                if (mListener != null) {
                    mListener.onTextChanged(String.valueOf(parsed));
                }
                String formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed);
                editText.setText(formatted);
                editText.setSelection(formatted.length());
            } else {
                editText.setText("");
                if (mListener != null) {
                    mListener.onTextChanged("");
                }
            }
        } else {
            editText.setText("");
            if (mListener != null) {
                mListener.onTextChanged("");
            }
        }
        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable text) {
    }

    public interface CurrencyTexWatcherListener {
        void onTextChanged(String text);
    }
}
