/*
 * Turns a list of ItemFormControlsViewModel rows into a mixed RecyclerView form, with one row per
 * control and a holder chosen from each row's cell type. getItemViewType maps a row to the ordinal
 * of its getCellIdentifier(). onCreateViewHolder inflates the layout and holder for that ordinal.
 * onBindViewHolder casts the row to its concrete view model and passes it to that holder's
 * setDataToView. Holders keep a reference to this adapter so they can reach the shared context and
 * the ItemFormControlListener, which reports user actions with the row's current index and adapter
 * position. No rows appear until doRefresh supplies a list.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlAddMediaViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlMediaViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlQuestionViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlsViewModel;

import java.util.List;

public class ItemFormControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks from row holders to the screen that hosts the form. Each one has an empty default,
     * so a host overrides only the events it handles. Every method takes the view model's current
     * index and the holder's adapter position first, then the event data and the view model
     * concerned.
     */
    public interface ItemFormControlListener {
        default void onUpdateItemAnsValue(int currentIndex, int adapterPosition, String ans, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {

        }

        default void onRadioButtonClick(int currentIndex, int adapterPosition, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {

        }

        default void onUpdateCheckboxWithQuestionItemAnsValue(int currentIndex, int adapterPosition, String ans, ItemFormControlQuestionViewModel formControlQuestionViewModel) {

        }

        default void onAddNewOptionClick(int currentIndex, int adapterPosition, ItemFormControlQuestionViewModel itemFormControlQuestionViewModel) {

        }

        default void onAddImageFromGalleryClick(int currentIndex, int adapterPosition, ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel) {

        }

        default void onCaptureImageClick(int currentIndex, int adapterPosition, ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel) {

        }

        default void onMediaClick(int currentIndex, int adapterPosition, int position, ItemFormControlMediaViewModel itemFormControlMediaViewModel) {

        }

        default void onUpdateSignatureItemAnsValue(int currentIndex, int adapterPosition, String base64, int updateCount, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {

        }

        default void onDeleteMediaClick(int currentIndex, int adapterPosition, int position, ItemFormControlMediaViewModel itemFormControlMediaViewModel) {

        }

        /**
         * fromPosition and toPosition are indexes inside one row's media strip, not form row
         * positions. ItemMediaViewHolder reports them only when a drag ends somewhere other than
         * where it started.
         */
        default void onChangeMediaPosition(int currentIndex, int adapterPosition, int fromPosition, int toPosition, ItemFormControlMediaViewModel itemFormControlMediaViewModel) {

        }

        default void onChooseCommentClick(int currentIndex, int adapterPosition, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {

        }
    }

    /**
     * Holders read this to reach system services; for example, NumberFieldViewHolder gets the
     * input method manager from it.
     */
    protected final Context context;

    /**
     * May be null; the holders shown here check it for null before each dispatch.
     */
    protected final ItemFormControlListener itemListener;

    /**
     * Null until doRefresh runs. The list is held by reference, so changes made to it elsewhere
     * appear only after another refresh or notify call.
     */
    private List<ItemFormControlsViewModel> mDataSet;

    public ItemFormControlAdapter(Context context, ItemFormControlListener itemListener) {
        this.context = context;
        this.itemListener = itemListener;
    }

    /**
     * Replaces the whole list and rebinds every visible row with no item animations. Passing null
     * empties the view, because getItemCount treats null as zero rows.
     */
    public void doRefresh(List<ItemFormControlsViewModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Each branch compares the view type against a cellType ordinal, the same value
        // getItemViewType returns. That pairs each cell type with one layout and one holder class.
        if (viewType == ItemFormControlsViewModel.cellType.Question.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item_layout, parent, false);
            holder = new QuestionViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.Dropdown.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_field_item_layout, parent, false);
            holder = new DropDownViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.Checkbox.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item_layout, parent, false);
            holder = new CheckBoxViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.RadioButton.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button_item_layout, parent, false);
            holder = new RadioButtonViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.TextField.ordinal() || viewType == ItemFormControlsViewModel.cellType.TextArea.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_field_item_layout, parent, false);
            holder = new TextFieldViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.TextView.ordinal()) {
            // TextView rows are inflated from the text area layout, not the text field layout.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_area_item_layout, parent, false);
            holder = new TextViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.NumberField.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_field_item_layout, parent, false);
            holder = new NumberFieldViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.DateTimePicker.ordinal()) {
            // Date-time rows reuse the text field layout but bind through their own holder.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_field_item_layout, parent, false);
            holder = new DateTimePickerViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.AddMedia.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_photo_item_layout, parent, false);
            holder = new AddMediaItemViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.MediaList.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list_item_layout, parent, false);
            holder = new ItemMediaViewHolder(view, this);
        } else if (viewType == ItemFormControlsViewModel.cellType.SignaturePad.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signature_item_layout, parent, false);
            holder = new SignatureViewHolder(view, this);
        } else {
            // Any cell type not matched above, CheckboxWithoutOption included, falls through to
            // the checkbox-with-text layout and holder.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_with_text_item_layout, parent, false);
            holder = new CheckBoxWithQuestionViewHolder(view, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast assumes the row object's class matches its cell type. A ClassCastException, or
        // any other exception while binding, is caught below and printed, and the holder keeps
        // whatever it showed before.
        try {
            // Uses the holder's own view type rather than recomputing it from the position, so the
            // cast always matches the holder class built in onCreateViewHolder.
            int viewType = holder.getItemViewType();
            if (viewType == ItemFormControlsViewModel.cellType.Question.ordinal()) {
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
                questionViewHolder.setDataToView((ItemFormControlQuestionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.Dropdown.ordinal()) {
                DropDownViewHolder dropDownViewHolder = (DropDownViewHolder) holder;
                dropDownViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.Checkbox.ordinal()) {
                CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
                checkBoxViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.RadioButton.ordinal()) {
                RadioButtonViewHolder radioButtonViewHolder = (RadioButtonViewHolder) holder;
                radioButtonViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.TextField.ordinal() || viewType == ItemFormControlsViewModel.cellType.TextArea.ordinal()) {
                TextFieldViewHolder textFieldViewHolder = (TextFieldViewHolder) holder;
                textFieldViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.TextView.ordinal()) {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.NumberField.ordinal()) {
                NumberFieldViewHolder numberFieldViewHolder = (NumberFieldViewHolder) holder;
                numberFieldViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.DateTimePicker.ordinal()) {
                DateTimePickerViewHolder dateTimePickerViewHolder = (DateTimePickerViewHolder) holder;
                dateTimePickerViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.AddMedia.ordinal()) {
                AddMediaItemViewHolder addMediaItemViewHolder = (AddMediaItemViewHolder) holder;
                addMediaItemViewHolder.setDataToView((ItemFormControlAddMediaViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.MediaList.ordinal()) {
                ItemMediaViewHolder itemMediaViewHolder = (ItemMediaViewHolder) holder;
                itemMediaViewHolder.setDataToView((ItemFormControlMediaViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.SignaturePad.ordinal()) {
                SignatureViewHolder signatureViewHolder = (SignatureViewHolder) holder;
                signatureViewHolder.setDataToView((ItemFormControlOptionViewModel) mDataSet.get(position));
            } else if (viewType == ItemFormControlsViewModel.cellType.CheckboxWithoutOption.ordinal()) {
                CheckBoxWithQuestionViewHolder checkBoxWithQuestionViewHolder = (CheckBoxWithQuestionViewHolder) holder;
                checkBoxWithQuestionViewHolder.setDataToView((ItemFormControlQuestionViewModel) mDataSet.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks for no view types before doRefresh
        // has run.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a row whose identifier is Question returns Question.ordinal(), which matches
        // the first branch of onCreateViewHolder and onBindViewHolder.
        return mDataSet.get(position).getCellIdentifier().ordinal();
    }

}
