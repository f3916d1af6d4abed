package com.developer.homeinspecttech.modules.inspector.appliance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * Single selection list of brands. selectedBrand is read by the activity when OK is pressed; a
 * second tap on the selected brand clears the selection.
 */
public class ApplianceBrandsDialogAdapter extends RecyclerView.Adapter<ApplianceBrandsDialogAdapter.BrandViewHolder> implements Filterable {
    private final RecyclerView rvBrands;
    private final ApplianceBrandListener mListener;
    private List<Brand> brandsList, filterBrandsList;
    Brand selectedBrand;

    public interface ApplianceBrandListener {
        void onFilter(boolean isEmptyResult, List<Brand> filterList);
    }

    public ApplianceBrandsDialogAdapter(RecyclerView rvBrands, ApplianceBrandListener mListener) {
        this.rvBrands = rvBrands;
        this.mListener = mListener;
    }

    public void doRefresh(List<Brand> brandsList, Brand selectedBrand) {
        this.brandsList = brandsList;
        this.filterBrandsList = brandsList;
        // An earlier pick in this dialog wins over the brand the caller passed in.
        if (this.selectedBrand == null) {
            this.selectedBrand = selectedBrand;
        }
        notifyDataSetChanged();
    }

    private boolean isSelected(Brand brand) {
        if (selectedBrand == null || brand == null) return false;
        if (selectedBrand == brand) return true;
        if (selectedBrand.getId() != null && selectedBrand.getId().equals(brand.getId())) return true;
        return selectedBrand.getBrand_name() != null && selectedBrand.getBrand_name().equals(brand.getBrand_name())
                && selectedBrand.getAppliance_id() != null && selectedBrand.getAppliance_id().equals(brand.getAppliance_id());
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appliance_brand_item_layout, viewGroup, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int i) {
        try {
            holder.setDataToView(filterBrandsList.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filterBrandsList == null ? 0 : filterBrandsList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                final String charString = constraint.toString().toLowerCase();
                List<Brand> filteredList;
                if (charString.isEmpty() || brandsList == null) {
                    filteredList = brandsList;
                } else {
                    filteredList = new ArrayList<>();
                    for (final Brand brand : brandsList) {
                        if (brand != null && brand.getBrand_name() != null && brand.getBrand_name().toLowerCase().contains(charString)) {
                            filteredList.add(brand);
                        }
                    }
                }
                final FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterBrandsList = (List<Brand>) results.values;
                if (mListener != null) {
                    mListener.onFilter(filterBrandsList == null || filterBrandsList.isEmpty(), filterBrandsList);
                }
                notifyDataSetChanged();
            }
        };
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.iv_check)
        AppCompatImageView ivCheck;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> onViewClick());
        }

        public void setDataToView(Brand mData) {
            if (mData != null) {
                tvTitle.setText(mData.getBrand_name());
                ivCheck.setVisibility(isSelected(mData) ? View.VISIBLE : View.INVISIBLE);
            }
        }

        public void onViewClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            Brand brand = filterBrandsList.get(position);
            selectedBrand = isSelected(brand) ? null : brand;
            notifyDataSetChanged();
        }
    }
}
