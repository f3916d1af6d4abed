package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.constant.EnumConstant.InvoiceStatusIdEnum;
import com.developer.homeinspecttech.constant.EnumConstant.ReviewUnansweredItems;
import com.developer.homeinspecttech.constant.EnumConstant.SectionItemOptionIdEnum;
import com.developer.homeinspecttech.constant.EnumConstant.TemplateDetailOptionIdEnum;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.AgreementSignatureDbManager;
import com.developer.homeinspecttech.dao.dbmanager.EntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionAgreementDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInvoiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.PrioritySummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReinspectItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionColumnsSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDocumentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateHeadingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionChartDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table DbManager classes; every helper here is built on the shared mInstance,
 * so they all work against the same database handle.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

	/**
	 * Clears report detail for inspections older than seven days in the given company. Only
	 * templates not being edited in the app are touched, and the inspection and template rows
	 * themselves are kept.
	 */
	@Override
	public void removeOldData(long companyId) {
		InspectionDbManager inspectionDbManager = new InspectionDbManager(mInstance);
		List<Inspection> inspectionList = inspectionDbManager.getOldInspection(DateTimeUtil.getInstance().getDateBeforeSevenDay(), companyId);
		// No old inspections means nothing is deleted and no sync status changes.
		if (inspectionList != null && !inspectionList.isEmpty()) {
			List<Long> inspectionIds = StreamSupport.stream(inspectionList).map(inspection -> inspection.getInspection_id()).collect(Collectors.toList());
			InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
			List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionIdAndNotEditingInApp(inspectionIds);
			// If every old template is still being edited in the app, this list is empty and
			// nothing is cleared.
			if (inspectionTemplatesList != null && !inspectionTemplatesList.isEmpty()) {
				List<Long> inspectionTemplateIds = StreamSupport.stream(inspectionTemplatesList)
						.map(inspectionTemplate -> inspectionTemplate.getInspection_template_id()).collect(Collectors.toList());
				TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);
				templateQuestionDbManager.deleteTemplateQuestionsByInspectionTemplateId(inspectionTemplateIds);
				TemplateSummaryDbManager templateSummaryDbManager = new TemplateSummaryDbManager(mInstance);
				templateSummaryDbManager.deleteTemplateSummaryByInspectionTemplateId(inspectionTemplateIds);
				TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
				templatePriorityDbManager.deleteTemplatePriorityByInspectionTemplateId(inspectionTemplateIds);
				TemplateRecommendationDbManager templateRecommendationDbManager = new TemplateRecommendationDbManager(mInstance);
				templateRecommendationDbManager.deleteTemplateRecommendationByInspectionTemplateId(inspectionTemplateIds);
				TemplateHeadingDbManager templateHeadingDbManager = new TemplateHeadingDbManager(mInstance);
				templateHeadingDbManager.deleteTemplateHeadingByInspectionTemplateId(inspectionTemplateIds);
				TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
				// Also clears data hanging off the template sections, not just the section rows.
				templateSectionDbManager.deleteTemplateSectionRelatedDataByInspectionTemplateId(inspectionTemplateIds);
				TemplateSectionChartDbManager templateSectionChartDbManager = new TemplateSectionChartDbManager(mInstance);
                templateSectionChartDbManager.deleteTemplateSectionChartByInspectionTemplateId(inspectionTemplateIds);
                TemplateDocumentsDbManager templateDocumentsDbManager = new TemplateDocumentsDbManager(mInstance);
                templateDocumentsDbManager.deleteTemplateDocumentsByInspectionTemplateId(inspectionTemplateIds);
                SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
                sectionMediaDbManager.deleteSectionMediaByInspectionTemplateId(inspectionTemplateIds);
                SectionColumnsSummaryDbManager sectionColumnsSummaryDbManager = new SectionColumnsSummaryDbManager(mInstance);
                sectionColumnsSummaryDbManager.deleteSectionColumnSummaryByInspectionTemplateId(inspectionTemplateIds);
                PrioritySummaryDbManager prioritySummaryDbManager = new PrioritySummaryDbManager(mInstance);
                prioritySummaryDbManager.deletePrioritySummaryByInspectionTemplateId(inspectionTemplateIds);
                ReinspectItemCommentDbManager reinspectItemCommentDbManager = new ReinspectItemCommentDbManager(mInstance);
                reinspectItemCommentDbManager.deleteReinspectItemCommentByInspectionTemplateId(inspectionTemplateIds);

				// Reset only after the child deletes, so a template marked NotDownload never still
				// has stale detail rows beside it. The report must then be downloaded again before
				// it can be opened.
				for (Inspection_Templates inspectionTemplate: inspectionTemplatesList) {
					inspectionTemplate.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.NotDownload.getId());
                }
				bulkInsertOrUpdate(inspectionTemplatesList, Inspection_Templates.class, false);
            }
		}
	}

	@Override
	public void updateEntity(EnumConstant.entityPriorityEnum priorityEnum) {
		EntityListDbManager entityListDbManager = new EntityListDbManager(mInstance);
		entityListDbManager.updateEntity(priorityEnum);
	}

	@Override
	public List<Item_Comment_Media> addItemCommentMediaFromSectionStorage(Item_Comment itemComment, List<MediaModel> mediaList, int sortOrder) {
		// An id of 0 means this object has no stored id yet. The media rows need the real id, so
		// it is read back from the stored comment. That lookup must find a row, because its result
		// is used without a null check.
		if (itemComment != null && itemComment.getItem_comment_id() == 0) {
            ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
			Item_Comment resultItemComment = itemCommentDbManager.getItemCommentByItemComment(itemComment);
			itemComment.setItem_comment_id(resultItemComment.getItem_comment_id());
		}
		ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
		return itemCommentMediaDbManager.addItemCommentMediaFromSectionStorage(itemComment, mediaList, sortOrder);
	}

	/**
	 * Review runs as a chain: Agreements, then Invoice, then Section. startPoint picks the entry
	 * step, and the first step still open is returned. A null startPoint throws
	 * NullPointerException in the switch, and any other value returns AllDone at once.
	 */
	@Override
	public ReviewUnansweredItems findUnansweredItems(ReviewUnansweredItems startPoint, Long inspectionId, Long inspectionTemplateId) {
		switch (startPoint) {
			case Agreements:
				return checkUnansweredAgreements(inspectionId, inspectionTemplateId);
			case Invoice:
				return checkUnansweredInvoices(inspectionId, inspectionTemplateId);
			case Section:
				return checkUnansweredSection(inspectionTemplateId);
		}
		return ReviewUnansweredItems.AllDone;
	}

	/**
	 * Signed agreements pass on to the invoice check, so one call reports the earliest open step.
	 */
	private ReviewUnansweredItems checkUnansweredAgreements(long inspectionId, Long inspectionTemplateId) {
		if (isInspectionAgreementsSigned(inspectionId)) {
			return checkUnansweredInvoices(inspectionId, inspectionTemplateId);
		} else {
			return ReviewUnansweredItems.Agreements;
		}
	}

	/**
	 * The invoice step applies only to non-Inspector roles, or to an Inspector who holds the
	 * AllowInvoiceInformation view permission. Everyone else goes straight to the section check.
	 */
	private ReviewUnansweredItems checkUnansweredInvoices(long inspectionId, Long inspectionTemplateId) {
		if ((SharedPreference.getInstance().getUserDetails().data.role.role_id != EnumConstant.userRole.Inspector.getId()
				|| DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowInvoiceInformation))
				&& !isInspectionInvoicePaid(inspectionId)) {
			return ReviewUnansweredItems.Invoice;
		}
		return checkUnansweredSection(inspectionTemplateId);
	}

    private ReviewUnansweredItems checkUnansweredSection(Long inspectionTemplateId) {
		if (isSectionCompleted(inspectionTemplateId)) {
			return ReviewUnansweredItems.AllDone;
		} else {
			return ReviewUnansweredItems.Section;
		}
    }

	/**
	 * Returns true when the inspection has no agreements. Inspector signatures are checked only on
	 * agreements that require one. A client signature is required on every agreement. Any
	 * exception counts as unsigned, so review stops at Agreements.
	 */
	private synchronized boolean isInspectionAgreementsSigned(long inspectionId) {
		try {
			InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
			List<Inspection_Agreement> inspectionAgreements = inspectionAgreementDbManager.getInspectionAgreementByInspectionId(inspectionId);
			if (inspectionAgreements != null && !inspectionAgreements.isEmpty()) {
				// The cast needs a runtime ArrayList. A ClassCastException is caught below and
				// read as unsigned.
				ArrayList<InspectorInfoViewModel> inspectionInspectorListViewModel = (ArrayList<InspectorInfoViewModel>) getInspectionInspectorByInspectionID(inspectionId);
				// With no inspectors on the inspection, the inspector signature check is skipped
				// and only client signatures are checked.
				if (inspectionInspectorListViewModel != null && !inspectionInspectorListViewModel.isEmpty()) {
					List<Long> inspectionsInspectors = StreamSupport.stream(inspectionInspectorListViewModel)
							.map(inspectionInspector -> inspectionInspector.getInspectionInspectors().getInspection_inspector_id()).collect(Collectors.toList());
					for (Inspection_Agreement inspectionAgreement : inspectionAgreements) {
						if (inspectionAgreement.getIs_inspector_sign_required() == 1) {
							AgreementSignatureDbManager agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
							Agreement_Signature agreementSignature = agreementSignatureDbManager
									.getAgreementSignatureByInspectionAndInspectorID(inspectionAgreement.getInspection_agreement_id(), inspectionsInspectors);
							if (agreementSignature == null) {
								return false;
							}
						}
					}
				}
				ArrayList<ContactListViewModel> contactListViewModels = getContactByInspectionID(inspectionId, true);
				// Agreements exist but no contacts come back here, so no client signature is
				// possible and the agreements count as unsigned.
				if (contactListViewModels == null || contactListViewModels.isEmpty()) {
					return false;
				}
				List<Long> inspectionContacts = StreamSupport.stream(contactListViewModels).map(contactListViewModel -> contactListViewModel.getCustomer().getInspection_contact_id())
						.collect(Collectors.toList());
				for (Inspection_Agreement inspectionAgreement : inspectionAgreements) {
					AgreementSignatureDbManager agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
					Agreement_Signature agreementSignature = agreementSignatureDbManager
							.getAgreementSignatureByInspectionAndClientID(inspectionAgreement.getInspection_agreement_id(), inspectionContacts);
					if (agreementSignature == null) {
						return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Only paid and Prepaid statuses count. No invoice row counts as unpaid.
	 */
	private synchronized boolean isInspectionInvoicePaid(long inspectionId) {
		InspectionInvoiceDbManager inspectionInvoiceDbManager =
				new InspectionInvoiceDbManager(mInstance);
		Inspection_Invoice inspectionInvoice = inspectionInvoiceDbManager.getInvoiceByInspectionID(inspectionId);
		return (inspectionInvoice != null && (InvoiceStatusIdEnum.paid.getId() == inspectionInvoice.getIs_paid() || InvoiceStatusIdEnum.Prepaid.getId() == inspectionInvoice.getIs_paid()));
	}

	/**
	 * Returns true when the template is not found or has no matching sections. For each section
	 * the checks run in a fixed order: material categories; then standard, limitation and
	 * important information items; then unused media and inspection items. The first failure
	 * returns false.
	 */
	private synchronized boolean isSectionCompleted(Long inspectionTemplateId) {
		InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
		Inspection_Templates inspectionTemplate = inspectionTemplatesDbManager.getInspectionTemplateByInspectionTemplateId(inspectionTemplateId);
		if (inspectionTemplate != null) {
			TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
			List<Template_Section> templateSections = templateSectionDbManager.getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);
			if (templateSections != null && !templateSections.isEmpty()) {
				for (Template_Section templateSection : templateSections) {
					if (isSectionMaterialsUnanswered(templateSection.getTemplate_section_id())) {
						return false;
					}
					// Passing true sends each of these item types through
					// isSectionItemCompletedIgnoreSkip.
					if (!isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId(), true, inspectionTemplate)
							|| !isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId(), true, inspectionTemplate)
							|| !isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId(), true, inspectionTemplate)) {
						return false;
					}
					if (isSectionItemUnanswered(templateSection.getTemplate_section_id(), templateSection, inspectionTemplate)) {
						return false;
					}
                }
			}
		}
		return true;
	}

    /**
     * A section counts as unanswered when any category returned here has zero options set. For
     * example, a category with 0 set options returns true, while one with 3 does not.
     */
    private boolean isSectionMaterialsUnanswered(long templateSectionId) {
		MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
		List<Material_Categories> materialCategories = materialCategoriesDbManager.getUnansweredMaterialCategoriesByTemplateSectionId(templateSectionId, true, false);
		if (materialCategories != null && !materialCategories.isEmpty()) {
			for (Material_Categories materialCategory: materialCategories) {
				MaterialOptionsDbManager materialOptionsDbManager = new MaterialOptionsDbManager(mInstance);
				long isSetMaterialCount = materialOptionsDbManager.getMaterialOptionsByMaterialCategoryIdIsSet(materialCategory.getMaterial_category_id());
				if (isSetMaterialCount == 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Any unused section media makes the section unanswered before its items are looked at.
	 */
	private boolean isSectionItemUnanswered(long templateSectionId, Template_Section templateSection, Inspection_Templates inspectionTemplate) {
    	SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
		List<Section_Media> unusedSectionMediaList = sectionMediaDbManager.getUnusedSectionMediaByTemplateSection(templateSection);
		if (unusedSectionMediaList != null && !unusedSectionMediaList.isEmpty()) {
			return true;
		}
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		// Only automatically added items of the InspectionItem type are checked here.
		List<Template_Section_Item> templateSectionItemList = templateSectionItemDbManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSectionId, EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
		if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
			for (Template_Section_Item templateSectionItem: templateSectionItemList) {
				if (isSectionItemCommentUnanswered(templateSection, templateSectionItem, inspectionTemplate)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * An empty or null item list counts as completed. isSkipIgnore chooses which per-item check
	 * runs.
	 */
	private boolean isOtherSectionItemCompleted(long templateSectionId, Long ItemTypeId, boolean isSkipIgnore, Inspection_Templates inspectionTemplate) {
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager
				.getSectionItemBySectionIdAndItemTypeID(templateSectionId, ItemTypeId);
		if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
			for (Template_Section_Item templateSectionItem : templateSectionItems) {
				if (isSkipIgnore) {
					if (!isSectionItemCompletedIgnoreSkip(templateSectionItem, ItemTypeId, inspectionTemplate)) {
						return false;
					}
				} else {
					if (!isLimitationOrImportantInfoSectionItemCompleted(templateSectionItem, ItemTypeId, inspectionTemplate)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * An item is incomplete when a comment still has open global replacement text, or when a media
	 * entry has a null or empty label. Each check applies only when the template's matching option
	 * is on. No comments means complete.
	 */
	private boolean isSectionItemCompletedIgnoreSkip(Template_Section_Item templateSectionItem, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
		boolean isDisplayInEditReportOnly = false;
		// For Limitation and ImportantInformation, when the preference is unset or 0, only
		// comments shown in the edit report are checked. Any other item type always passes false
		// here.
		if ((ItemTypeId.longValue() == SectionItemOptionIdEnum.Limitation.getId() || ItemTypeId.longValue() == SectionItemOptionIdEnum.ImportantInformation.getId()) && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0) {
			isDisplayInEditReportOnly = true;
		}
		List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(TemplateDetailOptionIdEnum.section.getId(), isDisplayInEditReportOnly, Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
		if (itemCommentList != null && !itemCommentList.isEmpty()) {
			for (Item_Comment itemComment : itemCommentList) {
				// Open replacement text fails the item only when the room-by-room check also
				// reports it open.
				if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
					if (isCommentGlobalReplacementTextUnanswered(itemComment)) {
						if (isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
							return false;
						}
					}
				}
				ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
				List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(itemComment);
				if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
					if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
						// A label that is null or empty both count as unanswered.
						Optional<Item_Comment_Media> unansweredItemCommentMedia =
								StreamSupport.stream(itemCommentMediaList).filter(itemCommentMedia -> (itemCommentMedia.getLabel()==null || itemCommentMedia.getLabel().isEmpty())).findFirst();
						if (unansweredItemCommentMedia.isPresent()) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Same shape as isOtherSectionItemCompleted, but each item goes through its form controls
	 * check. An empty list counts as completed.
	 */
	private boolean isItemFormControlCompleted(long templateSectionId, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager
				.getSectionItemBySectionIdAndItemTypeID(templateSectionId, ItemTypeId);
		if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
			for (Template_Section_Item templateSectionItem : templateSectionItems) {
				if (!isItemFormControlsCompleted(templateSectionItem, ItemTypeId, inspectionTemplate)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Each item goes through the appliance check. An empty list counts as completed.
	 */
	private boolean isSectionItemApplianceCompleted(long templateSectionId, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager
				.getSectionItemBySectionIdAndItemTypeID(templateSectionId, ItemTypeId);
		if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
			for (Template_Section_Item templateSectionItem : templateSectionItems) {
				if (!isSectionItemApplianceCompleted(templateSectionItem, inspectionTemplate)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Only media labels are checked, and only when the template includes media labels in
	 * unanswered. Form controls with no media, or no form controls at all, count as completed.
	 */
	private boolean isItemFormControlCompletedIgnoreSkip(Template_Section_Item templateSectionItem, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		ItemFormControlsDbManager itemFormControlsDbManager = new ItemFormControlsDbManager(mInstance);
		List<Item_Form_Controls> itemFormControlsList = itemFormControlsDbManager.getItemFormControlsByTemplateSectionItemId(templateSectionItem.getTemplate_section_item_id());
		if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
			for (Item_Form_Controls itemFormControls : itemFormControlsList) {
				ItemFormControlsMediaDbManager itemFormControlsMediaDbManager = new ItemFormControlsMediaDbManager(mInstance);
				List<Item_Form_Controls_Media> itemFormControlsMediaList = itemFormControlsMediaDbManager.getItemFormControlsMediaByItemFormControlId(itemFormControls.getItem_form_control_id());
				if (itemFormControlsMediaList != null && !itemFormControlsMediaList.isEmpty()) {
					if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
						Optional<Item_Form_Controls_Media> unansweredItemCommentMedia =
								StreamSupport.stream(itemFormControlsMediaList).filter(itemFormControlsMedia -> (itemFormControlsMedia.getLabel()==null || itemFormControlsMedia.getLabel().isEmpty())).findFirst();
						if (unansweredItemCommentMedia.isPresent()) {
							return false;
						}
					}
				}
            }
		}
		return true;
	}

}
