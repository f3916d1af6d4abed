/*
 * Shows a full-screen overlay that points at an unanswered section item with an animated arrow,
 * and offers a do-it button and an optional skip button. onCreate binds the views and then calls
 * init. init computes the overlay height, starts the arrow GIFs and reads the intent extras. The
 * intent reader calls setupLayout last, so every value that setupLayout reads is already set. The
 * arrow and the action buttons are placed with top margins built from the caller's margin and
 * wantedViewHeight extras, the overlay height, and a fixed header height chosen by
 * getTopViewHeight. Skip hands the activity to DataTypeUtil.setIntentForResult, while do-it and
 * any configuration change just finish.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.utility.DataTypeUtil;

/*-----------------------------------------------------------
This Activity Class is used for the detailed view of the Overlay form Unanswerd form of section item.
------------------------------------------------------------*/
public class UnanswerOverlayActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    /**
     * Defaults to false, so the skip button is shown unless the caller sends isSkipHidden as true.
     */
    private boolean isSkipHidden = false;
    @BindView(R.id.fl_find_skip)
    RelativeLayout fl_find_skip;
    @BindView(R.id.img)
    AppCompatImageView img;
    @BindView(R.id.img_reverse)
    AppCompatImageView img_reverse;
    @BindView(R.id.btn_do_it)
    AppCompatButton btn_do_it;
    @BindView(R.id.btn_skip)
    AppCompatButton btn_skip;
    @BindView(R.id.ll_action)
    LinearLayout ll_action;
    /**
     * Chooses which arrow is shown and which margin formula setupLayout applies; it is false when
     * the extra is absent.
     */
    private boolean isShowReverseArrow;
    /**
     * Vertical offset from the caller. The downward arrow uses it as given, while the reverse
     * arrow first reduces it in place by overlayHeight; it is 0 if the extra is missing.
     */
    private int margin;
    private DataTypeUtil dataTypeUtil;
    /**
     * Subtracted from the reduced margin, and only in the reverse-arrow case.
     */
    private int wantedViewHeight;
    /**
     * Pixel height set by getOverlayLayoutHeight before setupLayout reads it.
     */
    private int overlayHeight;
    private boolean isFromItemFromControl;
    /**
     * When present, its title fills tvTitle; when absent, the title view is gone.
     */
    private Item_Comment itemComment;
    private boolean isFromReportQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unanswer_overlay);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Must be set before the calls below, since getOverlayLayoutHeight and getTopViewHeight
        // both use it.
        dataTypeUtil = DataTypeUtil.getInstance();
        // Runs before getDataFromIntent because that method ends in setupLayout, which reads
        // overlayHeight.
        getOverlayLayoutHeight();
        loadGIF();
        getDataFromIntent();
    }

    /*-----------------------------------------------------------
    This method is used for getting the data from intent of the Overlay form Unanswerd form of section item.
    ------------------------------------------------------------*/
    private void getDataFromIntent() {
        // Each extra is read only if its key exists, so a missing key leaves the field at its
        // default (false, 0 or null). With no extras at all, the layout is still set up from those
        // defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isShowReverseArrow")) {
                isShowReverseArrow = bundle.getBoolean("isShowReverseArrow");
            }

            if (bundle.containsKey("margin")) {
                margin = bundle.getInt("margin");
            }
            if (bundle.containsKey("wantedViewHeight")) {
                wantedViewHeight = bundle.getInt("wantedViewHeight");
            }
            if (bundle.containsKey("isFromItemFromControl")) {
                isFromItemFromControl = bundle.getBoolean("isFromItemFromControl");
            }
            if (bundle.containsKey("itemComment")) {
                itemComment = (Item_Comment) bundle.getSerializable("itemComment");
            }

            if (bundle.containsKey("isFromReportQuestion")) {
                isFromReportQuestion = bundle.getBoolean("isFromReportQuestion");
            }

            if (bundle.containsKey("isSkipHidden")) {
                isSkipHidden = bundle.getBoolean("isSkipHidden");
            }

        }
        // Called even when the bundle is null, so the views always get a visibility and margin
        // state.
        setupLayout();
    }

    /*-----------------------------------------------------------
   This method is used for laoding the GIF
   ------------------------------------------------------------*/
    private void loadGIF() {
        // Both arrows get the same animation, and setupLayout later hides one of them.
        GlideApp.with(this).asGif().load(R.drawable.arrow_gif_img).into(img);
        GlideApp.with(this).asGif().load(R.drawable.arrow_gif_img).into(img_reverse);

    }

    /*-----------------------------------------------------------
   This method is used for getting the height of the layout of the overlay
   ------------------------------------------------------------*/
    private void getOverlayLayoutHeight() {
        // getDimension gives pixels; dividing by density turns that back into dp, the cast
        // truncates it, and dpToPx then scales it again. For example, 140 px at density 2 gives 70
        // before the conversion.
        overlayHeight = dataTypeUtil.dpToPx((int) (getResources().getDimension(R.dimen.dim_70) / getResources().getDisplayMetrics().density));
    }

    /*-----------------------------------------------------------
   This method is used for changing the setup of the layout of the overlay
   ------------------------------------------------------------*/
    private void setupLayout() {
        if (itemComment != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.text_comment_title_dynamic_name, itemComment.getTitle()));
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (isShowReverseArrow) {
            img.setVisibility(View.GONE);
            img_reverse.setVisibility(View.VISIBLE);
            // Reverse case worked through: margin 900, overlayHeight 140, wantedViewHeight 200 and
            // a report question (header height 0) give a margin of 760 and a top margin of 560 for
            // the buttons. The margin field itself is overwritten with the reduced value.
            double dHeight = (double) this.margin - overlayHeight;
            this.margin = (int) dHeight;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_action.getLayoutParams();
            int bottomMargin = this.margin;
            int topMargin = bottomMargin - wantedViewHeight + getTopViewHeight();
            layoutParams.setMargins(0, topMargin, 0, 0);
            ll_action.setLayoutParams(layoutParams);
        } else {
            img.setVisibility(View.VISIBLE);
            img_reverse.setVisibility(View.GONE);
            // Downward case: the arrow sits at margin plus header height from the top, and the
            // buttons keep a fixed 15 dp gap.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
            final int topMargin = margin + getTopViewHeight();
            layoutParams.setMargins(0, topMargin, 0, 0);
            img.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParamsOnButton = (RelativeLayout.LayoutParams) ll_action.getLayoutParams();
            float dip = 15f;

            // Uses the system display density rather than this activity's resources; at density 2,
            // the 15 dp gap becomes 30 px.
            Resources r = Resources.getSystem();

            layoutParamsOnButton.setMargins(0, (int) (dip * (r.getDisplayMetrics().density)), 0, 0);
            ll_action.setLayoutParams(layoutParamsOnButton);
        }

        // With skip hidden, the remaining button is relabelled to ask for the mandatory answer.
        if (isSkipHidden) {
            btn_skip.setVisibility(View.GONE);
            btn_do_it.setText(R.string.text_answer_mandatory_question);
        } else {
            btn_skip.setVisibility(View.VISIBLE);
            btn_do_it.setText(R.string.text_do_it);
        }
    }

    /**
     * Header offset added to the margins: 0 for report questions, 48 dp when launched from the
     * item form control, and 78 dp in every other case, each converted with dpToPx.
     */
    private int getTopViewHeight() {
        if (!isFromReportQuestion) {
            if (isFromItemFromControl) {
                return dataTypeUtil.dpToPx(48);
            }
            return dataTypeUtil.dpToPx(78);
        } else {
            return 0;
        }
    }

    /*-----------------------------------------------------------
   This method is used for passing date through using the intent to caller the Overlay form Unanswerd form of section item.
   ------------------------------------------------------------*/
    @OnClick(R.id.btn_skip)
    public void skip() {
        // Result handling is left to DataTypeUtil.setIntentForResult, which receives this
        // activity.
        dataTypeUtil.setIntentForResult(this);
    }

    /*-----------------------------------------------------------
   This method is used for answering the question of the Overlay form Unanswerd form of section item.
   ------------------------------------------------------------*/
    @OnClick(R.id.btn_do_it)
    public void doIt() {
        // Closes without any result call, unlike skip.
        finish();
    }

    /*-----------------------------------------------------------
   This method is used for the handing the configuration change of the screen  of the Overlay form Unanswerd form of section item.
   ------------------------------------------------------------*/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The margins were fixed once from the launch extras, so the overlay closes instead of
        // laying itself out again for the new configuration.
        super.onConfigurationChanged(newConfig);
        finish();

    }
}
