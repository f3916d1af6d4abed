/*
 * Shows one camera-resolution row in a settings list and lets the user change its value.
 * setDataToView sets the title and then shows the resolution saved under the
 * "DefaultCameraResolution" preference. It also attaches a dropdown built over the same list of
 * enum values. Picking an entry updates the field and writes that entry's id back under the same
 * key, so the next bind shows the new choice. The adapter is kept only so the dropdown can use its
 * context.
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
import com.developer.homeinspecttech.model.viewmodel.CameraConfigurationModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DropdownListUtil;

import java.util.ArrayList;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class CameraResolutionTypeViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;
  @BindView(R.id.et_default_photo_option)
  AppCompatEditText etDefaultPhotoOption;

  private final CameraConfigurationAdapter mAdapter;
  /**
   * Built once per holder from getCameraResolutionList. Dropdown positions index into this same
   * list, so both the displayed text and the saved id depend on its order.
   */
  private final ArrayList<EnumConstant.CameraResolutionEnum> cameraResolutionEnumsList;

  public CameraResolutionTypeViewHolder(View itemView, CameraConfigurationAdapter adapter) {
    super(itemView);
    mAdapter = adapter;
    cameraResolutionEnumsList = EnumConstant.CameraResolutionEnum.getCameraResolutionList();
    ButterKnife.bind(this, itemView);
  }

  void setDataToView(CameraConfigurationModel item, final int position) {
    tvTitle.setText(item.getTitle());
    // Reads the stored value before the dropdown is attached, so the field shows the current
    // setting even if the user never opens the list.
    setCameraResolution();
    setCameraResolutionDropDown(etDefaultPhotoOption);
  }

  private void setCameraResolutionDropDown(final View view) {
    DropdownListUtil dropdownListUtil = new DropdownListUtil(
        mAdapter.context,
        view,
        cameraResolutionEnumsList,
        position -> {
          // The position is an index into cameraResolutionEnumsList. The text shown and the id
          // saved both come from that one entry, so they cannot disagree.
          etDefaultPhotoOption.setText(cameraResolutionEnumsList.get(position).toString());
          // Same key as the read in setCameraResolution; the two must stay in step.
          SharedPreference.getInstance().setIntInPref("DefaultCameraResolution", cameraResolutionEnumsList.get(position).getId());
        });
    dropdownListUtil.showDropDown(false);
  }

  private void setCameraResolution() {
    // Uses HD's id when nothing has been stored yet, such as before the user has ever picked a
    // value.
    int cameraResolutionId = SharedPreference.getInstance().getIntInPref("DefaultCameraResolution", EnumConstant.CameraResolutionEnum.HD.getId());
    Optional<EnumConstant.CameraResolutionEnum> matchedCameraResolutionEnum = StreamSupport.stream(cameraResolutionEnumsList).filter(cre -> cre.getId() == cameraResolutionId).findFirst();

    // Requires the stored id to match one list entry, because get() on an empty Optional throws
    // NoSuchElementException.
    etDefaultPhotoOption.setText(matchedCameraResolutionEnum.get().toString());
  }
}
