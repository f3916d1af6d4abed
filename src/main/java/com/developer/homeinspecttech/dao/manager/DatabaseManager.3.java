package com.developer.homeinspecttech.dao.manager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agencies;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.DaoSession;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Services;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Services;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.dbmanager.AgenciesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.AgentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.AgreementSignatureDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ContactDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CountryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CustomerDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionAgreementDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionFeesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInvoiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPropertyDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.OptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.StateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextsDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.AddServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesHeaderViewModel;
import com.developer.homeinspecttech.model.invoice.FeesTotalViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Builds screen-ready view models by combining the per-table db managers. Each manager is created
 * per call around mInstance and holds no state between calls.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance = null;

    public DaoSession daoSession;

    @Override
    public List<ItemCommentMasterViewModel> getItemCommentsGlobalText(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        // Returns null, not an empty list, when any lookup throws. A null or empty input gives an
        // empty list.
        try {
            List<ItemCommentMasterViewModel> mainList = new ArrayList<>();
            if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty()) {
                for (ItemCommentMasterViewModel itemCommentMasterViewModel : itemCommentMasterViewModelList) {
                    ItemCommentMasterViewModel data = new ItemCommentMasterViewModel();
                    List<TemplateGlobalTextViewModel> globalTextList = new ArrayList<>();
                    List<Long> globalTextIdsList = new ArrayList<>();
                    if (itemCommentMasterViewModel.getCommentGlobalTextsList() != null && !itemCommentMasterViewModel.getCommentGlobalTextsList().isEmpty()) {
                        for (Comment_Global_Texts comment_global_texts : itemCommentMasterViewModel.getCommentGlobalTextsList()) {
                            globalTextIdsList.add(comment_global_texts.getTemplate_global_text_id());
                        }
                    }
                    // Comment masters that reference no global text are left out of the result, so
                    // the output can be shorter than the input.
                    if (!globalTextIdsList.isEmpty()) {
                        TemplateGlobalTextsDbManager templateGlobalTextsDbManager = new TemplateGlobalTextsDbManager(mInstance);
                        List<Template_Global_Texts> globalTextsList = templateGlobalTextsDbManager.getTemplateGlobalTextByTemplateGlobalTextId(globalTextIdsList);
                        if (globalTextsList != null && !globalTextsList.isEmpty()) {
                            for (Template_Global_Texts template_global_texts : globalTextsList) {
                                TemplateGlobalTextViewModel templateGlobalTextViewModel = new TemplateGlobalTextViewModel();
                                templateGlobalTextViewModel.setTemplateGlobalTexts(template_global_texts);

                                // Options are queried once per global text. A master with N texts
                                // costs N option queries on top of the single batched text query.
                                TemplateGlobalTextOptionDbManager templateGlobalTextsOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
                                templateGlobalTextViewModel.setTemplateGlobalTextOptionsList(templateGlobalTextsOptionDbManager.getTemplateGlobalTextOptionsByTemplateGlobalTextId(Collections.singletonList(template_global_texts.getTemplate_global_text_id())));

                                globalTextList.add(templateGlobalTextViewModel);
                            }

                        }

                        // The original master and its comment-text links are carried over
                        // unchanged. Only the resolved global texts are new.
                        data.setItemCommentMaster(itemCommentMasterViewModel.getItemCommentMaster());
                        data.setCommentGlobalTextsList(itemCommentMasterViewModel.getCommentGlobalTextsList());
                        data.setTemplateGlobalTextViewModelList(globalTextList);

                        mainList.add(data);
                    }

                }
            }

            return mainList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized Inspection_Property getInspectionPropertyByPropertyId(long propertyId) {
        InspectionPropertyDbManager inspectionPropertyDbManager = new InspectionPropertyDbManager(mInstance);
        return inspectionPropertyDbManager.getInspectionPropertyByPropertyId(propertyId);
    }

    @Override
    public synchronized ArrayList<Customer> getCustomersByInspectionID(long inspectionId) {
        CustomerDbManager customerDbManager = new CustomerDbManager(mInstance);
        return customerDbManager.getCustomersByInspectionID(inspectionId);
    }

    @Override
    public synchronized Contact getContactByContactID(long contactId) {
        ContactDbManager contactDbManager = new ContactDbManager(mInstance);
        return contactDbManager.getContactByContactID(contactId);
    }

    @Override
    public synchronized ArrayList<Agent> getAgentsByInspectionID(long inspectionId) {
        AgentDbManager agentDbManager = new AgentDbManager(mInstance);
        return agentDbManager.getAgentsByInspectionID(inspectionId);
    }

    @Override
    public Country getCountryByCountryId(long countryId) {
        CountryDbManager countryDbManager = new CountryDbManager(mInstance);
        return countryDbManager.getCountryByCountryId(countryId);
    }

    @Override
    public synchronized ArrayList<State> getStatesByCountryId(long countryId) {
        StateDbManager stateDbManager = new StateDbManager(mInstance);
        return stateDbManager.getStatesByCountryId(countryId);
    }

    @Override
    public synchronized ArrayList<AgreementListViewModel> getAgreementsByInspectionID(long inspectionId) {
        // Returns null if any lookup throws, and an empty list when the inspection has no
        // agreements.
        try {
            InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
            List<Inspection_Agreement> agreementList = inspectionAgreementDbManager.getInspectionAgreementByInspectionId(inspectionId);
            ArrayList<AgreementListViewModel> agreementListViewModelArrayList = new ArrayList<>();

            if (agreementList != null && !agreementList.isEmpty()) {
                for (Inspection_Agreement inspection_agreement : agreementList) {

                    AgreementListViewModel agreementListViewModel = new AgreementListViewModel();
                    agreementListViewModel.setInspectionAgreement(inspection_agreement);

                    // The flags reset for every agreement, so one agreement's signatures never
                    // count toward another.
                    boolean isInspectorSigned = false;
                    boolean isClientSigned = false;

                    // Inspector signatures are collected only when the agreement flags them as
                    // required with a value of exactly 1.
                    if (inspection_agreement.getIs_inspector_sign_required() == 1) {
                        ArrayList<InspectorInfoViewModel> inspectorList = (ArrayList<InspectorInfoViewModel>) getInspectionInspectorByInspectionID(inspectionId);
                        if (inspectorList != null && !inspectorList.isEmpty()) {

                            AgreementSignatureDbManager agreementSignatureDbManager;
                            ArrayList<Agreement_Signature> signerSignatureList = new ArrayList<>();
                            for (InspectorInfoViewModel inspectorInfoViewModel : inspectorList) {
                                agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
                                Agreement_Signature agreement_signature = agreementSignatureDbManager.getAgreementSignatureByInspectionAndInspectorID(inspection_agreement.getInspection_agreement_id(), Collections.singletonList(inspectorInfoViewModel.getInspectionInspectors().getInspection_inspector_id()));
                                // One inspector signature is enough to mark the inspector side as
                                // signed; not every inspector has to sign.
                                if (agreement_signature != null) {
                                    isInspectorSigned = true;
                                }

                                // Null is appended for an unsigned inspector. This keeps the
                                // signature list index-aligned with inspectorList, so entry i
                                // belongs to inspector i.
                                signerSignatureList.add(agreement_signature);
                            }
                            agreementListViewModel.setInspectorAgreementSignatureList(signerSignatureList);

                            agreementListViewModel.setInspectorList(inspectorList);
                            agreementListViewModel.setInspectorAgreementSigned(isInspectorSigned);
                        }
                    }
                    // Contacts are fetched again for each agreement.
                    ArrayList<ContactListViewModel> contactList = getContactByInspectionID(inspectionId, true);
                    if (contactList != null && !contactList.isEmpty()) {

                        AgreementSignatureDbManager agreementSignatureDbManager;
                        ArrayList<Agreement_Signature> signerSignatureList = new ArrayList<>();
                        for (ContactListViewModel contactListViewModel : contactList) {
                            agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
                            Agreement_Signature agreement_signature = agreementSignatureDbManager.getAgreementSignatureByInspectionAndClientID(inspection_agreement.getInspection_agreement_id(), contactListViewModel.getCustomer().getInspection_contact_id());
                            // As with inspectors, one client signature marks the client side as
                            // signed.
                            if (agreement_signature != null) {
                                isClientSigned = true;
                            }

                            // Nulls stay in the list so it lines up index for index with
                            // contactList.
                            signerSignatureList.add(agreement_signature);
                        }
                        agreementListViewModel.setClientAgreementSignatureList(signerSignatureList);

                        agreementListViewModel.setContactList(contactList);
                        agreementListViewModel.setClientAgreementSigned(isClientSigned);
                    }

                    // An agreement counts as signed only when a client has signed and, if the
                    // inspector flag is nonzero, an inspector has signed too. With no contacts at
                    // all, it always stays unsigned.
                    if (!isClientSigned || (inspection_agreement.getIs_inspector_sign_required() != 0 && !isInspectorSigned)) {
                        agreementListViewModel.setAgreementSigned(false);
                    } else {
                        agreementListViewModel.setAgreementSigned(true);
                    }


                    agreementListViewModelArrayList.add(agreementListViewModel);
                }

            }

            return agreementListViewModelArrayList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized ArrayList<InspectionServiceAdapterModel> getServiceByInspectionID(long inspectionId) {
        try {
            // Returns null if anything throws, including a null service list from the lookup.
            openReadableDb();
            InspectionServiceDbManager inspectionServiceDbManager = new InspectionServiceDbManager(mInstance);
            List<Inspection_Services> serviceList = inspectionServiceDbManager.getInspectionServiceByInspectionID(inspectionId);
            ArrayList<InspectionServiceAdapterModel> inspectionServiceAdapterModelArrayList = new ArrayList<>();

            ServiceDbManager serviceDbManager;
            for (Inspection_Services inspection_service : serviceList) {
                InspectionServiceAdapterModel inspectionServiceAdapterModel = new InspectionServiceAdapterModel();
                inspectionServiceAdapterModel.setInspectionServices(inspection_service);

                serviceDbManager = new ServiceDbManager(mInstance);
                // Each inspection service row triggers its own service lookup.
                Services service = serviceDbManager.getServiceByServiceId(inspection_service.getService_id());

                inspectionServiceAdapterModel.setServices(service);
                inspectionServiceAdapterModelArrayList.add(inspectionServiceAdapterModel);

            }
            return inspectionServiceAdapterModelArrayList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized ArrayList<Agencies> getAgenciesByCompanyID(long companyId) {
        AgenciesDbManager agenciesDbManager = new AgenciesDbManager(mInstance);
        return agenciesDbManager.getAgenciesByCompanyID(companyId);
    }

    @Override
    public synchronized ArrayList<Options> getOptionsByPropertyTypeID(long globalId) {
        OptionsDbManager optionsDbManager = new OptionsDbManager(mInstance);
        return optionsDbManager.getOptionsByPropertyTypeID(globalId);
    }

    @Override
    public synchronized ArrayList<Options> getContactTypes() {
        //Get list from Options table for ContactType
        OptionsDbManager optionsDbManager = new OptionsDbManager(mInstance);
        return optionsDbManager.getContactTypes();
    }

    @Override
    public ArrayList<ServiceAdapterModel> getServices(ArrayList<InspectionServiceAdapterModel> selectedServices, long companyID) {
        try {
            openReadableDb();
            ArrayList<ServiceAdapterModel> serviceAdapterModelArrayList = new ArrayList<>();
            ServiceDbManager serviceDbManager = new ServiceDbManager(mInstance);
            ArrayList<Services> serviceList = serviceDbManager.getAllService(companyID);

            // Exactly one model is appended per service before the inner loop runs. That is what
            // makes get(i) below refer to the model for serviceList.get(i).
            for(int i = 0; i < serviceList.size() ; i++)
            {
                ServiceAdapterModel serviceAdapterModel = new ServiceAdapterModel();
                serviceAdapterModel.setService(serviceList.get(i));
                OptionsDbManager optionsDbManager = new OptionsDbManager(mInstance);
                // The fee type is resolved through the Options table using the service's fee type
                // id.
                Options option = optionsDbManager.getOptionByOptionId(serviceList.get(i).getFee_type_id());
                serviceAdapterModel.setOption(option);
                serviceAdapterModelArrayList.add(serviceAdapterModel);
                for (int j = 0; j < selectedServices.size(); j++)
                {
                    // If several selected entries match the same service, the quantity of the last
                    // match wins.
                    if(selectedServices.get(j).getServices().getService_id() == serviceList.get(i).getService_id())
                    {
                        serviceAdapterModelArrayList.get(i).setChecked(true);
                        serviceAdapterModelArrayList.get(i).setQuantity(selectedServices.get(j).getInspectionServices().getQuantity());
                    }
                }
            }
            // Clears the session's cached entities so that later loads read fresh rows rather than
            // the instances built here.
            daoSession.clear();

            return  serviceAdapterModelArrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized Inspection getInspectionByInspectionId(long inspectionId) {
        InspectionDbManager inspectionDbManager = new InspectionDbManager(mInstance);
        return inspectionDbManager.getInspectionByInspectionId(inspectionId);
    }

    @Override
    public synchronized Inspection_Invoice getInvoiceByInspectionID(long inspectionId) {
        InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
        return inspectionInvoiceDbManager.getInvoiceByInspectionID(inspectionId);
    }

    @Override
    public synchronized ArrayList<Inspection_Fees> getFeesByInspectionIDAndIsSet(long inspectionID) {
        // Created before the try, so a failure returns an empty list instead of null.
        ArrayList<Inspection_Fees> mainList = new ArrayList<>();
        try {
            InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
            ArrayList<Inspection_Fees> feesList = inspectionFeesDbManager.getFeesByInspectionIDAndIsSet(inspectionID);

            List<Inspection_Fees> actualServiceList;
            List<Inspection_Fees> actualDiscountList;
            List<Inspection_Fees> actualTaxList;

            // The result is ordered with services first, then discounts, then taxes. Fees whose
            // type is none of these three are dropped.
            actualServiceList = StreamSupport.stream(feesList).filter(service -> service.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Service.getType())).collect(Collectors.toList());
            actualDiscountList = StreamSupport.stream(feesList).filter(discount -> discount.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Discount.getType())).collect(Collectors.toList());
            actualTaxList = StreamSupport.stream(feesList).filter(taxes -> taxes.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Tax.getType())).collect(Collectors.toList());

            // Rows are added only after all three filters succeed, so an exception in the query or
            // the filters leaves the list empty.
            mainList.addAll(actualServiceList);
            mainList.addAll(actualDiscountList);
            mainList.addAll(actualTaxList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainList;
    }

    @Override
    public List<FeesViewModel> getInspectionFeesByInspectionID(long inspectionId) {
        // An inspection with no fees yields an empty list with no header or total rows. Unlike
        // most methods here, exceptions are not caught.
        List<FeesViewModel> data = new ArrayList<>();

        InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
        List<Inspection_Fees> feesList = inspectionFeesDbManager.getFeesByInspectionID(inspectionId);

        if (feesList != null && !feesList.isEmpty()) {
            // Each row receives data.size() before it is added, which is its own position in the
            // list. The rows must therefore be built in display order.
            data.add(new FeesHeaderViewModel(data.size(), true, FeesViewModel.cellType.FeesHeader, Globals.getContext().getString(R.string.text_fees)));
            double serviceTotal = 0;
            double discountTotal = 0;
            double taxesTotal = 0;

            List<Inspection_Fees> actualServiceList;
            List<Inspection_Fees> actualDiscountList;
            List<Inspection_Fees> actualTaxList;

            actualServiceList = StreamSupport.stream(feesList).filter(service -> service.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Service.getType())).collect(Collectors.toList());
            for (Inspection_Fees serviceFees : actualServiceList) {
                data.add(new FeesEditViewModel(data.size(), true, FeesViewModel.cellType.Fees, serviceFees.getInspection_fees_id(), serviceFees.getInspection_fees_type(), serviceFees.getGlobal_id(), serviceFees.getInspection_id(), serviceFees.getCompany_id(), serviceFees.getTitle(), serviceFees.getFees_type(), serviceFees.getAmount(), serviceFees.getComputed(), serviceFees.getActual(), serviceFees.getIs_set(), serviceFees.getQuantity()));
                // Totals add up the formatted actual value of each fee, not the amount or computed
                // fields.
                serviceTotal += DataTypeUtil.getInstance().getFormattedValue(serviceFees.getActual());
            }
            data.add(new FeesTotalViewModel(data.size(), true, FeesViewModel.cellType.FeesTotal, Globals.getContext().getString(R.string.text_total_fees), serviceTotal));

            // The discount header is always visible, even when there are no discounts.
            data.add(new FeesHeaderViewModel(data.size(), true, FeesViewModel.cellType.DiscountHeader, Globals.getContext().getString(R.string.text_discounts)));
            actualDiscountList = StreamSupport.stream(feesList).filter(discount -> discount.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Discount.getType())).collect(Collectors.toList());
            for (Inspection_Fees discountFees : actualDiscountList) {
                data.add(new FeesEditViewModel(data.size(), true, FeesViewModel.cellType.Discount, discountFees.getInspection_fees_id(), discountFees.getInspection_fees_type(), discountFees.getGlobal_id(), discountFees.getInspection_id(), discountFees.getCompany_id(), discountFees.getTitle(), discountFees.getFees_type(), discountFees.getAmount(), discountFees.getComputed(), discountFees.getActual(), discountFees.getIs_set(), discountFees.getQuantity()));
                discountTotal += DataTypeUtil.getInstance().getFormattedValue(discountFees.getActual());
            }

            // Discounts are subtracted from the service total. For example, services of 100 and 50
            // with a 20 discount give a subtotal of 130.
            double subTotal = serviceTotal - discountTotal;
            data.add(new FeesTotalViewModel(data.size(), true, FeesViewModel.cellType.SubTotal, Globals.getContext().getString(R.string.text_sub_total), subTotal));

            // The taxes header is added hidden and becomes visible only when at least one tax row
            // exists.
            FeesHeaderViewModel feesHeaderViewModel = new FeesHeaderViewModel(data.size(), false, FeesViewModel.cellType.TaxesHeader, Globals.getContext().getString(R.string.text_taxes));
            data.add(feesHeaderViewModel);
            actualTaxList = StreamSupport.stream(feesList).filter(taxes -> taxes.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Tax.getType())).collect(Collectors.toList());
            if (actualTaxList != null && !actualTaxList.isEmpty()) {
                feesHeaderViewModel.setVisible(true);
                for (Inspection_Fees taxFees : actualTaxList) {
                    data.add(new FeesEditViewModel(data.size(), true, FeesViewModel.cellType.Taxes, taxFees.getInspection_fees_id(), taxFees.getInspection_fees_type(), taxFees.getGlobal_id(), taxFees.getInspection_id(), taxFees.getCompany_id(), taxFees.getTitle(), taxFees.getFees_type(), taxFees.getAmount(), taxFees.getComputed(), taxFees.getActual(), taxFees.getIs_set(), taxFees.getQuantity()));
                    taxesTotal += DataTypeUtil.getInstance().getFormattedValue(taxFees.getActual());
                }
            }

            // Taxes are added on top of the discounted subtotal. A subtotal of 130 with 10.4 in
            // tax gives a grand total of 140.4.
            double grandTotal = subTotal + taxesTotal;
            data.add(new FeesTotalViewModel(data.size(), true, FeesViewModel.cellType.GrandTotal, Globals.getContext().getString(R.string.text_grand_total), grandTotal));

        }
        return data;
    }

    @Override
    public synchronized void updateInspectionFees(long inspectionID, AddServicesModel.Data data) {
        // A null response changes nothing. Otherwise fees are written first, then the invoice,
        // both scoped to this inspection.
        if (data != null) {
            InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
            inspectionFeesDbManager.bulkInsertOrUpdateInspectionFees(data.inspection_fees, Collections.singletonList(inspectionID));

            InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
            inspectionInvoiceDbManager.bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(data.inspection_invoice), Collections.singletonList(inspectionID));
        }
    }

    @Override
    public State getStateByStateID(long stateId) {
        StateDbManager stateDbManager = new StateDbManager(mInstance);
        return stateDbManager.getStateByStateId(stateId);
    }

    @Override
    public synchronized boolean AddUpdateContact(String contactData, boolean isAddOnlyAgent, Agent mAgent, Customer mCustomer,
                                                 boolean isEdit, Contact mContact, long inspectionId,
                                                 List<InspectionQuestionsModel> inspectionQuestionsModelList) {
        try {
            // The flag selects which model the JSON is parsed into: an agent when true, a customer
            // otherwise. In both cases the agent or customer row is written before its contact.
            if (isAddOnlyAgent) {
                AgentModel dataModel = new Gson().fromJson(contactData, AgentModel.class);
                // If the JSON parses to null or has no contact, nothing is inserted for it. The
                // method still goes on to save questions and returns true.
                if (dataModel != null && dataModel.contact != null) {
                    insertAgentFromApi(dataModel, inspectionId);
                    insertContactsFromApi(dataModel.contact);
                }
            } else {
                CustomerModel dataModel = new Gson().fromJson(contactData, CustomerModel.class);
                if (dataModel != null && dataModel.contact != null) {
                    insertCustomersFromApi(dataModel, inspectionId);
                    insertContactsFromApi(dataModel.contact);
                }
            }

            // Questions are saved whether or not a contact was inserted.
            if (inspectionQuestionsModelList != null && !inspectionQuestionsModelList.isEmpty()) {
                InspectionQuestionDbManager inspectionQuestionDbManager = new InspectionQuestionDbManager(mInstance);
                inspectionQuestionDbManager.bulkInsertOrUpdateInspectionQuestion(inspectionQuestionsModelList, Collections.singletonList(inspectionId));
            }

            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        return false;
    }

    @Override
    public synchronized void addClientAndAgentContact(String contactDataList, long inspectionId, EnumConstant.chooseContactEnum contactType) {
        try {
            List<ContactModel> contactModelList = new ArrayList<>();

            // Any contact type other than client is handled as an agent.
            if (contactType.equals(EnumConstant.chooseContactEnum.client)) {
                //region Insert Customer
                List<CustomerModel> customerModelList = new Gson().fromJson(contactDataList,
                        new TypeToken<List<CustomerModel>>() {
                        }.getType());

                CustomerDbManager customerDbManager = new CustomerDbManager(mInstance);
                // The bulk insert returns the contact models for the rows it wrote, and those are
                // saved to the contact table below.
                contactModelList.addAll(customerDbManager.bulkInsertOrUpdateCustomer(customerModelList, Collections.singletonList(inspectionId), false));
                //endregion
            } else {
                //region Add Agent
                List<AgentModel> agentModelList = new Gson().fromJson(contactDataList,
                        new TypeToken<List<AgentModel>>() {
                        }.getType());

                AgentDbManager agentDbManager = new AgentDbManager(mInstance);
                contactModelList.addAll(agentDbManager.bulkInsertOrUpdateAgent(agentModelList, Collections.singletonList(inspectionId), false));
                //endregion
            }

            //region Insert Contact
            ContactDbManager contactDbManager = new ContactDbManager(mInstance);
            // Customer or agent rows are written before their contacts. If either step throws, the
            // error is only printed and the caller gets no signal, so any rows already written
            // stay in place.
            contactDbManager.bulkInsertOrUpdateContact(contactModelList);
            //endregion
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
