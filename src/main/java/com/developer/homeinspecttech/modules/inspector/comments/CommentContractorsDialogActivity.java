/*
 * Shows a dialog-styled screen listing the contacts carried in a serialized
 * SectionItemCommentContractorsAndDiyInfo passed under the intent extra "itemComment". onCreate
 * binds the views, then init sizes the window and sets the title, then getDataFromIntent unpacks
 * the contact, contractor, option and vendor-type lists and calls setAdapter. setAdapter feeds the
 * contacts to CommentContractorsDialogAdapter. Only on first attachment does it install a
 * ContractorHeaderDecoration, whose callback reads the contractor/option pair and the vendor-type
 * list to decide which rows are headers and what they say. Tapping the close image leaves through
 * onBackPressed.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.modules.inspector.section.ContractorHeaderDecoration;

import java.util.List;

public class CommentContractorsDialogActivity extends AppCompatActivity {
    /**
     * Kept as a field after unpacking; it stays null when the extra is missing or deserializes to
     * null, and in that case no adapter is attached.
     */
    SectionItemCommentContractorsAndDiyInfo itemCommentViewModel;

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_contractors)
    RecyclerView rvContractors;
    CommentContractorsDialogAdapter mAdapter;
    /**
     * Holds the contractor and option lists together so the header callback can compare them by
     * row position; it is set only in getDataFromIntent, so it must exist before setAdapter builds
     * the decoration.
     */
    private Pair<List<Item_Comment_Contractor>, List<Options>> pair;

    private List<Contact> contactList;
    /**
     * Indexed by adapter position in getSectionHeader to give each header row its title.
     */
    private List<Vendor_Types> vendorTypesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_contractors_dialog);
        // Binding has to come before init, which writes tvDialogTitle, and before
        // getDataFromIntent, which reaches rvContractors through setAdapter.
        ButterKnife.bind(this);
        init();
        getDataFromIntent();
    }

    private void init() {
        // Portrait is locked only when the app's target SDK is Android O (API 26) or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Stretches the window to full width while its height follows the content, so the
            // dialog spans the screen and grows only as tall as the list.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.title_contractors));
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without the "itemComment" extra nothing is unpacked and the list gets no adapter.
        if (bundle != null && bundle.containsKey("itemComment")) {
            itemCommentViewModel = (SectionItemCommentContractorsAndDiyInfo) bundle.getSerializable("itemComment");
            if (itemCommentViewModel != null) {
                contactList = itemCommentViewModel.getContactList();
                /*this new Pair is used for finding the adapter position of header*/
                pair = new Pair<>(itemCommentViewModel.getItemCommentContractorList(), itemCommentViewModel.getOptionsList());
                vendorTypesList = itemCommentViewModel.getVendorTypesList();
                setAdapter();
            }
        }
    }


    /**
     * Can be called again: the adapter is created once and refreshed with the current contactList
     * on each call, while the layout manager, adapter and decoration are attached only while the
     * RecyclerView has no adapter, so repeated calls do not stack decorations.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommentContractorsDialogAdapter(this);
        }
        mAdapter.doRefresh(contactList);
        if (rvContractors.getAdapter() == null) {
            rvContractors.setHasFixedSize(false);
            rvContractors.setLayoutManager(new LinearLayoutManager(this));
            rvContractors.setAdapter(mAdapter);
            rvContractors.setFocusable(false);
            rvContractors.setNestedScrollingEnabled(false);
            /*this is used for sticky header*/
            ContractorHeaderDecoration mDecoration = new ContractorHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.dim_34), true, getSectionCallback(pair));
            rvContractors.addItemDecoration(mDecoration);
        }
    }

    /**
     * The anonymous callback reads the contractor and option lists through the final parameter but
     * vendorTypesList through the activity field, so a later reassignment of that field is seen by
     * getSectionHeader.
     */
    private ContractorHeaderDecoration.SectionCallback getSectionCallback(final Pair<List<Item_Comment_Contractor>, List<Options>> pair) {
        /*This is implemented  for sticky header*/
        return new ContractorHeaderDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Row 0 always starts a section; any later row starts one when the contractor's
                // vendor type id at that row differs from the option id one row earlier. For
                // example, vendor type 5 at row 3 against option id 5 at row 2 gives no header.
                List<Item_Comment_Contractor> itemCommentContractorList = pair.first;
                List<Options> optionsList = pair.second;

                /*this is for finding the header position*/
                return position == 0 || itemCommentContractorList.get(position).getVendor_type_id() != optionsList.get(position - 1).getOption_id();
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                // Falls back to an empty title when the vendor-type list is null or empty, or when
                // the entry at this position is null; position indexes vendorTypesList directly.
                if (vendorTypesList != null && !vendorTypesList.isEmpty()) {
                    /*if list contain vendor types*/
                    if (vendorTypesList.get(position) != null) {
                        // if vendor types is not null
                        return vendorTypesList.get(position).getTitle();
                    }
                }
                return "";
            }
        };
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        // Closing uses the standard back handling, which finishes this activity.
        onBackPressed();
    }
}
