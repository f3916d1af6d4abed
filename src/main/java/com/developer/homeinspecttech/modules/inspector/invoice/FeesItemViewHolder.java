/*
 * Shows one fee, discount or tax row and turns user edits into callbacks on the adapter's action
 * listener. Binding picks which controls appear from the row's cell type and whether its fee id is
 * 0, shows percentage discounts and taxes with the rate in the title and a disabled amount, and
 * attaches text watchers to the editable fields. Because holders are recycled, each watcher setup
 * first removes the watcher this holder added before, so a field never reports to two of them. Row
 * taps go to the adapter's item-click handler; delete and checkbox taps go to the action listener.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DecimalDigitsInputFilter;

import java.text.DecimalFormat;

public class FeesItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.cb_enable_discount_or_taxes)
    AppCompatCheckBox cbEnableDiscountOrTaxes;
    /**
     * Model from the last non-null bind; the title watcher and the delete tap report it.
     */
    private FeesEditViewModel feesEditViewModel;
    private final EditFeesAdapter mAdapter;
    private TextWatcher amountWatcher;
    private TextWatcher titleWatcher;

    public FeesItemViewHolder(View itemView, EditFeesAdapter pAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mAdapter = pAdapter;
        itemView.setOnClickListener(this);
        // Set once here, since the filter does not depend on the row being bound.
        etAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    }

    @Override
    public void onClick(View view) {
        mAdapter.onItemHolderClick(this);
    }

    public void setDataToView(FeesEditViewModel pDetail) {
        if (pDetail != null) {
            feesEditViewModel = pDetail;
            manageVisibility(pDetail);
            String title;
            cbEnableDiscountOrTaxes.setChecked(pDetail.getIs_set());
            // Both type strings are read unguarded, so they must be non-null for rows reaching
            // this test. Only discount or tax rows whose fee type is percentage take this branch,
            // and their title gets the rate from getAmount in parentheses followed by a percent
            // sign.
            if ((pDetail.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Discount.getType())
                    || pDetail.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Tax.getType()))
                    && pDetail.getFees_type().equalsIgnoreCase(EnumConstant.TaxDiscountTypeEnum.Percentage.toString())) {
                title = pDetail.getTitle() + "(" + new DecimalFormat().format(DataTypeUtil.getInstance().getFormattedValue(pDetail.getAmount())) + "%)";
                // A percentage amount is not edited here, so the field is disabled and its watcher
                // removed; otherwise a recycled holder would report the setText below as an edit.
                manageAmountEnableOrDisable(false);
                etAmount.removeTextChangedListener(amountWatcher);
            } else {
                title = pDetail.getTitle();
                manageAmountEnableOrDisable(true);
                setTextChangeListener();
            }
            tvTitle.setText(title);
            // This relies on manageVisibility having run first: etTitle is visible only for fees
            // or discount rows whose fee id is 0.
            if (etTitle.getVisibility() == View.VISIBLE) {
                // The old title watcher is still attached during this setText and is swapped right
                // after, so the listener may also hear this bound title.
                etTitle.setText(title);
                setTitleChangeListener();
            }
            // On the editable path the amount watcher is already attached, so this bound value
            // also reaches onEditTextTextChanged, not only user typing.
            etAmount.setText(new DecimalFormat().format(DataTypeUtil.getInstance().getFormattedValue(pDetail.getActual())));
        }
    }

    /**
     * Each branch sets all four views because recycled holders keep earlier visibility. Fee id 0
     * in the fees or discount section gives an editable title and a delete icon. Other fees rows
     * show a fixed title only. Other discount rows, and every other cell type, show a fixed title
     * with the checkbox.
     */
    private void manageVisibility(FeesEditViewModel pDetail) {
        if (pDetail.getCellIdentifier() == FeesViewModel.cellType.Fees) {
            if (pDetail.getInspection_fees_id() == 0) {
                cbEnableDiscountOrTaxes.setVisibility(View.GONE);
                etTitle.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                cbEnableDiscountOrTaxes.setVisibility(View.GONE);
                etTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
            }
        } else if (pDetail.getCellIdentifier() == FeesViewModel.cellType.Discount) {
            if (pDetail.getInspection_fees_id() == 0) {
                cbEnableDiscountOrTaxes.setVisibility(View.GONE);
                etTitle.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                cbEnableDiscountOrTaxes.setVisibility(View.VISIBLE);
                etTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
            }
        } else {
            cbEnableDiscountOrTaxes.setVisibility(View.VISIBLE);
            etTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * A disabled amount also gets a transparent background tint so the field's background
     * disappears, while an enabled one is tinted white. Both colors resolve through the adapter's
     * context.
     */
    private void manageAmountEnableOrDisable(boolean pIsEnable) {
        if (pIsEnable) {
            etAmount.setEnabled(true);
            ViewCompat.setBackgroundTintList(etAmount, ColorStateList.valueOf(ContextCompat.getColor(mAdapter.context, android.R.color.white)));
        } else {
            etAmount.setEnabled(false);
            ViewCompat.setBackgroundTintList(etAmount, ColorStateList.valueOf(ContextCompat.getColor(mAdapter.context, android.R.color.transparent)));
        }
    }

    private void setTextChangeListener() {
        // Removing the previous watcher before creating a new one keeps a recycled field from
        // notifying twice per edit.
        etAmount.removeTextChangedListener(amountWatcher);
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAdapter.listener != null) {
                    // Position is read when the text changes, not when the row was bound, so it
                    // follows the row after moves.
                    mAdapter.listener.onEditTextTextChanged(getAdapterPosition(), s.toString(), etAmount);
                }
            }
        };
        etAmount.addTextChangedListener(amountWatcher);
    }

    private void setTitleChangeListener() {
        etTitle.removeTextChangedListener(titleWatcher);
        titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAdapter.listener != null) {
                    // Sends the model stored at bind time along with the position and the new
                    // title text.
                    mAdapter.listener.onTitleTextChanged(getAdapterPosition(), s.toString(), feesEditViewModel);
                }
            }
        };
        etTitle.addTextChangedListener(titleWatcher);
    }

    @OnClick({R.id.iv_delete, R.id.cb_enable_discount_or_taxes})
    public void onViewClick(View view) {
        if (mAdapter.listener != null) {
            switch (view.getId()) {
                case R.id.cb_enable_discount_or_taxes:
                    // A checkbox toggles before its click callback runs, so isChecked here is the
                    // new state.
                    mAdapter.listener.onCheckBoxClick(getAdapterPosition(), cbEnableDiscountOrTaxes.isChecked());
                    break;
                case R.id.iv_delete:
                    mAdapter.listener.onDeleteClick(getAdapterPosition(), feesEditViewModel);
                    break;
            }
        }
    }
}
