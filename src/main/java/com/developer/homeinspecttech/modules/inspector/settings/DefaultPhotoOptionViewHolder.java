/*
 * Shows the settings row for the default photo option and lets the user change it. setDataToView
 * sets the title and shows the value stored under the "DefaultPhotoOption" preference. It then
 * attaches a dropdown over the DefaultPhotoOptionEnum list. Picking an entry updates the field and
 * writes that entry's id under the same key. The adapter supplies only the context the dropdown
 * needs.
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

public class DefaultPhotoOptionViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;
  @BindView(R.id.et_default_photo_option)
  AppCompatEditText etDefaultPhotoOption;

  /**
   * Kept for its context, which the dropdown uses. This field is protected, so subclasses can
   * reach it too.
   */
  protected final UserReportConfigurationAdapter mAdapter;
  private final ArrayList<EnumConstant.DefaultPhotoOptionEnum> defaultPhotoOptionEnumList;

  public DefaultPhotoOptionViewHolder(View itemView, UserReportConfigurationAdapter adapter) {
    super(itemView);
    mAdapter = adapter;
    defaultPhotoOptionEnumList = EnumConstant.DefaultPhotoOptionEnum.getPhotoOptionList();
    ButterKnife.bind(this, itemView);
  }

  void setDataToView(UserReportConfigurationModel item, final int position) {
    // item must be non-null, because its title is read without a check.
    tvTitle.setText(item.getTitle());
    setDefaultPhotoOption();
    setDefaultPhotoOptionDropDown(etDefaultPhotoOption);
  }

  private void setDefaultPhotoOptionDropDown(final View view) {
    DropdownListUtil dropdownListUtil = new DropdownListUtil(
        mAdapter.context,
        view,
        defaultPhotoOptionEnumList,
        position -> {
          // The position indexes defaultPhotoOptionEnumList. The displayed text and the saved id
          // come from the same entry.
          etDefaultPhotoOption.setText(defaultPhotoOptionEnumList.get(position).toString());
          SharedPreference.getInstance().setIntInPref("DefaultPhotoOption", defaultPhotoOptionEnumList.get(position).getId());
        });
    dropdownListUtil.showDropDown(false);
  }

  private void setDefaultPhotoOption() {
    // Uses None's id until the user has stored a choice.
    int defaultPhotoOptionId = SharedPreference.getInstance().getIntInPref("DefaultPhotoOption", EnumConstant.DefaultPhotoOptionEnum.None.getId());
    Optional<EnumConstant.DefaultPhotoOptionEnum> matchedDefaultPhotoOptionEnum = StreamSupport.stream(defaultPhotoOptionEnumList).filter(dpoe -> dpoe.getId() == defaultPhotoOptionId).findFirst();

    // Requires the stored id to be present in the list, because get() throws
    // NoSuchElementException when nothing matches.
    etDefaultPhotoOption.setText(matchedDefaultPhotoOptionEnum.get().toString());
  }
}
