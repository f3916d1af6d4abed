/*
 * Shows a date answer in a list row as a field that can't be typed into. Tapping it opens a date
 * picker that starts on the field's current MM/dd/yyyy date, or on today. A chosen date is written
 * back as MM/dd/yyyy and sent to the adapter's item listener. setDataToView stores the row's
 * model, which the picker callback later reads for its current index.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.app.DatePickerDialog;
import android.os.Build;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;

public class DateTimePickerViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter supplies the context for the dialog and the optional listener that receives
     * changed answers.
     */
    private final ItemFormControlAdapter mAdapter;
    @BindView(R.id.et_text)
    AppCompatEditText etText;

    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;
    private DateTimeUtil dateTimeUtil;
    /**
     * Zero leaves DatePickerDialog on its default theme; initLayout swaps in DialogTheme only on
     * Lollipop and later.
     */
    private int style = 0;


    DateTimePickerViewHolder(View view, ItemFormControlAdapter adapter) {
        super(view);
        this.mAdapter = adapter;
        ButterKnife.bind(this, view);
        initLayout();
    }


    private void initLayout() {
        dateTimeUtil = DateTimeUtil.getInstance();
        // With focus and input type disabled, a tap goes only to onClick and no soft keyboard
        // opens.
        etText.setFocusableInTouchMode(false);
        etText.setFocusable(false);
        etText.setInputType(InputType.TYPE_NULL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }
    }

    void setDataToView(ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null) {
            this.itemFormControlOptionViewModel = itemFormControlOptionViewModel;
            // Shows the stored answer as it is; onClick later tries to read it back with the
            // MM/dd/yyyy pattern.
            etText.setText(itemFormControlOptionViewModel.getItemFormControls().getItem_ans());
        }
    }

    @OnClick(R.id.et_text)
    public void onClick() {
        final Calendar calendar = Calendar.getInstance();
        // Empty text, or text the pattern can't parse (a null Date), leaves the picker starting on
        // the current date.
        if (!etText.getText().toString().isEmpty()) {
            Date chosenDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etText.getText().toString());
            if (chosenDate != null) {
                calendar.setTime(chosenDate);
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed on
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mAdapter.context, style, (view, year1, monthOfYear, dayOfMonth1) -> {
            // The picker's month is zero-based, so monthOfYear 0 becomes 1. Parts are not
            // zero-padded, so the yyyy-MM-dd pattern below has to parse single-digit months and
            // days.
            String date = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth1;
            calendar.set(year1, monthOfYear, dayOfMonth1);
            etText.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date));
            if (mAdapter.itemListener != null) {
                // Reports the trimmed display text, so the listener gets the same MM/dd/yyyy form
                // the field shows.
                mAdapter.itemListener.onUpdateItemAnsValue(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), etText.getText().toString().trim(), itemFormControlOptionViewModel);
            }
        }, year, month, dayOfMonth);
        datePickerDialog.show();
    }

}
