/*
 * Shows and edits the default search type in one settings row, and stores the choice in shared
 * preferences as an enum id under "DefaultSearchType". setDataToView sets the row title. It then
 * fills the text field with the stored choice, using Both when nothing is stored. Last, it
 * attaches a dropdown over the enum list, and picking an entry writes that entry's id back at
 * once. The adapter is used only to get its context.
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

public class DefaultSearchTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.et_default_photo_option)
    AppCompatEditText etDefaultPhotoOption;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    private final UserReportConfigurationAdapter mAdapter;
    /**
     * Built once per holder in the constructor. Both the dropdown's selectedIndex and the id
     * lookup in setDefaultSearchType refer to this same list, so they stay in step.
     */
    private final ArrayList<EnumConstant.DefaultSearchTypeEnum> defaultSearchTypeEnumsList;


    public DefaultSearchTypeViewHolder(View itemView, UserReportConfigurationAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        defaultSearchTypeEnumsList = EnumConstant.DefaultSearchTypeEnum.getDefaultSearchTypeList();
        ButterKnife.bind(this, itemView);
    }

    void setDataToView(UserReportConfigurationModel userReportConfigurationModel, int position) {
        tvTitle.setText(userReportConfigurationModel.getTitle());
        // Shows the currently stored value before the dropdown is attached, so the field is filled
        // even if the user never opens it.
        setDefaultSearchType();
        setDefaultSearchTypeDropDown(etDefaultPhotoOption);
    }

    /**
     * The selectedIndex passed to the callback is a position in defaultSearchTypeEnumsList, and
     * the same list gives both the label shown and the id saved.
     */
    private void setDefaultSearchTypeDropDown(View view) {
        new DropdownListUtil(mAdapter.context, view, defaultSearchTypeEnumsList,
                (selectedIndex -> {
                    etDefaultPhotoOption.setText(defaultSearchTypeEnumsList.get(selectedIndex).toString());
                    // The enum's id is saved, not its label. It goes under the same
                    // "DefaultSearchType" key that setDefaultSearchType reads, and it is saved as
                    // soon as an item is picked.
                    SharedPreference.getInstance().setIntInPref("DefaultSearchType", defaultSearchTypeEnumsList.get(selectedIndex).getId());
                })).showDropDown(false);
    }

    private void setDefaultSearchType() {
        // Reads the saved id. When no id has been saved yet, Both's id is used as the fallback.
        int id = SharedPreference.getInstance().getIntInPref("DefaultSearchType", EnumConstant.DefaultSearchTypeEnum.Both.getId());
        // Takes the first entry in the list whose id equals the stored one.
        Optional<EnumConstant.DefaultSearchTypeEnum> matchedDefaultSearchTypeEnum = StreamSupport.stream(defaultSearchTypeEnumsList).filter(defaultSearchTypeEnum -> defaultSearchTypeEnum.getId() == id).findFirst();
        // The stored id must match an entry in the list, because get() on an empty Optional throws
        // NoSuchElementException.
        etDefaultPhotoOption.setText(matchedDefaultSearchTypeEnum.get().toString());
    }
}
