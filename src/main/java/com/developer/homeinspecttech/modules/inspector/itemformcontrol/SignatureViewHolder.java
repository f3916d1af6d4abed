/*
 * Lets the user draw a signature in a row, save it as a PNG file and report its path, or remove a
 * saved signature. setDataToView picks the mode from the stored answer. A non-empty file name
 * shows the saved image with a remove button; anything else shows a cleared drawing canvas with a
 * save button. Both buttons share one click handler, and both paths end in updateDetails, which
 * sends the path (or an empty string), a change flag of 1 or 0 and the model kept from the last
 * bind to the adapter's listener.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.kyanogen.signatureview.SignatureView;

public class SignatureViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.signature_view)
    SignatureView signatureView;

    @BindView(R.id.iv_signature)
    AppCompatImageView ivSignature;

    @BindView(R.id.tv_signature_note)
    AppCompatTextView tvSignatureNote;

    @BindView(R.id.btn_remove_signature)
    AppCompatButton btnRemoveSignature;

    @BindView(R.id.btn_save_signature)
    AppCompatButton btnSaveSignature;

    private final ItemFormControlAdapter mAdapter;
    private final DataTypeUtil dataTypeUtil;
    /**
     * Remembered from setDataToView and read by updateDetails for the index and the callback
     * argument.
     */
    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;

    SignatureViewHolder(View itemView, ItemFormControlAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        // Lets the drawing canvas take focus when it is touched.
        signatureView.setFocusableInTouchMode(true);
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    void setDataToView(ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null) {
            this.itemFormControlOptionViewModel = itemFormControlOptionViewModel;

            if (itemFormControlOptionViewModel.getItemFormControls() != null) {
                String signatureFileName = itemFormControlOptionViewModel.getItemFormControls().getItem_ans();

                // A null or empty answer, or a missing form control, falls through to drawing
                // mode.
                if (signatureFileName != null && !signatureFileName.isEmpty()) {
                    setImage(signatureFileName);

                    manageVisibility(false);
                } else {
                    manageVisibility(true);
                }
            } else {
                manageVisibility(true);
            }
        }
    }

    /**
     * true shows the canvas, its note and the save button; false shows the saved image and the
     * remove button, so exactly one of the two buttons is visible.
     */
    private void manageVisibility(boolean isVisibleSignatureView) {
        if (!isVisibleSignatureView) {
            ivSignature.setVisibility(View.VISIBLE);
            signatureView.setVisibility(View.GONE);
            tvSignatureNote.setVisibility(View.GONE);
            btnRemoveSignature.setVisibility(View.VISIBLE);
            btnSaveSignature.setVisibility(View.GONE);
        } else {
            // Clearing here keeps a recycled row from showing strokes that were drawn for a
            // different item.
            signatureView.clearCanvas();

            ivSignature.setVisibility(View.GONE);
            signatureView.setVisibility(View.VISIBLE);
            tvSignatureNote.setVisibility(View.VISIBLE);
            btnRemoveSignature.setVisibility(View.GONE);
            btnSaveSignature.setVisibility(View.VISIBLE);
        }
    }

    private void setImage(String signatureFileName) {
        // Loads the file at the path returned by getFileOfflineExists and shows a placeholder
        // until it arrives; DiskCacheStrategy.ALL caches both the source and the decoded result on
        // disk.
        GlideApp.with(mAdapter.context)
                .asBitmap()
                .load(DataTypeUtil.getInstance().getFileOfflineExists(signatureFileName))
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivSignature);
    }

    @OnTouch(R.id.signature_view)
    public boolean onTouchEvent(View v, MotionEvent motionEvent) {
        // While a finger is down, the scrolling parent is not allowed to take the gesture as a
        // scroll, so the strokes draw; ACTION_UP gives interception back. Returning false leaves
        // the event for the canvas to draw with.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_remove_signature, R.id.btn_save_signature})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_signature:
                // An untouched canvas is rejected with a prompt to sign, and no file is written.
                if (!signatureView.isBitmapEmpty()) {
                    String signatureDirPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image";
                    // Each save gets a new name built from the clock in milliseconds, for example
                    // Image_1700000000000.png, inside the image folder under the app media path.
                    String signatureFileName = "Image_" + System.currentTimeMillis() + ".png";
                    String signatureFileUri = dataTypeUtil.getFilePathFromBitmapOfPngFile(mAdapter.context, signatureView.getSignatureBitmap(), signatureFileName, signatureDirPath);

                    // The listener is told, and the save confirmed, only when the write returned a
                    // non-empty path; otherwise the user is told it failed.
                    if (signatureFileUri != null && !signatureFileUri.isEmpty()) {
                        // Flag 1 marks a change made by the user; the remove path sends 0.
                        updateDetails(signatureFileUri, 1);
                        dataTypeUtil.showToast(mAdapter.context, mAdapter.context.getString(R.string.text_signature_save_successfully));
                    } else {
                        dataTypeUtil.showToast(mAdapter.context, mAdapter.context.getString(R.string.err_msg_something_went_wrong));
                    }
                } else {
                    dataTypeUtil.showToast(mAdapter.context, mAdapter.context.getString(R.string.err_msg_sign_signature));
                }
                break;

            case R.id.btn_remove_signature:
                // Remove clears the canvas and reports an empty answer. The layout switches back
                // to drawing mode only on the next setDataToView call.
                signatureView.clearCanvas();
                updateDetails("", 0);
                break;
        }
    }

    /**
     * Does nothing when the adapter has no listener.
     */
    private void updateDetails(String signatureFileUri, int isUserChanges) {
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onUpdateSignatureItemAnsValue(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), signatureFileUri, isUserChanges, itemFormControlOptionViewModel);
        }
    }
}
