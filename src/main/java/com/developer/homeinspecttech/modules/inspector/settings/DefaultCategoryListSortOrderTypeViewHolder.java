/*
 * Shows the settings row for the default sort order of category lists and lets the user change it.
 * setDataToView fills the title if one is present, then shows the value stored under the
 * "DefaultCategoryListSortOrderType" preference. It then attaches a dropdown over the enum list.
 * Choosing an entry updates the field and saves that entry's id under the same key. The adapter is
 * used only for its context.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.UserReportConfigurationModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DropdownListUtil;

import java.util.ArrayList;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class DefaultCategoryListSortOrderTypeViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;
  @BindView(R.id.et_default_photo_option)
  AppCompatEditText etDefaultPhotoOption;

  private final UserReportConfigurationAdapter mAdapter;
  /**
   * Fetched once per holder. Dropdown positions and the lookup in
   * setDefaultCategoryListSortOrderType both use this list, so its order fixes which entry each
   * position means.
   */
  private final ArrayList<EnumConstant.DefaultCategoryListSortOrderTypeEnum> defaultCategoryListSortOrderTypeEnumList;

  public DefaultCategoryListSortOrderTypeViewHolder(View itemView, UserReportConfigurationAdapter adapter) {
    super(itemView);
    mAdapter = adapter;
    defaultCategoryListSortOrderTypeEnumList = EnumConstant.DefaultCategoryListSortOrderTypeEnum.getDefaultCategoryListSortOrderTypeEnumList();
    ButterKnife.bind(this, itemView);
  }

  void setDataToView(UserReportConfigurationModel item, final int position) {
    // A null item or null title leaves the title view's current text unchanged instead of failing.
    // The stored setting is still read and shown below either way.
    if (item != null && item.getTitle() != null) {
      tvTitle.setText(item.getTitle());
    }
    setDefaultCategoryListSortOrderType();
    setDefaultCategoryListSortOrderTypeDropDown(etDefaultPhotoOption);
  }

  private void setDefaultCategoryListSortOrderTypeDropDown(final View view) {
    DropdownListUtil dropdownListUtil = new DropdownListUtil(
        mAdapter.context,
        view,
        defaultCategoryListSortOrderTypeEnumList,
        position -> {
          // The position indexes defaultCategoryListSortOrderTypeEnumList. The shown text and the
          // saved id come from the same entry.
          etDefaultPhotoOption.setText(defaultCategoryListSortOrderTypeEnumList.get(position).toString());
          // Same key as the read in setDefaultCategoryListSortOrderType; keep the two in step.
          SharedPreference.getInstance().setIntInPref("DefaultCategoryListSortOrderType", defaultCategoryListSortOrderTypeEnumList.get(position).getId());
        });
    dropdownListUtil.showDropDown(false);
  }

  private void setDefaultCategoryListSortOrderType() {
    // Uses ByAlphabetically's id when no value has been stored yet.
    int defaultCategoryListSortOrderTypeId = SharedPreference.getInstance().getIntInPref("DefaultCategoryListSortOrderType", EnumConstant.DefaultCategoryListSortOrderTypeEnum.ByAlphabetically.getId());
    // Finds the first entry whose id equals the stored id. If ids repeated, the earlier entry in
    // the list would win.
    Optional<EnumConstant.DefaultCategoryListSortOrderTypeEnum> matchedDefaultCategoryListSortOrderTypeEnum = StreamSupport.stream(defaultCategoryListSortOrderTypeEnumList).filter(dclsote -> dclsote.getId() == defaultCategoryListSortOrderTypeId).findFirst();

    // Requires the stored id to exist in the list, because get() on an empty Optional throws
    // NoSuchElementException.
    etDefaultPhotoOption.setText(matchedDefaultCategoryListSortOrderTypeEnum.get().toString());
  }
}
