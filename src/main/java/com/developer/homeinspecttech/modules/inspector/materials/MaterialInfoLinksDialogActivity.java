/*
 * Shows, in a dialog-styled activity, a numbered list of info links for a material option. The
 * list arrives serialized under "infoLinksList" in the intent extras and is handed to
 * MaterialInfoLinksDialogAdapter, which draws the rows and opens a link when tapped. If the list
 * is present but null or empty, the activity finishes right away instead of showing an empty
 * dialog. The close image leads to normal back navigation.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Material_Info_Links;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class MaterialInfoLinksDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;

    @BindView(R.id.rv_contractors)
    RecyclerView rvContractors;

    private MaterialInfoLinksDialogAdapter mAdapter;
    /**
     * Filled only from the intent; the adapter receives this same list reference, not a copy.
     */
    private List<Material_Info_Links> materialInfoLinks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_contractors_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvDialogTitle.setText(getString(R.string.title_material_options_links, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialOption)));

        getDataFromIntent();
    }

    private void getDataFromIntent() {

        Bundle b = getIntent().getExtras();

        // If the key is absent, neither branch runs: the dialog stays open with no adapter and no
        // rows.
        if (b != null && b.containsKey("infoLinksList")) {
            materialInfoLinks = (List<Material_Info_Links>) b.getSerializable("infoLinksList");

            if (materialInfoLinks != null && !materialInfoLinks.isEmpty()) {
                setAdapter();
            } else {
                finish();
            }
        }
    }

    /**
     * The adapter is created and the RecyclerView configured only on the first call; later calls
     * just push the current list, so repeat calls are harmless.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new MaterialInfoLinksDialogAdapter(this);
        }
        if (rvContractors.getAdapter() == null) {
            // False because the dialog wraps its content, so the list's height can change with the
            // number of links.
            rvContractors.setHasFixedSize(false);
            rvContractors.setLayoutManager(new LinearLayoutManager(this));
            rvContractors.setAdapter(mAdapter);
            rvContractors.setFocusable(false);
            rvContractors.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(materialInfoLinks);
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }
}
