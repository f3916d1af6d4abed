/*
 * Keeps the local Inspection_Paid_Invoices table in step with paid and refund invoice records from
 * the API, storing both kinds in that one table and telling them apart by the Is_refund column (0
 * for paid, 1 for refund). Each bulk method first dedupes the incoming models by their own id. It
 * then reads the stored rows of the same kind for the given invoice ids and splits the models into
 * updates, which reuse a stored row's primary key, and inserts, which carry a null key. It passes
 * the collected ids to DatabaseManager.bulkDeleteNotINIsModify before writing both batches. Refund
 * models are written through the paid-invoice id and paid date columns, so readers see both kinds
 * in one shape.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Inspection_Paid_Invoices;
import com.developer.homeinspecttech.dao.db.Inspection_Paid_InvoicesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionPaidInvoicesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class InspectionPaidInvoicesDbManager {
    private final DatabaseManager databaseManager;
    private InspectionPaidInvoicesDbManager mInstance = null;

    public InspectionPaidInvoicesDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates a manager on the first call against this object and returns that same one
     * afterwards. The argument is only used on that first call, and the cache lives in an instance
     * field, not a static one.
     */
    public synchronized InspectionPaidInvoicesDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionPaidInvoicesDbManager(databaseManager);
        }
        return mInstance;
    }


    /**
     * Maps an API model to a row, where id is the existing local primary key for an update or null
     * for a new row. The 0 here, against 1 in the refund mapper, matches the Is_refund value that
     * the paid sync filters on.
     */
    private Inspection_Paid_Invoices setInspectionPaidInvoicesFromApi(InspectionPaidInvoicesModel model, Long id) {
        return new Inspection_Paid_Invoices(id,
                model.inspection_paid_invoice_id,
                model.inspection_invoice_id,
                model.paid_invoice_no,
                model.transaction_id,
                model.transaction_mode_type,
                model.cheque_number,
                model.paid_date,
                model.amount,
                model.company_id,
                model.create_date,
                model.created_by,
                model.last_update_date,
                model.last_updated_by,
                model.is_deleted,
                0,
                model.convenience_fees);
    }

    /**
     * Same layout as the paid mapper, but inspection_refund_invoice_id goes into the paid-invoice
     * id column and refunded_date into the paid date column, so refund rows are keyed and dated
     * through the same properties.
     */
    private Inspection_Paid_Invoices setInspectionRefundInvoicesFromApi(InspectionPaidInvoicesModel model, Long id) {
        return new Inspection_Paid_Invoices(id,
                model.inspection_refund_invoice_id,
                model.inspection_invoice_id,
                model.paid_invoice_no,
                model.transaction_id,
                model.transaction_mode_type,
                model.cheque_number,
                model.refunded_date,
                model.amount,
                model.company_id,
                model.create_date,
                model.created_by,
                model.last_update_date,
                model.last_updated_by,
                model.is_deleted,
                1,
                model.convenience_fees);
    }

    /**
     * Returns paid and refund rows alike for one invoice, since Is_refund is not filtered, ordered
     * oldest first by the date column; refunds sort there by their refunded date. Any failure
     * prints the stack trace and yields null, not an empty list.
     */
    public synchronized List<Inspection_Paid_Invoices> getInspectionPaidInvoicesByInvoiceId(Long invoiceID) {
        try {

            databaseManager.openReadableDb();
            return databaseManager.daoSession.getInspection_Paid_InvoicesDao().queryBuilder()
                    .where(Inspection_Paid_InvoicesDao.Properties.Inspection_invoice_id.eq(invoiceID))
                    .orderAsc(Inspection_Paid_InvoicesDao.Properties.Paid_date)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized List<Inspection_Paid_Invoices> getInspectionPaidOrRefundInvoicesByInvoiceId(List<Long> invoiceID, int isRefund) {
        try {
            databaseManager.openReadableDb();
            // The id list is joined into raw SQL text rather than bound as parameters: for ids [4,
            // 9] the first condition reads "<column> IN (4,9)". greenDAO ANDs it with the
            // Is_refund equality, so only one kind of row comes back.
            return databaseManager.daoSession.getInspection_Paid_InvoicesDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Inspection_Paid_InvoicesDao.Properties.Inspection_invoice_id.columnName +
                                    " IN (" + TextUtils.join(",", invoiceID)
                                    + ")"),
                            Inspection_Paid_InvoicesDao.Properties.Is_refund.eq(isRefund)
                    )
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void bulkInsertOrUpdateInspectionPaidInvoices(List<InspectionPaidInvoicesModel> paidInvoicesModels,
                                                                      List<Long> invoiceId) {
        List<Inspection_Paid_Invoices> updateList = new ArrayList<>();
        List<Inspection_Paid_Invoices> insertList = new ArrayList<>();
        List<Long> paidInvoiceIds = new ArrayList<>();
        if (paidInvoicesModels != null && !paidInvoicesModels.isEmpty()) {
            // The TreeSet keeps the first model for each id and returns the survivors sorted by
            // id.
            List<InspectionPaidInvoicesModel> paidInvoicesTust = removeDuplicateRecord(paidInvoicesModels);
            List<Inspection_Paid_Invoices> dbList = getInspectionPaidOrRefundInvoicesByInvoiceId(invoiceId, 0);
            for (InspectionPaidInvoicesModel model : paidInvoicesTust) {
                // A linear scan over the stored rows for each model; a match supplies the local
                // primary key, so the update rewrites that row instead of adding another.
                Optional<Inspection_Paid_Invoices> existingMasterTrust = StreamSupport.stream(dbList).filter(trust -> trust.getInspection_paid_invoice_id().longValue() == model.inspection_paid_invoice_id).findFirst();
                if (existingMasterTrust.isPresent()) {
                    updateList.add(setInspectionPaidInvoicesFromApi(model, existingMasterTrust.get().getId()));
                } else {
                    insertList.add(setInspectionPaidInvoicesFromApi(model, null));
                }
                // Every incoming id, matched or not, is collected for the delete call below.
                paidInvoiceIds.add(model.inspection_paid_invoice_id);
            }
        }
        // Called even when the model list is null or empty, in which case paidInvoiceIds is empty.
        // The flag 0 and the three properties tie the ids to the paid-invoice id, invoice id and
        // Is_refund columns.
        databaseManager.bulkDeleteNotINIsModify(Inspection_Paid_Invoices.class, paidInvoiceIds, invoiceId, 0,
                Inspection_Paid_InvoicesDao.Properties.Inspection_paid_invoice_id, Inspection_Paid_InvoicesDao.Properties.Inspection_invoice_id,
                Inspection_Paid_InvoicesDao.Properties.Is_refund);
        // New rows (null key) and existing rows (reused key) go in separate batches, told apart by
        // the last argument.
        if (!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList, Inspection_Paid_Invoices.class, true);
        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Inspection_Paid_Invoices.class, false);
    }

    /**
     * Mirrors the paid sync step for step, but is keyed by inspection_refund_invoice_id and uses
     * Is_refund 1 for both the read and the delete call.
     */
    public synchronized void bulkInsertOrUpdateInspectionRefundInvoices(List<InspectionPaidInvoicesModel> paidInvoicesModels, List<Long> invoiceId) {
        List<Inspection_Paid_Invoices> updateList = new ArrayList<>();
        List<Inspection_Paid_Invoices> insertList = new ArrayList<>();
        List<Long> paidInvoiceIds = new ArrayList<>();
        if (paidInvoicesModels != null && !paidInvoicesModels.isEmpty()) {
            List<InspectionPaidInvoicesModel> paidInvoicesTust = removeInspectionRefundDuplicateRecord(paidInvoicesModels);
            List<Inspection_Paid_Invoices> dbList = getInspectionPaidOrRefundInvoicesByInvoiceId(invoiceId, 1);
            for (InspectionPaidInvoicesModel model : paidInvoicesTust) {
                Optional<Inspection_Paid_Invoices> existingMasterTrust = StreamSupport.stream(dbList).filter(trust -> trust.getInspection_paid_invoice_id().longValue() == model.inspection_refund_invoice_id).findFirst();
                if (existingMasterTrust.isPresent()) {
                    updateList.add(setInspectionRefundInvoicesFromApi(model, existingMasterTrust.get().getId()));
                } else {
                    insertList.add(setInspectionRefundInvoicesFromApi(model, null));
                }
                paidInvoiceIds.add(model.inspection_refund_invoice_id);
            }
        }
        databaseManager.bulkDeleteNotINIsModify(Inspection_Paid_Invoices.class, paidInvoiceIds, invoiceId, 1,
                Inspection_Paid_InvoicesDao.Properties.Inspection_paid_invoice_id, Inspection_Paid_InvoicesDao.Properties.Inspection_invoice_id,
                Inspection_Paid_InvoicesDao.Properties.Is_refund);
        if (!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList, Inspection_Paid_Invoices.class, true);
        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Inspection_Paid_Invoices.class, false);
    }

    /**
     * Example: ids [7, 3, 7] become [3, 7], where the 7 kept is the first model with that id. The
     * comparator alone decides equality, so no other fields are compared.
     */
    private synchronized List<InspectionPaidInvoicesModel> removeDuplicateRecord(List<InspectionPaidInvoicesModel> dataList) {
        Set<InspectionPaidInvoicesModel> tempSet = new TreeSet<>((arg0, arg1) -> {
            return Long.compare(arg0.inspection_paid_invoice_id, arg1.inspection_paid_invoice_id);
        });

        tempSet.addAll(dataList);
        return new ArrayList<>(tempSet);
    }

    /**
     * Same dedupe, but keyed on inspection_refund_invoice_id.
     */
    private synchronized List<InspectionPaidInvoicesModel> removeInspectionRefundDuplicateRecord(List<InspectionPaidInvoicesModel> dataList) {
        Set<InspectionPaidInvoicesModel> tempSet = new TreeSet<>((arg0, arg1) -> {
            return Long.compare(arg0.inspection_refund_invoice_id, arg1.inspection_refund_invoice_id);
        });

        tempSet.addAll(dataList);
        return new ArrayList<>(tempSet);
    }
}
