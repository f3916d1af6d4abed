/*
 * Shows the settings row for the default media label option and lets the user change it.
 * setDataToView fills the title when one exists and shows the value stored under the
 * "DefaultMediaLabelOption" preference. It then attaches a dropdown over the enum list from
 * getMediaLabelOptionList. Choosing an entry updates the field and writes that entry's id under
 * the same key, which keeps the read and the write in step.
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

public class DefaultMediaLabelOptionViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;
  @BindView(R.id.et_default_photo_option)
  AppCompatEditText etDefaultPhotoOption;

  private final UserReportConfigurationAdapter mAdapter;
  /**
   * Loaded once in the constructor. Both the dropdown's positions and the stored-id lookup refer
   * to this list.
   */
  private final ArrayList<EnumConstant.DefaultMediaLabelOptionEnum> defaultMediaLabelOptionEnumList;

  public DefaultMediaLabelOptionViewHolder(View itemView, UserReportConfigurationAdapter adapter) {
    super(itemView);
    mAdapter = adapter;
    defaultMediaLabelOptionEnumList = EnumConstant.DefaultMediaLabelOptionEnum.getMediaLabelOptionList();
    ButterKnife.bind(this, itemView);
  }

  void setDataToView(UserReportConfigurationModel item, final int position) {
    // Guards against a null item or title. In that case the title view keeps its current text.
    if (item != null && item.getTitle() != null) {
      tvTitle.setText(item.getTitle());
    }
    setDefaultMediaLabelOption();
    setDefaultMediaLabelOptionDropDown(etDefaultPhotoOption);
  }

  private void setDefaultMediaLabelOptionDropDown(final View view) {
    DropdownListUtil dropdownListUtil = new DropdownListUtil(
        mAdapter.context,
        view,
        defaultMediaLabelOptionEnumList,
        position -> {
          // The position is an index into defaultMediaLabelOptionEnumList. The saved id and the
          // displayed text come from that entry.
          etDefaultPhotoOption.setText(defaultMediaLabelOptionEnumList.get(position).toString());
          SharedPreference.getInstance().setIntInPref("DefaultMediaLabelOption", defaultMediaLabelOptionEnumList.get(position).getId());
        });
    dropdownListUtil.showDropDown(false);
  }

  private void setDefaultMediaLabelOption() {
    // Uses LabelAfterCapture's id until the user has stored a choice.
    int defaultMediaLabelOptionId = SharedPreference.getInstance().getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
    Optional<EnumConstant.DefaultMediaLabelOptionEnum> matchedDefaultMediaLabelOptionEnum = StreamSupport.stream(defaultMediaLabelOptionEnumList).filter(dmloe -> dmloe.getId() == defaultMediaLabelOptionId).findFirst();

    // The stored id must match an entry in the list, because get() throws NoSuchElementException
    // when the Optional is empty.
    etDefaultPhotoOption.setText(matchedDefaultMediaLabelOptionEnum.get().toString());
  }
}
