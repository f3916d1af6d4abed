package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * This fragment lists a section's inspection items and handles the results of the dialogs, editors
 * and pickers it opens. Each result is told apart by its request code.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {

    //region variables declaration
    private Context mContext;
    /**
     * This is the material row whose bookmark is set by the 1144 result.
     */
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
    //give access to inbuilt database
    private IDatabaseManager databaseManager;
    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;
    //Adapter to inspectionItem listing
    private SectionItemInspectionItemAdapter mAdapter;
    //create instance of List to display main item list
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * This is the add row. The media row for its comment is expected at the next index.
     */
    private SectionItemAddViewModel sectionItemAddViewModel;
    /**
     * This is the media row last clicked, read by the 1041 result.
     */
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
    /**
     * This is the section item passed on with the media chosen in the 1047 result.
     */
    private Template_Section_Item templateSectionItemAddComment;
    /**
     * This is the operation row used by 1037, 1038, 1053 and 1139.
     */
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    /**
     * This is the comment row used for location 1077, edit 1034 and bookmark 1143.
     */
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference sharedPreference;
    /**
     * This is chosen before opening the picker. It decides at 1092 whether photos or videos are
     * compressed.
     */
    private EnumConstant.MediaPickerOption mediaPickerOption;
    //variable to store media location and label
    private String mediaLocation = "", mediaLabel = "";
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //when cancel action perform
        if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel, only 1016 and 1051 do anything. They still pass the extras to
            // checkIsRefreshInspectionItem, because the dialog may have saved changes before it
            // was closed. Every other cancelled request leaves the list untouched.
            if (requestCode == 1016) {
                // The bundle stays null when no intent came back, and checkIsRefreshInspectionItem
                // receives that null.
                Bundle bundle = null;
                if (data != null)
                    bundle = data.getExtras();
                checkIsRefreshInspectionItem(bundle, requestCode);
            } else if (requestCode == 1051) {
                Bundle bundle = null;
                if (data != null)
                    bundle = data.getExtras();
                checkIsRefreshInspectionItem(bundle, requestCode);
            }
            // The return keeps cancelled results out of every RESULT_OK branch below and out of
            // the final media picker fallback, so that fallback never sees RESULT_CANCELED. Any
            // other non-OK result code still falls through to it.
            return;
        }
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        }
        else if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            onExpandMaterial(0, 0);
        }
        else if (requestCode == 1133 && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        }
        else if (requestCode == 1136 && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        } else if (requestCode == 1137 && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        } else if (requestCode == 1032 && resultCode == Activity.RESULT_OK) {

            //check now materials available in list if not then display no data screen

            Optional<SectionItemViewModel> optionalSectionMaterial = StreamSupport.stream(mainSectionItemsList)
                    .filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .filter(p -> ((SectionItemMaterialsViewModel) p).getMaterialCategories().getIs_include().equals(1)).findFirst();

            // When no included material remains, the noData row is shown. This branch only ever
            // shows it and never hides it.
            if (!optionalSectionMaterial.isPresent()) {

                //now check noData is available
                Optional<SectionItemViewModel> optionalSectionNoData = StreamSupport.stream(mainSectionItemsList)
                        .filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.noData).findFirst();

                // If the list has no noData row, nothing happens.
                optionalSectionNoData.ifPresent(p -> p.setVisible(true));


            }

            if (data != null) {
                Bundle bundle = data.getExtras();

                // Other section tabs are refreshed only when items came back and the host is
                // SectionDetailActivity. Under any other host this step is skipped.
                if (bundle != null && bundle.containsKey("TemplateSectionItemList")) {
                    @SuppressWarnings("unchecked")
                    List<Template_Section_Item> templateSectionItemList = (List<Template_Section_Item>) bundle.getSerializable("TemplateSectionItemList");
                    if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                        if ((Activity) mContext instanceof SectionDetailActivity) {
                            SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                            sectionDetailActivity.getOtherSectionFragmentTabAndRefreshData(templateSectionItemList);
                        }
                    }
                }
                //get data from bundle
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            }
        } else if (requestCode == 1099 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("material_categories")) {
                //get serializable object from bundle
                SectionItemMaterialsViewModel sectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) bundle.getSerializable("material_categories");
                if (sectionItemMaterialsViewModel != null) {
                    //get current object from list using current index so, we can refresh current object only instead re-binding object
                    SectionItemMaterialsViewModel sectionItemMaterialsViewModel1 = (SectionItemMaterialsViewModel) mainSectionItemsList.get(sectionItemMaterialsViewModel.getCurrentIndex());
                    // The media is read again for the category the returned model refers to.
                    sectionItemMaterialsViewModel1.setMaterialCategoriesMediaList(databaseManager.getMaterialCategoryMediaByMaterialCategory(sectionItemMaterialsViewModel.getMaterialCategories()));
                    //now set back updated model clas on that index
                    mainSectionItemsList.set(sectionItemMaterialsViewModel1.getCurrentIndex(), sectionItemMaterialsViewModel1);
                    //refresh adapter
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 1025 && resultCode == Activity.RESULT_OK) {
            // Request code 0 and a null bundle reload the list without any result-specific data.
            getInspectionItemData(null, 0, false, 0L);
        }
        else if (requestCode == 1077 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                String location = bundle.getString("MediaCaptionOrLocation");
                // The location is stored trimmed, both on the comment and in the preference.
                location = location.trim();
                // If the comment row was cleared meanwhile, the location is dropped, but the list
                // is still refreshed below.
                if (sectionItemCommentLocationViewModel != null && sectionItemCommentLocationViewModel.getItem_comment() != null) {
                    sectionItemCommentLocationViewModel.getItem_comment().setLocation(location);
                    //update location in database
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    //update comment location to preference
                    setPreviousCommentLocationToPreference(location);
                }
            }
            filterListAndRefreshAdapter();
        } else if (requestCode == 1139 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                String location = bundle.getString("MediaCaptionOrLocation");
                location = location.trim();
                // This is the same as 1077, but for the comment behind the operation row.
                if (sectionItemCommentOperationViewModel != null && sectionItemCommentOperationViewModel.getItem_comment() != null) {
                    sectionItemCommentOperationViewModel.getItem_comment().setLocation(location);
                    //update location in database
                    databaseManager.updateItemComment(sectionItemCommentOperationViewModel.getItem_comment());
                    //update comment location to preference
                    setPreviousCommentLocationToPreference(location);
                }
            }
            filterListAndRefreshAdapter();
        } else if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
            // Only Texas-standard templates reload the whole list after 1023. The others just
            // redraw the current rows.
            if (inspectionTemplate.getStandard_type().intValue() == EnumConstant.ReportStandardTypeEnum.Texas.getId())
                //get data from bundle
                getInspectionItemData(data.getExtras(), 1023, false, 0L);
            else
                mAdapter.notifyDataSetChanged();
        } else if (requestCode == 1117 && resultCode == Activity.RESULT_OK) {
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 1078 && resultCode == Activity.RESULT_OK) {

            // The list is rebuilt only when the template includes the priority summary link.
            // Otherwise it is only redrawn.
            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()))
                //get data from bundle
                getInspectionItemData(data.getExtras(), 1078, false, 0L);
            else
                mAdapter.notifyDataSetChanged();

        } else if (requestCode == 1047 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                //get selected media list
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                //get createCommentOptionEnum object
                EnumConstant.createCommentOptionEnum createCommentOptionEnumObj = (EnumConstant.createCommentOptionEnum) bundle.getSerializable("createCommentOption");
                // Without the option enum, the selected media are dropped.
                if (createCommentOptionEnumObj != null) {
                    commentMenuRedirection(mMediaSelectedList, createCommentOptionEnumObj, templateSectionItemAddComment);
                }
            }
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                //get selected media list
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && sectionItemAddViewModel != null) {
                    // The media row is taken to sit directly after the add row, at index + 1. The
                    // cast fails if the list is laid out any other way.
                    SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
                    // displayOrder is the number of media already on the comment: 0 when there are
                    // none, 3 when three exist. It is passed along with the new selection.
                    int displayOrder = 0;
                    if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty())
                        displayOrder = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size();
                    //add media to comment
                    databaseManager.addItemCommentMedia(sectionItemAddViewModel.getItemComment(), mMediaSelectedList, displayOrder);
                    //get updated media list
                    sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
                    //now set back updated model class on that index
                    mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                    //set media location to comment location
                    setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                    filterListAndRefreshAdapter();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1052) {
            // Unlike 1004, this reads the add row without a null check, so a 1052 result depends
            // on sectionItemAddViewModel still being set.
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
            Bundle bundle = data.getExtras();
            // The editor may return the full media list in its extras. When it does not, the list
            // is read again from the database.
            if (bundle != null && bundle.containsKey("item_comment_media"))
                //set List of item comment media
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList((List) bundle.getSerializable("item_comment_media"));
            else
                //get updated media list
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));

            //now set back updated model class on that index
            mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
            setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
            filterListAndRefreshAdapter();
        } else if (requestCode == 1016 && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        } else if (requestCode == 1019 && resultCode == Activity.RESULT_OK) {

            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);

        } else if (requestCode == 1037 && resultCode == Activity.RESULT_OK) {
                ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                // The chosen media goes on to the edit screen, whose result returns as 1038. The
                // comment is null when no operation row is selected.
                manageEditImageRedirection(mediaItems, 1038, sectionItemCommentOperationViewModel != null ? sectionItemCommentOperationViewModel.getItem_comment() : null, false, true);
        } else if (requestCode == 1038 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {

                //get selected media list
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                // This mirrors 1004, but the media row is nested inside the operation row rather
                // than stored at the next index.
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && sectionItemCommentOperationViewModel != null) {
                    int displayOrder = 0;
                    if (sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList() != null && !sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().isEmpty())
                        displayOrder = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().size();
                    //add media to comment
                    databaseManager.addItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment(), mMediaSelectedList, displayOrder);
                    //get updated media list
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                    //set back
                    mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                    //set media location to comment location
                    setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(),sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
                    filterListAndRefreshAdapter();
                }
            }
        }
        else if ((resultCode == Activity.RESULT_OK) && (requestCode == 1053)) {
            Bundle bundle = data.getExtras();
            // Without a selected operation row, the returned media is ignored and the list is only
            // refreshed.
            if (sectionItemCommentOperationViewModel != null) {
                if (bundle != null && bundle.containsKey("item_comment_media"))
                    //set List of item comment media
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList((List) bundle.getSerializable("item_comment_media"));
                else
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));

                //set back
                mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);

                //set media location to comment location
                setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(),sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
            }
            filterListAndRefreshAdapter();
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1041) {
            if (sectionItemCommentMediaClick != null) {
                // The comment location is synced with the media location after viewing or editing
                // media from a clicked row. The redraw happens either way.
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaClick.getItem_comment(), sectionItemCommentMediaClick.getItemCommentMediaArrayList(), "");
            }
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1051) {
            Bundle bundle = data.getExtras();
            // The limitation tab is refreshed first. checkIsRefreshInspectionItem then runs as it
            // does on cancel, but only when extras are present.
            if (bundle != null) {
                if (bundle.containsKey("itemComment")) {
                    List itemCommentList = (List) bundle.getSerializable("itemComment");
                    if (itemCommentList != null && !itemCommentList.isEmpty()) {
                        if ((Activity) mContext instanceof SectionDetailActivity) {
                            SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                            sectionDetailActivity.getLimitationSectionTabAndRefreshData(itemCommentList);
                        }
                    }
                }
                checkIsRefreshInspectionItem(data.getExtras(), requestCode);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1098) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("itemComment")) {
                List itemCommentList = (List) bundle.getSerializable("itemComment");
                if (itemCommentList != null && !itemCommentList.isEmpty()) {
                    if ((Activity) mContext instanceof SectionDetailActivity) {
                        SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                        sectionDetailActivity.getImportantInformationSectionTabAndRefreshData(itemCommentList);
                    }
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1064) {
            // A 1064 result moves on through skip().
            skip();
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1080) {
            // 1080 and 1134 both rebuild the pager of the host activity.
            if ((Activity) mContext instanceof SectionDetailActivity) {
                SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                sectionDetailActivity.setViewPager();
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1063) {
            if ((Activity) mContext instanceof SectionDetailActivity) {
                SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                // 1063 refreshes every tab, not just this fragment.
                sectionDetailActivity.refreshAllTabs();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1135) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1034) {
            if(data!=null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("ItemCommentMasterViewModel")) {
                        List<ItemCommentMasterViewModel> mItemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
                        // Bundle.getInt gives 0 when "currentIndex" is absent.
                        int currentIndex = bundle.getInt("currentIndex");
                        // Only the first returned entry is opened for editing. The edit result
                        // comes back as 1019, which reloads the list.
                        if (mItemCommentMasterViewModelList != null && !mItemCommentMasterViewModelList.isEmpty() && sectionItemCommentLocationViewModel != null) {
                            Intent addCommentIntent = new Intent(mContext, AddCommentDialogActivity.class);
                            addCommentIntent.putExtra("itemComment", mItemCommentMasterViewModelList.get(0).getItemComment());
                            addCommentIntent.putExtra("sectionItem", sectionItemCommentLocationViewModel.getSectionItem());
                            addCommentIntent.putExtra("templateSection", templateSection);
                            addCommentIntent.putExtra("inspection_template", inspectionTemplate);
                            addCommentIntent.putExtra("currentIndex", currentIndex);
                            addCommentIntent.putExtra("parent_id", sectionItemCommentLocationViewModel.getSectionItem().getParent_template_section_item_id());
                            addCommentIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                            addCommentIntent.putExtra("templateIdOrSectionItemId", sectionItemCommentLocationViewModel.getSectionItem().getTemplate_section_item_id());
                            addCommentIntent.putExtra("isEdit", true);
                            startActivityForResult(addCommentIntent, 1019);
                        }
                    }
                }
            }
        }
        //media editor related method
        else if (resultCode == Activity.RESULT_OK && requestCode == 1068) {
            //get bundle data
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                //get set media location
                mediaLocation = bundle.getString("MediaCaptionOrLocation");
                getPredefinedMediaLabel();
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1059) {
            //get bundle data
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                mediaLabel = bundle.getString("MediaCaptionOrLocation");
                // mediaPickerOption must still hold the option chosen before the label step,
                // because 1092 branches on it.
                setMediaPicker(mediaPickerOption, 1092);
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1092) {
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null) {
                //check default Media Label Option
                int defaultMediaLabelOption = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
                // NoLabel and LabelBeforeCapture both go straight to compression. In the
                // before-capture case the label was already gathered through 1068 and 1059. Picker
                // options other than takePhoto and recordVideo do nothing here.
                if (defaultMediaLabelOption == EnumConstant.DefaultMediaLabelOptionEnum.NoLabel.getId()) {
                    if (mediaPickerOption == EnumConstant.MediaPickerOption.takePhoto) {
                        compressImageFile(prepareMediaModelList(mediaItems));
                    } else if (mediaPickerOption == EnumConstant.MediaPickerOption.recordVideo) {
                        compressVideoFile(prepareMediaModelList(mediaItems));
                    }
                } else if (defaultMediaLabelOption == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
                    if (mediaPickerOption == EnumConstant.MediaPickerOption.takePhoto) {
                        compressImageFile(prepareMediaModelList(mediaItems));
                    } else if (mediaPickerOption == EnumConstant.MediaPickerOption.recordVideo) {
                        compressVideoFile(prepareMediaModelList(mediaItems));
                    }
                } else if (defaultMediaLabelOption == EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId()) {
                    // LabelAfterCapture sends the media to the editor first. Its result returns as
                    // 1093 and is handled there.
                    manageEditImageRedirection(mediaItems, 1093, null, false, false);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 1093) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                //perform click to listener
                manageClickToPerformAction(mMediaSelectedList);
            }
        }
        else if(requestCode == 1134 && resultCode == Activity.RESULT_OK) {

            if ((Activity) mContext instanceof SectionDetailActivity) {
                SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                sectionDetailActivity.setViewPager();
            }
        }
        else if (requestCode == 1143 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorsModelList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                if (sectionItemCommentLocationViewModel != null){
                    // Only the first chosen colour is stored. A null or empty selection clears the
                    // bookmark to 0.
                    if (bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorsModelList.get(0).bookmark_color_id);
                    }else {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(0);
                    }
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    filterListAndRefreshAdapter();
                }
            }
        }else if (requestCode == 1144 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorsModelList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                // This is the same as 1143, but it marks the material category held from the
                // earlier click instead of a comment.
                if (sectionItemMaterialsViewModel != null){
                    if (bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                        sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(bookmarkColorsModelList.get(0).bookmark_color_id);
                    }else {
                        sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
                    }
                    databaseManager.updateMaterialCategoryOffline(sectionItemMaterialsViewModel.getMaterialCategories());
                    filterListAndRefreshAdapter();
                }
            }
        }
        else {
            //handle default media picker result
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

}
