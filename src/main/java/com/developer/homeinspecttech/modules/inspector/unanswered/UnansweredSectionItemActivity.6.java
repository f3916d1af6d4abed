package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import java.util.ArrayList;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Screen over one template section's items. mainSectionItemsList holds the rows, and each row's
 * getCurrentIndex is used as its position when it is read back or replaced. Results from screens
 * started here update that list, the adapter and the database.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

	private Inspection_Templates inspectionTemplate;
	private Template_Section templateSection;
	private IDatabaseManager databaseManager;
	private DataTypeUtil dataTypeUtil;
	/**
	 * Every row is looked up and replaced by its own getCurrentIndex, so a model's index must
	 * still match its position when a result comes back.
	 */
	private List<SectionItemViewModel> mainSectionItemsList;
	private SectionItemInspectionItemAdapter mAdapter;

	private SectionItemAddViewModel sectionItemAddViewModel;
	/**
	 * Rows remembered so that later results can be applied to them. Branches that read them guard
	 * against null only where shown.
	 */
	private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
	private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
	private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
	private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
	private Template_Section_Item templateSectionItemAddComment;
	private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;

	private void prepareMediaList(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
		// The list is replaced on every call and stays empty when the model, or its media list, is
		// null or empty.
		itemCommentMediaViewModelList = new ArrayList<>();
		if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
				&& !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
			// One shared template model backs every media entry, so any entry leads back to the
			// same section item and comment.
			InspectionTemplateViewModel inspectionTemplateViewModel = new InspectionTemplateViewModel();
			inspectionTemplateViewModel.setInspectionTemplates(inspectionTemplate);
			inspectionTemplateViewModel.setTemplateSection(templateSection);
			inspectionTemplateViewModel.setTemplateSectionItem(sectionItemCommentMediaViewModel.getSectionItem());
			inspectionTemplateViewModel.setItem_comment(sectionItemCommentMediaViewModel.getItem_comment());
			for (Item_Comment_Media item_comment_media : sectionItemCommentMediaViewModel.getItemCommentMediaArrayList()) {
				ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
				itemCommentMediaViewModel.setItemCommentMedia(item_comment_media);
				itemCommentMediaViewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);
				itemCommentMediaViewModelList.add(itemCommentMediaViewModel);
			}
		}
	}

	// Dispatches the results of the screens started from this activity by request code.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result stops here, before any reload or database write, whatever the request
		// code.
		if (resultCode == RESULT_CANCELED) {
			return;
		}

		if (requestCode == 1024 && resultCode == RESULT_OK) {
			// Expands the first add-material row, if there is one; otherwise nothing changes.
			StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst().ifPresent(sectionItemViewModel -> UnansweredSectionItemActivity.this.expandCollapseMaterial(sectionItemViewModel.getCurrentIndex(), true));

		} else if (requestCode == 1032 && resultCode == RESULT_OK) {
			// The add-material row is hidden only when no materials row has is_include equal to 1,
			// and the list is reloaded either way.
			if (!StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getIs_include().equals(1)).findFirst().isPresent()) {
				StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst().ifPresent(sectionItemViewModel -> sectionItemViewModel.setVisible(false));
			}
			getUnansweredSectionsItemData(null, 0);
		} else if (requestCode == 1137 && resultCode == RESULT_OK) {
			getUnansweredSectionsItemData(null, 0);
		} else if (requestCode == 1099 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("material_categories")) {
				SectionItemMaterialsViewModel sectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) bundle.getSerializable("material_categories");
				if (sectionItemMaterialsViewModel != null) {
					// The row is found by the index carried in the returned model. Only its media
					// list is taken, freshly read from the database.
					SectionItemMaterialsViewModel mSectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) mainSectionItemsList.get(sectionItemMaterialsViewModel.getCurrentIndex());
					mSectionItemMaterialsViewModel.setMaterialCategoriesMediaList(databaseManager.getMaterialCategoryMediaByMaterialCategory(sectionItemMaterialsViewModel.getMaterialCategories()));
					mainSectionItemsList.set(mSectionItemMaterialsViewModel.getCurrentIndex(), mSectionItemMaterialsViewModel);
					mAdapter.notifyDataSetChanged();
				}
			}
		} else if (requestCode == 1133 && resultCode == RESULT_OK) {
			// The request code is passed on with the reload. Plain reloads pass null and 0.
			getUnansweredSectionsItemData(null, 1133);

		} else if (requestCode == 1025 && resultCode == RESULT_OK) {
			getUnansweredSectionsItemData(null, 0);

		} else if (requestCode == 1077 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
				String mediaLocation = bundle.getString("MediaCaptionOrLocation");
				// The location is stored trimmed, and the same trimmed text becomes the preferred
				// location for the next comment.
				mediaLocation = mediaLocation.trim();
				if (sectionItemCommentLocationViewModel != null && sectionItemCommentLocationViewModel.getItem_comment() != null) {
					sectionItemCommentLocationViewModel.getItem_comment().setLocation(mediaLocation);
					databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
					this.setPreviousCommentLocationToPreference(mediaLocation);
				}
			}
			this.filterListAndRefreshAdapter();
		} else if (requestCode == 1139 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
				String mediaLocation = bundle.getString("MediaCaptionOrLocation");
				mediaLocation = mediaLocation.trim();
				if (sectionItemCommentOperationViewModel != null && sectionItemCommentOperationViewModel.getItem_comment() != null) {
					sectionItemCommentOperationViewModel.getItem_comment().setLocation(mediaLocation);
					databaseManager.updateItemComment(sectionItemCommentOperationViewModel.getItem_comment());
					this.setPreviousCommentLocationToPreference(mediaLocation);
				}
			}
			this.filterListAndRefreshAdapter();
		} else if (requestCode == 1023 && resultCode == RESULT_OK) {

			// With the Texas standard, the list is reloaded from the returned extras. Otherwise
			// the returned summary model replaces its row in place.
			if (inspectionTemplate.getStandard_type().intValue() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					getUnansweredSectionsItemData(bundle, 1023);
				}
			} else {
				SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) data.getSerializableExtra("itemComment");
				mainSectionItemsList.set(sectionItemCommentSummaryViewModel.getCurrentIndex(), sectionItemCommentSummaryViewModel);
				findUnansweredItemCommentMedia(sectionItemCommentSummaryViewModel.getItem_comment());
			}

		} else if (requestCode == 1117 && resultCode == RESULT_OK) {
			SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) data.getSerializableExtra("itemComment");
			mainSectionItemsList.set(sectionItemCommentRecommendationViewModel.getCurrentIndex(), sectionItemCommentRecommendationViewModel);
			findUnansweredItemCommentMedia(sectionItemCommentRecommendationViewModel.getItem_comment());

		} else if (requestCode == 1078 && resultCode == RESULT_OK) {
			// When the priority summary link is included, the list is reloaded from the extras.
			// Otherwise the returned priority model replaces its row.
			if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					getUnansweredSectionsItemData(bundle, 1078);
				}
			} else {
				SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) data.getSerializableExtra("itemComment");
				mainSectionItemsList.set(sectionItemCommentPriorityViewModel.getCurrentIndex(), sectionItemCommentPriorityViewModel);
				findUnansweredItemCommentMedia(sectionItemCommentPriorityViewModel.getItem_comment());
			}
		} else if (requestCode == 1047 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("selectedMediaList")) {
					ArrayList mediaModelArrayList = (ArrayList) bundle.getSerializable("selectedMediaList");
					// Redirection happens only when a comment option is returned. The media list
					// is passed on as received, even if null.
					EnumConstant.createCommentOptionEnum createCommentOptionEnum = (EnumConstant.createCommentOptionEnum) bundle.getSerializable("createCommentOption");
					if (createCommentOptionEnum != null) {
						commentMenuRedirection(mediaModelArrayList, createCommentOptionEnum, templateSectionItemAddComment);
					}
				}
			}
		} else if (requestCode == 1004 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("selectedMediaList")) {
					ArrayList mediaModelArrayList = (ArrayList) bundle.getSerializable("selectedMediaList");

					if (mediaModelArrayList != null && !mediaModelArrayList.isEmpty()) {
						// The media row is expected directly after the add row, so currentIndex +
						// 1 must hold a SectionItemCommentMediaViewModel.
						SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
						// New media are numbered after the existing ones. For example, 3 stored
						// media give a starting sortOrder of 3, and a null or empty list gives 0.
						int sortOrder = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty() ? sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size() : 0;
						databaseManager.addItemCommentMedia(sectionItemAddViewModel.getItemComment(), mediaModelArrayList, sortOrder);

						// The list is re-read after the insert, so it holds the stored rows with
						// their sort orders.
						sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
						mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
						// The comment location is taken from the media only after the reload, so
						// the newly added media count.
						setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
						findUnansweredItemCommentMedia(sectionItemAddViewModel.getItemComment());
					}
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == 1052) {
			// Same layout rule: the media row sits right after the add row.
			SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
			setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
			Bundle bundle = new Bundle();
			bundle.putSerializable("itemComment", sectionItemAddViewModel.getItemComment());
			getUnansweredSectionsItemData(bundle, 1052);
		} else if (requestCode == 1016 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("itemComment")) {
				getUnansweredSectionsItemData(bundle, 1016);
			}
		} else if ((requestCode == 1019) && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("currentIndex")) {
				getUnansweredSectionsItemData(bundle, 1019);
			}
		} else if ((requestCode == 1037) && resultCode == RESULT_OK) {
			List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
			// Picked media go on to editing, whose result returns with code 1038. The comment is
			// null when no operation row is remembered.
			manageEditImageRedirection(mMediaSelectedList, 1038, sectionItemCommentOperationViewModel != null ? sectionItemCommentOperationViewModel.getItem_comment() : null, false);
		} else if ((requestCode == 1038) && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("selectedMediaList")) {
				ArrayList mediaArrayList = (ArrayList) bundle.getSerializable("selectedMediaList");

				if (mediaArrayList != null && !mediaArrayList.isEmpty() && sectionItemCommentOperationViewModel != null) {
					// Same numbering as above: new media start at the current media count, or at 0
					// when there are none.
					int sortOrder = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList() != null && !sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().isEmpty() ? sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().size() : 0;
					databaseManager.addItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment(), mediaArrayList, sortOrder);
					// The media list is re-read after the insert, before the row is written back
					// and the location is recomputed.
					sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(this.sectionItemCommentOperationViewModel.getItem_comment()));
					mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
					setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
					findUnansweredItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment());
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == 1053) {
			if (sectionItemCommentOperationViewModel != null) {
				setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
				Bundle bundle = new Bundle();
				bundle.putSerializable("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
				getUnansweredSectionsItemData(bundle, 1053);
			}
		} else if ((requestCode == 1041) && resultCode == RESULT_OK) {
			if (sectionItemCommentMediaClick != null) {
				setCommentLocationUsingMediaLocation(sectionItemCommentMediaClick.getItem_comment(), sectionItemCommentMediaClick.getItemCommentMediaArrayList(), "");
			}
			// Needs itemCommentMediaViewModelList to hold at least one entry. All entries share
			// one template model, so entry 0 yields the comment.
			findUnansweredItemCommentMedia(itemCommentMediaViewModelList.get(0).getInspectionTemplateViewModel().getItem_comment());
		} else if ((requestCode == 1051) && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				// A skip updates only this row's comment visibility and removes the answered item
				// without a reload. Any other outcome reloads the whole list.
				if (bundle.getBoolean("isSkip", false)) {
					int currentIndex = bundle.getInt("currentIndex");
					SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);

					// Visibility is settled before the item leaves the list.
					boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
					manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
					this.removeAnsweredInspectionItem(currentIndex);
				} else {
					getUnansweredSectionsItemData(null, 0);
				}
			}
		} else if ((requestCode == 1098) && resultCode == RESULT_OK) {
			getUnansweredSectionsItemData(null, 0);
		} else if (resultCode == RESULT_OK && requestCode == 1056) {
			getUnansweredSectionsItemData(null, 0);
		} else if (resultCode == RESULT_OK && requestCode == 1135) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("currentIndex")) {
				getUnansweredSectionsItemData(bundle, 1135);
			}
		} else if (resultCode == RESULT_OK && requestCode == 1034) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null && bundle.containsKey("ItemCommentMasterViewModel")) {
					List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
					// Bundle.getInt returns 0 when "currentIndex" is absent.
					int currentPosition = bundle.getInt("currentIndex");
					if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty() && sectionItemCommentLocationViewModel != null) {
						// Only the first returned comment is opened for editing. The edit result
						// returns with code 1019.
						Intent addIntent = new Intent(UnansweredSectionItemActivity.this, AddCommentDialogActivity.class);
						addIntent.putExtra("itemComment", itemCommentMasterViewModelList.get(0).getItemComment());
						addIntent.putExtra("sectionItem", sectionItemCommentLocationViewModel.getSectionItem());
						addIntent.putExtra("templateSection", templateSection);
						addIntent.putExtra("inspection_template", inspectionTemplate);
						addIntent.putExtra("currentIndex", currentPosition);
						addIntent.putExtra("parent_id", sectionItemCommentLocationViewModel.getSectionItem().getParent_template_section_item_id());
						addIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
						addIntent.putExtra("templateIdOrSectionItemId", sectionItemCommentLocationViewModel.getSectionItem().getTemplate_section_item_id());
						addIntent.putExtra("isEdit", true);
						UnansweredSectionItemActivity.this.startActivityForResult(addIntent, 1019);
					}
				}
			}
		} else if (requestCode == 1058 || requestCode == 1102) {
			// These requests refresh the list whatever result they return.
			getUnansweredSectionsItemData(null, 0);

		} else if (resultCode == RESULT_OK && requestCode == 1143) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
				List<BookmarkColorsModel> bookmarkColorsModels = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
				if (sectionItemCommentLocationViewModel != null) {
					if (bookmarkColorsModels != null && !bookmarkColorsModels.isEmpty()) {
						// Only the first selected colour is stored. An empty or null selection
						// clears the bookmark to 0.
						sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorsModels.get(0).bookmark_color_id);
					} else {
						sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(0);
					}
					databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
					filterListAndRefreshAdapter();
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == 1144) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
				List<BookmarkColorsModel> bookmarkColorsModels = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
				if (sectionItemMaterialsViewModel != null) {
					if (bookmarkColorsModels != null && !bookmarkColorsModels.isEmpty()) {
						// Same rule for the material category: the first colour is stored, and no
						// selection stores 0.
						sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(bookmarkColorsModels.get(0).bookmark_color_id);
					} else {
						sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
					}
					databaseManager.updateMaterialCategoryOffline(sectionItemMaterialsViewModel.getMaterialCategories());
					filterListAndRefreshAdapter();
				}
			}
		} else {
			// Any other request code lands here, as does any known code whose result is neither OK
			// nor cancelled, unless it is 1058 or 1102.
			handleMediaPickerResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Collapses every expanded row. Then, for each inspection item row with a set status that
	 * requires a comment, it shows the comment only when the item was added automatically. Finally
	 * the list is filtered and redrawn.
	 */
	private void refreshItemComment() {
		List<SectionItemViewModel> sectionItemList = StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList).collect(Collectors.toList());
		collapseAllExpandedColumn();
		if (sectionItemList != null && !sectionItemList.isEmpty()) {
			for (SectionItemViewModel sectionItemViewModel : sectionItemList) {
				SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
				// Rows with no set status requiring a comment keep their current comment
				// visibility.
				if (StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses()).filter(section_item_statuses -> section_item_statuses.getIs_set() == 1).filter(section_item_statuses -> section_item_statuses.getIs_required_comment() == 1).findFirst().isPresent()) {
					manageCommentVisibility(sectionItemInspectionItemViewModel, sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1);
				}
			}
		}
		filterListAndRefreshAdapter();
	}

}
