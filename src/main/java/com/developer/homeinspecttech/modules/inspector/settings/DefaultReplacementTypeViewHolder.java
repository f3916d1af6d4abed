/*
 * Shows the settings row for the default replacement type and lets the user change it.
 * setDataToView fills the title when one is present and shows the value stored under the
 * "DefaultReplacementType" preference. It then attaches a dropdown over the ReplaceTextTypeEnum
 * list. Choosing an entry updates the field and saves that entry's id under the same key.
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

public class DefaultReplacementTypeViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;
  /**
   * Bound to the same et_default_photo_option view id that the other settings rows use, and named
   * here for its role in this row.
   */
  @BindView(R.id.et_default_photo_option)
  AppCompatEditText etReplacementType;

  private final UserReportConfigurationAdapter mAdapter;
  /**
   * Loaded once in the constructor. Both the dropdown positions and the stored-id lookup rely on
   * this list's order.
   */
  private final ArrayList<EnumConstant.ReplaceTextTypeEnum> replaceTextTypeEnumList;

  public DefaultReplacementTypeViewHolder(View itemView, UserReportConfigurationAdapter adapter) {
    super(itemView);
    mAdapter = adapter;
    replaceTextTypeEnumList = EnumConstant.ReplaceTextTypeEnum.getReplacementTypeList();
    ButterKnife.bind(this, itemView);
  }

  void setDataToView(UserReportConfigurationModel item, final int position) {
    // A null item or title leaves the title view's current text in place. The stored setting is
    // still read and shown.
    if (item != null && item.getTitle() != null) {
      tvTitle.setText(item.getTitle());
    }
    setDefaultReplacementType();
    setDefaultReplacementTypeDropDown(etReplacementType);
  }

  private void setDefaultReplacementTypeDropDown(final View view) {
    DropdownListUtil dropdownListUtil = new DropdownListUtil(
        mAdapter.context,
        view,
        replaceTextTypeEnumList,
        position -> {
          // The position is an index into replaceTextTypeEnumList. The shown text and the saved id
          // come from that entry.
          etReplacementType.setText(replaceTextTypeEnumList.get(position).toString());
          SharedPreference.getInstance().setIntInPref("DefaultReplacementType", replaceTextTypeEnumList.get(position).getId());
        });
    dropdownListUtil.showDropDown(false);
  }

  private void setDefaultReplacementType() {
    // Uses Number's id when nothing has been stored yet.
    int defaultReplacementTypeId = SharedPreference.getInstance().getIntInPref("DefaultReplacementType", EnumConstant.ReplaceTextTypeEnum.Number.getId());
    Optional<EnumConstant.ReplaceTextTypeEnum> matchedDefaultReplaceTextTypeEnum = StreamSupport.stream(replaceTextTypeEnumList).filter(rtte -> rtte.getId() == defaultReplacementTypeId).findFirst();

    // The stored id must match a list entry, because get() on an empty Optional throws
    // NoSuchElementException.
    etReplacementType.setText(matchedDefaultReplaceTextTypeEnum.get().toString());
  }
}
