/*
 * Shows a list as a modal popup anchored to a view and reports the tapped row's index to an
 * OnItemClicked callback. showDropDown builds a fresh ListPopupWindow on each call. Depending on
 * its flag, it either opens the popup at once or makes taps on the anchor view open it. The
 * context must be an Activity, because the keyboard is hidden through a cast to Activity before
 * the popup shows.
 */
package com.developer.homeinspecttech.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DropdownListUtil {
    private final Context mContext;
    private final OnItemClicked mListener;
    private final View view;
    private final List<?> arrayList;
    private OnOutSideClicked mOnOutSideClicked;

    public DropdownListUtil(Context context, View view, List<?> list, OnItemClicked listener) {
        mContext = context;
        mListener = listener;
        this.view = view;
        this.arrayList = list;
    }

    /**
     * Only this constructor sets the dismiss callback. With the other one it stays null, so
     * dismissals go unreported.
     */
    public DropdownListUtil(Context context, View view, ArrayList<?> list, OnItemClicked listener, OnOutSideClicked onOutSideClicked) {
        mContext = context;
        mListener = listener;
        this.view = view;
        this.arrayList = list;
        this.mOnOutSideClicked = onOutSideClicked;
    }

    /**
     * When the flag is true the popup opens now and its dismissal is reported. When false, nothing
     * opens yet: the anchor's click listener is replaced so each tap opens the same popup
     * instance.
     */
    public void showDropDown(boolean isDisableClick) {
        final ListPopupWindow lw = new ListPopupWindow(mContext);
        lw.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, arrayList));
        lw.setAnchorView(view);
        lw.setModal(true);
        lw.setWidth(ListPopupWindow.WRAP_CONTENT);
        lw.setHeight(ListPopupWindow.WRAP_CONTENT);
        lw.setOnItemClickListener((mView, parent, position, id) -> {
            // The popup closes before the callback runs, so the listener can open another dialog
            // without this one still showing.
            lw.dismiss();
            if (mListener != null) {
                mListener.OnItemSelected(position);
            }
        });
        if (isDisableClick) {
            DataTypeUtil.getInstance().hideKeyboard((Activity) mContext);
            lw.setOnDismissListener(() -> {
                if (mOnOutSideClicked != null) {
                    mOnOutSideClicked.OnDropdownDismiss();
                }
            });
            lw.show();
        } else {
            // setOnClickListener replaces any listener already on the anchor, so calling this
            // again rebinds the view to the newest popup.
            view.setOnClickListener(viewItem -> {
                DataTypeUtil.getInstance().hideKeyboard((Activity) mContext);
                lw.show();
            });
        }
    }

    public interface OnItemClicked {
        void OnItemSelected(int pos);
    }

    public interface OnOutSideClicked {
        void OnDropdownDismiss();
    }
}
