/*
 * Loads the other section item details for the pager model's section item on a background thread.
 * It returns them to a listener on the main thread, along with the caller's Bundle and request
 * code. No progress dialog is shown. The query takes every argument from the pager model except
 * the option enum, which comes from the constructor or a later setData call. The executor keeps at
 * most one worker thread, so repeated execute() calls on one instance run one after another in
 * submit order.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetOtherSectionItemDataTask {

    private final Executor executor;
    private final Handler handler;
    private final IDatabaseManager databaseManager;

    private List<SectionItemViewModel> sectionItemViewModelList;

    private Template_Section_Item sectionItem;
    private long optionId, parentId, inspectionTemplateId;
    private EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;

    private final Bundle bundle;
    private final int requestCode;
    private final AsyncResponseInterface mListener;
    private final SectionItemPagerModel mData;

    public GetOtherSectionItemDataTask(SectionDetailActivity mContext, SectionItemPagerModel data, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, Bundle bundle,
            int requestCode, IDatabaseManager database, AsyncResponseInterface listener) {
        // A core size of 0 with a zero keep-alive lets the single worker end as soon as the queue
        // is empty, so no thread stays alive between runs without a shutdown call.
        executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        handler = new Handler(Looper.getMainLooper());

        WeakReference<SectionDetailActivity> sectionDetailActivityWeakReference = new WeakReference<>(mContext);
        this.bundle = bundle;
        this.requestCode = requestCode;
        mData = data;
        this.sectionItemOptionIdEnum = sectionItemOptionIdEnum;
        // sectionItem is still null and the three ids are still 0 at this point, so this call
        // stores those defaults and stores the enum again.
        setData(sectionItem, optionId, parentId, inspectionTemplateId, sectionItemOptionIdEnum);
        mListener = listener;
        databaseManager = database;
    }

    /**
     * Of the values stored here, execute() reads only the option enum, so calling this before
     * execute() changes which option the query runs for.
     */
    public void setData(Template_Section_Item sectionItem, long optionId, long parentId, long inspectionTemplateId,
            EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum) {
        this.sectionItem = sectionItem;
        this.optionId = optionId;
        this.parentId = parentId;
        this.inspectionTemplateId = inspectionTemplateId;
        this.sectionItemOptionIdEnum = sectionItemOptionIdEnum;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                //Background work here
                sectionItemViewModelList = databaseManager.getOtherSectionItemDetailsByOptionIdAndParentId(mData.getSectionItem(),
                        EnumConstant.TemplateDetailOptionIdEnum.section.getId(), mData.getSectionItem().getTemplate_section_item_id(),
                        mData.getInspectionTemplate().getInspection_template_id(),
                        mData.getInspectionTemplate().getIs_included_recommendation(), sectionItemOptionIdEnum);
            } catch (Exception e) {
                // Logged only; the list then stays null, or keeps the list from an earlier run on
                // this instance, before the callback decides.
                e.printStackTrace();
            } finally {
                //UI Thread work here
                handler.post(() -> {
                    if (null != mListener) {
                        if (null != sectionItemViewModelList && !sectionItemViewModelList.isEmpty()) {
                            // bundle and requestCode are passed back unchanged so the caller can
                            // match this result to its request.
                            mListener.onSuccess(sectionItemViewModelList, bundle, requestCode);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess(List<SectionItemViewModel> sectionItemViewModelList, Bundle bundle, int requestCode);

        void onFailed();
    }
}
