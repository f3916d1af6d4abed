/*
 * Shows one total row in the fee-editing list. It sums amounts from the adapter's shared mDataSet
 * and picks which rows count by the bound row's cell type. A FeesTotal row adds only Fees rows. A
 * SubTotal row adds fees and subtracts set discounts. Any other row type also adds set taxes. The
 * list is re-read on every bind, so the figure reflects the data set as of the last bind, and a
 * negative result is shown as zero.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesTotalViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class TotalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_total)
    AppCompatTextView tvTotal;
    @BindView(R.id.tv_total_amount)
    AppCompatTextView tvTotalAmount;

    /**
     * Shared with the other holders of the adapter: its mDataSet supplies the rows to sum and its
     * context is used for price formatting.
     */
    private final EditFeesAdapter mAdapter;

    TotalViewHolder(@NonNull View itemView, EditFeesAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each row picked by a filter below is cast to FeesEditViewModel, so every Fees, Discount or
     * Taxes row in mDataSet must be of that type. grandTotal starts at 0.0, so an empty or
     * unmatched data set displays a zero price.
     */
    void setDataToView(FeesTotalViewModel feesTotalViewModel) {

        double grandTotal = 0.0;
        // Grand total of fees only: fees of 100 and 50 give 150, and discount and tax rows are not
        // read at all.
        if (feesTotalViewModel.getCellIdentifier() == FeesViewModel.cellType.FeesTotal) {
            List<FeesViewModel> overAllTotal = StreamSupport.stream(mAdapter.mDataSet)
                    .filter(element -> element.getCellIdentifier() == FeesViewModel.cellType.Fees)
                    .collect(Collectors.toList());
            if (!overAllTotal.isEmpty()) {
                for (FeesViewModel elementSubTotal : overAllTotal) {
                    FeesEditViewModel grandTotalFeesViewModel = (FeesEditViewModel) elementSubTotal;
                    grandTotal = grandTotal + DataTypeUtil.getInstance()
                            .getFormattedValue(grandTotalFeesViewModel.getActual());
                }
            }
        } else if (feesTotalViewModel.getCellIdentifier() == FeesViewModel.cellType.SubTotal) {
            // Discount rows are included here, but whether an amount is subtracted depends on the
            // inspection fee type string, not on the cell type. A discount is subtracted only when
            // is_set is true, while any other row is added whatever its flag. For example, fee 100
            // and a set discount of 20 give 80.
            List<FeesViewModel> subTotal = StreamSupport.stream(mAdapter.mDataSet)
                    .filter(element -> element.getCellIdentifier() == FeesViewModel.cellType.Fees ||
                            element.getCellIdentifier() == FeesViewModel.cellType.Discount)
                    .collect(Collectors.toList());
            if (!subTotal.isEmpty()) {
                for (FeesViewModel element : subTotal) {
                    FeesEditViewModel subTotalFeesViewModel = (FeesEditViewModel) element;
                    if (subTotalFeesViewModel.getInspection_fees_type().equalsIgnoreCase(
                            EnumConstant.InspectionFeeTypeEnum.Discount.getType())) {
                        if (subTotalFeesViewModel.getIs_set()) {
                            grandTotal = grandTotal - DataTypeUtil.getInstance()
                                    .getFormattedValue(subTotalFeesViewModel.getActual());
                        }
                    } else {
                        grandTotal = grandTotal + DataTypeUtil.getInstance()
                                .getFormattedValue(subTotalFeesViewModel.getActual());
                    }
                }
            }
        } else {
            // Reached for every cell type other than FeesTotal and SubTotal. For example, fee 100,
            // a set discount of 20 and a set tax of 8 give 100 − 20 + 8 = 88.
            List<FeesViewModel> taxList = StreamSupport.stream(mAdapter.mDataSet)
                    .filter(element -> element.getCellIdentifier() == FeesViewModel.cellType.Fees ||
                            element.getCellIdentifier() == FeesViewModel.cellType.Discount ||
                            element.getCellIdentifier() == FeesViewModel.cellType.Taxes)
                    .collect(Collectors.toList());
            if (!taxList.isEmpty()) {
                for (FeesViewModel element : taxList) {
                    FeesEditViewModel taxFeesViewModel = (FeesEditViewModel) element;
                    if (taxFeesViewModel.getInspection_fees_type().equalsIgnoreCase(
                            EnumConstant.InspectionFeeTypeEnum.Discount.getType())) {
                        if (taxFeesViewModel.getIs_set()) {
                            grandTotal = grandTotal - DataTypeUtil.getInstance()
                                    .getFormattedValue(taxFeesViewModel.getActual());
                        }
                    } else if (taxFeesViewModel.getInspection_fees_type().equalsIgnoreCase(
                            EnumConstant.InspectionFeeTypeEnum.Tax.getType())) {
                        // An unset tax row adds nothing, the same way an unset discount subtracts
                        // nothing.
                        if (taxFeesViewModel.getIs_set()) {
                            grandTotal = grandTotal + DataTypeUtil.getInstance()
                                    .getFormattedValue(taxFeesViewModel.getActual());
                        }
                    } else {
                        grandTotal = grandTotal + DataTypeUtil.getInstance()
                                .getFormattedValue(taxFeesViewModel.getActual());
                    }
                }
            }
        }
        // Clamps below zero: a set discount of 120 on a fee of 100 gives −20, which is shown as 0.
        if (grandTotal <= 0.0) {
            grandTotal = 0.0;
        }
        tvTotal.setText(feesTotalViewModel.getTitle());
        // Formats the sum with the adapter's context, so the currency display follows that context
        // rather than the item view.
        tvTotalAmount.setText(DataTypeUtil.getInstance().
                getFormattedPrice(mAdapter.context, grandTotal));
    }
}
