/*
 * Keeps the local Inspection_Invoice table in step with invoices from the server, and reads the
 * invoice of one inspection. The bulk path deduplicates incoming invoices by inspection_invoice_id
 * and matches them against the stored invoices of the given inspections to choose insert or
 * update. It then runs bulkDelete with the kept ids and passes paid and refund entries to
 * InspectionPaidInvoicesDbManager, together with those invoice ids.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_InvoiceDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionPaidInvoicesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class InspectionInvoiceDbManager {

    /**
     * Set by getInstance on its first call and held per manager object.
     */
    private InspectionInvoiceDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public InspectionInvoiceDbManager(DatabaseManager mDatabaseManager) {
        this.databaseManager = mDatabaseManager;
    }

    /**
     * Builds the manager on the first call and returns that same manager afterwards, ignoring
     * later arguments.
     */
    public synchronized InspectionInvoiceDbManager getInstance(DatabaseManager mDatabaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionInvoiceDbManager(mDatabaseManager);
        }
        return mInstance;
    }

    /**
     * Expects at most one invoice per inspection. unique() returns null when nothing matches and
     * throws when several rows match, and the catch turns that into null as well.
     */
    public synchronized Inspection_Invoice getInvoiceByInspectionID(long inspectionID) {
        try {
            databaseManager.openReadableDb();

            return databaseManager.daoSession
                    .getInspection_InvoiceDao().queryBuilder().where(
                            Inspection_InvoiceDao.Properties.Inspection_id.eq(inspectionID)
                    ).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies every API field onto a new entity. A null id marks an insert, and a stored local id
     * marks an update of that row.
     */
    private Inspection_Invoice setInspectionInvoiceFromApi(InspectionInvoiceModel inspectionInvoiceModel, @Nullable Long inspectionInvoiceId) {
        return new Inspection_Invoice(inspectionInvoiceId, inspectionInvoiceModel.inspection_invoice_id,
                inspectionInvoiceModel.invoice_no, inspectionInvoiceModel.inspection_id, inspectionInvoiceModel.create_date,
                inspectionInvoiceModel.created_by, inspectionInvoiceModel.last_update_date, inspectionInvoiceModel.last_updated_by,
                inspectionInvoiceModel.is_paid, inspectionInvoiceModel.company_id, inspectionInvoiceModel.invoice_note);
    }

    /**
     * Builds the IN clause as raw SQL by joining the ids with commas: ids [4, 9] give "<column> IN
     * (4,9)". Any exception returns null.
     */
    private synchronized List<Inspection_Invoice> getAllInvoiceByInspectionIs(List<Long> inspectionIds) {
        try {
            databaseManager.openReadableDb();

            return databaseManager.daoSession
                    .getInspection_InvoiceDao().queryBuilder().where(new WhereCondition.StringCondition(
                            Inspection_InvoiceDao.Properties.Inspection_id.columnName + " IN ("
                                    + TextUtils.join(",", inspectionIds) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void bulkInsertOrUpdateInspectionInvoices(
            @Nullable List<InspectionInvoiceModel> inspectionInvoiceModels, List<Long> inspectionIds) {

        List<Inspection_Invoice> inspectionInvoiceList = new ArrayList<>();
        List<Inspection_Invoice> updateInspectionInvoiceList = new ArrayList<>();
        List<Long> inspectionInvoiceIds = new ArrayList<>();
        List<InspectionPaidInvoicesModel> inspectionInspectorsModels = new ArrayList<>();
        List<InspectionPaidInvoicesModel> inspectionRefundInspectorsModels = new ArrayList<>();

        if (inspectionInvoiceModels != null && !inspectionInvoiceModels.isEmpty()) {
            List<InspectionInvoiceModel> uniqueRecords = removeDuplicateRecord(inspectionInvoiceModels);
            // The stored invoices of all the given inspections are the rows that incoming records
            // are matched against; a matched row stays in this list.
            List<Inspection_Invoice> dbInvoices = getAllInvoiceByInspectionIs(inspectionIds);

            for (InspectionInvoiceModel record : uniqueRecords) {
                // Matches by server invoice id; the first stored row with the same id supplies the
                // local key for the update.
                Optional<Inspection_Invoice> invoiceOptional = StreamSupport.stream(dbInvoices)
                        .filter(inspectionInvoice -> inspectionInvoice.getInspection_invoice_id() == record.inspection_invoice_id)
                        .findFirst();
                if (invoiceOptional.isPresent()) {
                    updateInspectionInvoiceList.add(setInspectionInvoiceFromApi(record, invoiceOptional.get().getId()));
                } else {
                    inspectionInvoiceList.add(setInspectionInvoiceFromApi(record, null));
                }
                // Every kept invoice id is gathered for bulkDelete and for both child updates,
                // whether the invoice was inserted or updated.
                inspectionInvoiceIds.add(record.inspection_invoice_id);
                // Paid and refund entries go into separate lists because they are passed to
                // separate methods of the child manager.
                if (record.inspection_paid_invoices != null && !record.inspection_paid_invoices.isEmpty()) {
                    inspectionInspectorsModels.addAll(record.inspection_paid_invoices);
                }
                if (record.inspection_refund_invoices != null && !record.inspection_refund_invoices.isEmpty()) {
                    inspectionRefundInspectorsModels.addAll(record.inspection_refund_invoices);
                }
            }
        }

        // Runs before the inserts and updates, even when there were no incoming invoices; in that
        // case the id list is empty.
        databaseManager.bulkDelete(Inspection_Invoice.class, inspectionInvoiceIds, inspectionIds, Inspection_InvoiceDao.Properties.Inspection_invoice_id, Inspection_InvoiceDao.Properties.Inspection_id);
        if (!inspectionInvoiceList.isEmpty())
            databaseManager.bulkInsertOrUpdate(inspectionInvoiceList, Inspection_Invoice.class, true);
        if (!updateInspectionInvoiceList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateInspectionInvoiceList, Inspection_Invoice.class, false);
        // Both child calls run every time, even with empty lists, and each one receives all the
        // kept invoice ids.
        new InspectionPaidInvoicesDbManager(databaseManager).bulkInsertOrUpdateInspectionPaidInvoices(inspectionInspectorsModels, inspectionInvoiceIds);
        new InspectionPaidInvoicesDbManager(databaseManager).bulkInsertOrUpdateInspectionRefundInvoices(inspectionRefundInspectorsModels, inspectionInvoiceIds);
    }

    // Records sharing an inspection_invoice_id compare as equal and are dropped by the set
    private synchronized List<InspectionInvoiceModel> removeDuplicateRecord(@Nullable List<InspectionInvoiceModel> InspectionInvoiceModelList) {
        // Comparing only by invoice id makes the set keep the first invoice with each id and
        // return them in ascending id order.
        Set<InspectionInvoiceModel> InspectionInvoiceModelSet = new TreeSet<>((o1, o2) -> {
            return Long.compare(o1.inspection_invoice_id, o2.inspection_invoice_id);
        });
        InspectionInvoiceModelSet.addAll(InspectionInvoiceModelList);
        return new ArrayList<>(InspectionInvoiceModelSet);
    }
}
