/*
 * Reformats a card number field after every edit: afterTextChanged strips all non-digits, puts a
 * space before every fourth digit, and rewrites the field only when that text differs.
 */
package com.developer.homeinspecttech.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Shows a card number in groups of four digits, e.g. "4111 1111 1111 1111". Callers remove the
 * spaces before they use the number.
 */
public class CreditCardTextWatcher implements TextWatcher {

    private static final char SPACE = ' ';
    private static final int GROUP_SIZE = 4;

    /**
     * Weak, so the watcher does not keep the field alive; once it is gone, afterTextChanged does
     * nothing.
     */
    private final WeakReference<EditText> editTextWeakReference;

    public CreditCardTextWatcher(EditText editText) {
        editTextWeakReference = new WeakReference<>(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText editText = editTextWeakReference.get();
        if (editText == null) return;

        // For example, typing "41111" gives digits "41111", and the loop adds a space at i = 4,
        // giving "4111 1".
        String digits = editable.toString().replaceAll("[^0-9]", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) {
                formatted.append(SPACE);
            }
            formatted.append(digits.charAt(i));
        }

        if (!formatted.toString().equals(editable.toString())) {
            // Detached so the rewrite does not re-enter this method.
            editText.removeTextChangedListener(this);
            editText.setText(formatted.toString());
            // The cursor always goes to the end, even after an edit in the middle of the number.
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}
