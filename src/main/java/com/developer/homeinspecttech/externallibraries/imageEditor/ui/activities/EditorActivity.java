/*
 * Hosts an image editor that steps the user through a list of media items one at a time, letting
 * them draw, recolor, change stroke width, rotate, and set a location and caption for each item
 * before the whole list goes back to the caller. Intent extras supply the list, the template and
 * comment context, and the starting color and width. Each time an item is shown, a new
 * EditorActivityPresenter is built for its URL, and it reports back through onStartEditing, the
 * only place currentMediaPosition changes. Moving next, previous or done first writes the text
 * fields into the current MediaModel, saves an edited bitmap to shared storage and clears the
 * canvas. The final step optionally compresses the images, then returns the list and the comment
 * choice as the activity result.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.ImageCompressionTask;
import com.developer.homeinspecttech.asynctask.MediaDownloadTask;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.adapters.SizesAdapter;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.EditorListener;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.ImageEditorView;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.enums.EditorTool;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.AppComponent;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.DaggerAppComponent;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.AppModule;
import com.developer.homeinspecttech.externallibraries.imageEditor.fragments.ToolsFragment;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity.EditorActivityPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.TransparencyFragment;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity.EditorActivityView;
import com.developer.homeinspecttech.externallibraries.imageEditor.tasks.ImageSaveTask;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs.LoadingDialog;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs.PriorityColorDialogActivity;
import com.developer.homeinspecttech.externallibraries.imageEditor.utils.ToolbarUtil;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.login.UserModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Acts as the presenter's view (EditorActivityView plus the presenter listener), as the click
 * listener for the color and width controls, and as the receiver of color picker dialog results,
 * so most editor events end up in this one class.
 */
public class EditorActivity extends MvpAppCompatActivity implements EditorActivityView, View.OnClickListener, ColorPickerDialogListener, EditorActivityPresenter.EditorActivityPresenterListener {

    @BindView(R.id.image_editor_view)
    ImageEditorView mImageEditorView;

    @BindView(R.id.currentValueTextView)
    TextView mCurrentValueTextView;

    @BindView(R.id.rl_main_image)
    RelativeLayout relativeLayout;

    @BindView(R.id.tv_previous)
    AppCompatTextView tvPrevious;

    @BindView(R.id.tv_next)
    AppCompatTextView tvNext;

    @BindView(R.id.tv_width)
    AppCompatTextView tvWidth;

    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;

    @BindView(R.id.iv_pick_media)
    AppCompatImageView ivPickMedia;

    @BindView(R.id.iv_color_tool)
    AppCompatImageView ivColorTool;

    @BindView(R.id.iv_raw_image)
    AppCompatImageView ivRawImage;

    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;

    @BindView(R.id.iv_paste_summary_title)
    AppCompatImageView ivPasteSummaryTitle;

    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;

    @BindView(R.id.recycler_view_sizes)
    RecyclerView mSizesRecyclerView;

    @BindView(R.id.ll_recycler)
    LinearLayout ll_recycler;

    @BindView(R.id.ll_seekbar)
    LinearLayout ll_seekbar;

    @BindView(R.id.frame_seekbar_container)
    FrameLayout seekbarContainer;

    @BindView(R.id.seek_bar_adjust)
    DiscreteSeekBar mToolSeekBar;

    @BindView(R.id.frame_layout_fragment_container)
    FrameLayout mFragmentContainer;

    @BindView(R.id.et_location)
    AppCompatEditText etLocation;

    @BindView(R.id.et_caption)
    AppCompatEditText etCaption;

    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;

    /**
     * Created in setDefaultColorAndWidth with the resolved starting color, so it exists before
     * onCreate adds it to the tools container.
     */
    private ToolsFragment mToolsFragment;
    private FragmentManager mFragmentManager;
    /**
     * Replaced with a new instance each time another image is loaded, so any per-image state it
     * holds (URI, position, color code) describes the image currently on screen.
     */
    EditorActivityPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Dependency graph built in onCreate and handed out through getAppComponent; it is static, so
     * a later EditorActivity replaces it.
     */
    private static AppComponent sAppComponent;
    /**
     * The working list of media the user is editing; labels, locations and edited file paths are
     * written into these models in place and the list is returned in the result intent.
     */
    private ArrayList<MediaModel> mMediaSelectedList;
    private ProgressUtil progressUtil;
    /**
     * Index into mMediaSelectedList of the image on screen; it is only updated in onStartEditing,
     * after the presenter has loaded that image.
     */
    private int currentMediaPosition = 0;
    /**
     * Controls both whether the pick/delete buttons are shown and whether images are compressed
     * before returning, and also gates setDefaultMediaLocation.
     */
    private boolean isCompressImageAllowed;
    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;

    /**
     * Set by persistImage or saveBitmap to the file just written; setUpMediaModel reads it right
     * after to repoint the media model.
     */
    private File imageFile;
    /**
     * Dialog id passed to ColorPickerDialog so onColorSelected can tell its own picker's results
     * apart.
     */
    private static final int DIALOG_ID = 0;
    /**
     * Hex color string that drives the brush color, the tool icon tint and the ToolsFragment;
     * defaults here, then may be replaced by user configuration or a template priority color.
     */
    private String selectedColor = "#FF0000";
    /**
     * One-based index into provideSizes(), kept as a string because it is stored in the user
     * configuration; "3" selects the third size, 15F.
     */
    private String selectedWidth = "3";
    private Item_Comment itemComment;
    private Item_Comment_Master itemCommentMaster;
    /**
     * Makes onStartEditing call onArrowClick on the tools fragment only for the first image shown.
     */
    private boolean isFirstLoad = true;
    private int position;
    private boolean isFromAddComment;
    private boolean isChooseCommentMedia;
    private boolean isAddedCommentMedia;
    private EnumConstant.MediaPickerOption pickerOption;
    private String summaryTitle;
    /**
     * Screen size in pixels, filled in onCreate; static so other editor classes can read it
     * without a reference to this activity.
     */
    public static int width;
    public static int height;
    private boolean isHideLocationIcon;
    private KProgressHUD dialog;
    private EnumConstant.createCommentOptionEnum commentOptionEnum;
    private List<ItemCommentMasterViewModel> selectedCommentList;
    private IDatabaseManager databaseManager;
    private SharedPreference sharedPreference;
    /**
     * Passed to PrepareMediaModelAndManageRawMedia when media is added from the picker; defaults
     * to true unless the caller overrides it.
     */
    private boolean isStoreRawMedia = true;
    private UserLoginDetail loginDetail;

    /**
     * Set when a raw section image has been downloaded so the next save treats the image as
     * changed even if nothing was drawn; cleared at the end of manageImageRedirection.
     */
    private boolean isLoadRawImage;

    private boolean isFromAddOrEditComment;
    private Template_Priority templatePriority;
    private List<Template_Priority> templatePriorityList;
    /**
     * The unedited bitmap of the current image, restored by the clear action.
     */
    Bitmap mainImageBitmap;
    /**
     * True only between onResume and onPause; used to avoid popping the fragment back stack while
     * the activity is not in the foreground.
     */
    private boolean isRunning;
    private DataTypeUtil dataTypeUtil;

    /**
     * Creates view for the activity
     *
     * @param savedInstanceState saved instance state bundle instance
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Views must be bound before getDataFromIntent runs, because it sets the location row
        // visibility and may build the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        dataTypeUtil=DataTypeUtil.getInstance(); 
        sharedPreference = SharedPreference.getInstance();
        loginDetail = sharedPreference.getUserDetails();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(EditorActivity.this);
        // The hint is built from the template's dynamic heading for Location, lowercased, so it
        // matches whatever label the template uses.
        etLocation.setHint(getString(R.string.text_add_location, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
        databaseManager = new DatabaseManager(EditorActivity.this);
        mLoadingDialog = new LoadingDialog(this);
        // Must run before the fragment transaction below, since it is what creates mToolsFragment
        // through setDefaultColorAndWidth.
        getDataFromIntent();
        initKeyboard();
        //initialize dependency injector
        sAppComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();

        //updating dimensions
        DisplayMetrics metrics = new DisplayMetrics();
        // Records the screen dimensions into the static width and height fields.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        mImageEditorView.setMvpDelegate(getMvpDelegate());
        // The editor view calls back here for transparency handle taps, change counts, and after
        // applied changes have been saved to a URI.
        mImageEditorView.setUndoListener(new EditorListener() {
            @Override
            public void onTransparencyHandleButtonClicked(Paint paint) {
                // Shows the transparency controls in the seek bar container, built from the paint
                // the editor view passes in.
                setSeekBarFragment(TransparencyFragment.newInstance(paint));
            }

            @Override
            public void hasChanges(int count) {
            }

            @Override
            public void onAppliedImageSaved(final Uri uri) {
                // The saved URI becomes the presenter's current image; the bitmap is loaded back
                // from it, shown with no tool active, and then opened in the preview screen.
                mPresenter.setAlteredImageUri(uri);
                try {
                    final Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    if (bitmap != null) {
                        mImageEditorView.setImageBitmap(bitmap);
                        mPresenter.mUri = uri;
                        mImageEditorView.changeTool(EditorTool.NONE);
                        setupActivity();
                        ll_seekbar.setVisibility(View.GONE);
                    }
                    // popBackStack is only attempted while resumed, since the fragment manager
                    // rejects such transactions after the activity's state has been saved.
                    if (isRunning) {
                        mFragmentManager.popBackStack();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError o) {
                    // On out-of-memory, the image is simply not replaced and a garbage collection
                    // is requested.
                    System.gc();
                    Runtime.getRuntime().gc();
                }
            }
        });

        ToolbarUtil.showTitle(false, this);
        mFragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // The tools fragment is added without a back stack entry, so a back stack count of zero
        // means only the main editor is showing.
        fragmentTransaction.add(mFragmentContainer.getId(), mToolsFragment, ToolsFragment.class.getSimpleName());
        fragmentTransaction.commit();
        //updating default tool color
        if (selectedColor != null) {
            final int color = Color.parseColor(selectedColor);
            ivColorTool.setColorFilter(color);
            mImageEditorView.changeColor(color);
        } else {
            final int color = Color.parseColor(getResources().getString(R.color.black));
            ivColorTool.setColorFilter(color);
            mImageEditorView.changeColor(color);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The sizes adapter reads selectedWidth, which setDefaultColorAndWidth has already
        // resolved during getDataFromIntent.
        setupSizesAdapter(provideSizes());
        Log.i("BackStack", String.valueOf(mFragmentManager.getBackStackEntryCount()));
        mImageEditorView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // Returning false declines every drag event delivered to the editor view.
                return false;
            }
        });
        ivColorTool.setOnClickListener(this);
        tvWidth.setOnClickListener(this);
    }

    /**
     * Works out the starting color and width in order of precedence: the defaults on the fields,
     * then the saved user configuration, then, when the SetDefaultPriorityColorInImageEditor
     * preference is on and the template has priorities, a priority color. It finishes by creating
     * the tools fragment with the result.
     */
    private void setDefaultColorAndWidth() {
        // Reads the stored login details without null checks, so a logged-in user with data and
        // user objects is a precondition.
        final UserModel.User_configuration user_configuration = SharedPreference.getInstance().getUserDetails().data.user.user_configuration;
        if (user_configuration != null) {
           
            if (user_configuration.ie_shape_color != null && !user_configuration.ie_shape_color.isEmpty()) {
                this.selectedColor = user_configuration.ie_shape_color;
            }

            if (user_configuration.ie_shape_width != null && !user_configuration.ie_shape_width.isEmpty()) {
                this.selectedWidth = user_configuration.ie_shape_width;
            }

        }
        if (inspectionTemplate != null) {
            // Loads the template's priorities; they are used here for the default color and later
            // by setColorPicker to offer priority colors.
            this.templatePriorityList = databaseManager.getTemplatePriorityByTemplateIdOrPriorityLevel(inspectionTemplate.getInspection_template_id());
        }

        if (SharedPreference.getInstance().getBooleanInPref("SetDefaultPriorityColorInImageEditor")) {

            if (this.templatePriorityList != null && !this.templatePriorityList.isEmpty()) {

                // When coming from add/edit comment, a priority passed in the intent wins;
                // otherwise the color comes from the comment or master comment being edited, and
                // in every fallback from the first priority in the list.
                if (isFromAddOrEditComment) {

                    if (this.templatePriority != null && this.templatePriority.getColor_code() != null && !this.templatePriority.getColor_code().isEmpty()) {
                        this.selectedColor = this.templatePriority.getColor_code();
                    } else {
                        setPriorityColor();
                    }

                } else {
                    if (itemComment != null) {
                        final Long templatePriorityId = itemComment.getTemplate_priority_id();
                        final Long priorityId = itemComment.getTemplate_priority_app_id();
                        // A server priority id is preferred over the local app id; either value is
                        // ignored when null or zero.
                        if (templatePriorityId != null && templatePriorityId != 0) {
                            this.setSelectedPriorityColor(true, templatePriorityId);
                        } else if (priorityId != null && priorityId != 0) {
                            this.setSelectedPriorityColor(false, priorityId);
                        }else{
                            setPriorityColor();
                        }
                    } else if (itemCommentMaster != null) {
                        final Long parentTemplatePriorityId = itemCommentMaster.getTemplate_priority_id();
                        if (parentTemplatePriorityId != null && parentTemplatePriorityId != 0) {
                            this.setSelectedPriorityColor(parentTemplatePriorityId);
                        }else{
                            setPriorityColor();
                        }
                    }else{
                        setPriorityColor();
                    }
                }
            }
        }
        // Constructed last so the fragment starts with whichever color the checks above settled
        // on.
        mToolsFragment = new ToolsFragment(selectedColor);
    }

    /**
     * Uses the first template priority's color when it has one; callers only reach this when
     * templatePriorityList is non-empty.
     */
    private void setPriorityColor() {

        final Template_Priority priority = this.templatePriorityList.get(0);

        if (priority != null) {
            if (priority.getColor_code() != null && !priority.getColor_code().isEmpty()) {
                this.selectedColor = priority.getColor_code();
            }
        }

    }

    /**
     * Finds the priority whose template_priority_id (when the flag is true) or local id matches,
     * and adopts its color if that color is not blank; with no match the color stays as it was.
     */
    public void setSelectedPriorityColor(boolean isTemplatePriorityId, Long priorityId) {
        final Optional<Template_Priority> optional = StreamSupport.stream(templatePriorityList).filter(priority -> {
            if (isTemplatePriorityId) {
                return priority.getTemplate_priority_id().equals(priorityId);
            } else {
                return priority.getId().equals(priorityId);
            }
        }).findFirst();

        if (optional.isPresent()) {
            final Template_Priority priority = optional.get();
            if (priority.getColor_code() != null && !priority.getColor_code().trim().isEmpty()) {
                this.selectedColor = priority.getColor_code();
            }
        }
    }

    /**
     * Same lookup for a master comment, but matched on the priority's parent_id.
     */
    public void setSelectedPriorityColor(Long priorityId) {
        final Optional<Template_Priority> optional = StreamSupport.stream(templatePriorityList).filter(priority -> priority.getParent_id().equals(priorityId)).findFirst();

        if (optional.isPresent()) {
            final Template_Priority priority = optional.get();
            if (priority.getColor_code() != null && !priority.getColor_code().trim().isEmpty()) {
                this.selectedColor = priority.getColor_code();
            }
        }

    }

    /**
     * Writes the current color and width into the stored login details, creating the configuration
     * object if needed, so setDefaultColorAndWidth picks them up the next time the editor opens.
     */
    private void setUpUserConfiguration() {
        if (loginDetail.data.user.user_configuration == null) {
            loginDetail.data.user.user_configuration = new UserModel.User_configuration();
        }
        loginDetail.data.user.user_configuration.ie_shape_color = this.selectedColor;
        loginDetail.data.user.user_configuration.ie_shape_width = this.selectedWidth;
        SharedPreference.getInstance().setUserDetails(loginDetail);
    }

    /**
     * Copies the caller's extras into fields and then settles the location row and starting color
     * and width.
     */
    private void getDataFromIntent() {

        final Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // templateSection and isCompressImageAllowed are read before the media list because
            // setDefaultMediaLocation, called right after the list is copied, depends on both.
            if (bundle.containsKey("templateSection")) {
                this.templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }

            if (bundle.containsKey("isCompressImageAllowed")) {
                this.isCompressImageAllowed = bundle.getBoolean("isCompressImageAllowed");
            }

            if (bundle.containsKey("selectedMediaList")) {

                // Copies the passed list into a new ArrayList so items can be added and removed
                // here without changing the deserialized list object.
                this.mMediaSelectedList = new ArrayList<>((List<MediaModel>) bundle.getSerializable("selectedMediaList"));
                setDefaultMediaLocation();
                // Starts loading the first image; the presenter is built before the inspection
                // template and comment extras below have been read.
                setUpEditorActivityPresenter(0);
            }

            if (bundle.containsKey("isHideLocationIcon")) {
                this.isHideLocationIcon = bundle.getBoolean("isHideLocationIcon");
            }

            if (bundle.containsKey("inspection_template")) {
                this.inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }

            if (bundle.containsKey("itemComment")) {
                this.itemComment = (Item_Comment) bundle.get("itemComment");
            }

            if (bundle.containsKey("IsAddedCommentMedia")) {
                this.isAddedCommentMedia = bundle.getBoolean("IsAddedCommentMedia");
            }

            if (bundle.containsKey("isFromAddComment")) {
                this.isFromAddComment = bundle.getBoolean("isFromAddComment", false);
            }

            // The same IsAddedCommentMedia extra feeds both isAddedCommentMedia and
            // isChooseCommentMedia, so the two always start equal.
            if (bundle.containsKey("IsAddedCommentMedia")) {
                this.isChooseCommentMedia = bundle.getBoolean("IsAddedCommentMedia", false);
            }

            if (bundle.containsKey("position")) {
                this.position = bundle.getInt("position");
            }

            if (bundle.containsKey("MediaPickerOption")) {
                this.pickerOption = (EnumConstant.MediaPickerOption) bundle.getSerializable("MediaPickerOption");
            }

            if (bundle.containsKey("ItemCommentMasterDetails")) {
                this.selectedCommentList = (List<ItemCommentMasterViewModel>) bundle.getSerializable("ItemCommentMasterDetails");
            }

            if (bundle.containsKey("item_comment_master")) {
                this.itemCommentMaster = (Item_Comment_Master) bundle.getSerializable("item_comment_master");
            }

            if (bundle.containsKey("isStoreRawMedia")) {
                this.isStoreRawMedia = bundle.getBoolean("isStoreRawMedia");
            }

            if (bundle.containsKey("isFromAddOrEditComment")) {
                this.isFromAddOrEditComment = bundle.getBoolean("isFromAddOrEditComment", false);
            }

            if (bundle.containsKey("Template_Priority")) {
                this.templatePriority = (Template_Priority) bundle.getSerializable("Template_Priority");
            }

        }

        manageLocationIconVisibility();

        // Must follow the reads of inspection_template, itemComment, item_comment_master and
        // Template_Priority, since the color choice depends on all of them.
        setDefaultColorAndWidth();
    }

    /**
     * Wires the location and caption fields so that losing focus saves their text into the current
     * media model, and the keyboard's Next and Done actions move between the fields or close the
     * keyboard.
     */
    private void initKeyboard() {
        etLocation.setOnFocusChangeListener((v, hasFocus) -> setKeyboard(hasFocus));
        etLocation.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                DataTypeUtil.getInstance().hideKeyboard(EditorActivity.this);
                etLocation.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (etCaption.getText() != null && !etCaption.getText().toString().isEmpty()) {
                    etCaption.setSelection(etCaption.getText().length());
                }
                etCaption.requestFocus();

                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etLocation.clearFocus();
            }
            return false;
        });
        etCaption.setOnFocusChangeListener((v, hasFocus) -> setKeyboard(hasFocus));
        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                DataTypeUtil.getInstance().hideKeyboard(EditorActivity.this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {

                // Next from caption loops back to the location field only when there is a later
                // image; on the last image, or with no list, it just hides the keyboard.
                if (mMediaSelectedList == null || mMediaSelectedList.isEmpty() || currentMediaPosition >= mMediaSelectedList.size() - 1) {
                    DataTypeUtil.getInstance().hideKeyboard(EditorActivity.this);
                } else {
                    if (etLocation.getText() != null && !etLocation.getText().toString().isEmpty()) {
                        etLocation.setSelection(etLocation.getText().length());
                    }
                    etLocation.requestFocus();
                }

                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }
            return false;
        });
    }

    /**
     * Called on every focus change of either field; text is only written into the model when focus
     * is lost.
     */
    public void setKeyboard(boolean hasFocus) {
        if (!hasFocus) {
            updateMediaLabel();
        }
    }

    private void manageLocationIconVisibility() {
        if (isHideLocationIcon) {
            llLocation.setVisibility(View.GONE);
        } else {
            llLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Next is shown only when there are at least two images and the current one is not the last;
     * for 3 images, positions 0 and 1 show it and position 2 hides it.
     */
    private void manageNextBtnVisibility() {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && mMediaSelectedList.size() > 1 && ((mMediaSelectedList.size() - 1) != currentMediaPosition)) {
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.GONE);
        }
    }

    private void managePreviousBtnVisibility() {
        // Previous is shown only when there are at least two images and the current one is not the
        // first.
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && mMediaSelectedList.size() > 1 && currentMediaPosition != 0) {
            tvPrevious.setVisibility(View.VISIBLE);
        } else {
            tvPrevious.setVisibility(View.GONE);
        }
    }

    /**
     * The raw image button appears only when the template stores raw comment media in section
     * storage (flag equal to 1) and the current media model has section media attached; every
     * other case falls through to hiding it.
     */
    private void manageRawImageButtonVisibility() {
        if (inspectionTemplate != null && inspectionTemplate.getIs_comment_media_raw_in_section_storage() == 1) {
            if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                if (mMediaSelectedList.size() > currentMediaPosition) {
                    if (mMediaSelectedList.get(currentMediaPosition) != null) {

                        if (mMediaSelectedList.get(currentMediaPosition).getSectionMedia() != null) {
                            ivRawImage.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
            }
        }
        ivRawImage.setVisibility(View.GONE);
    }

    /**
     * Shows a one-based counter built from currentMediaPosition + 1 and the list size, for example
     * 1 and 3 for the first of three images.
     */
    private void manageMediaCount() {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            tvMediaCount.setVisibility(View.VISIBLE);
            tvMediaCount.setText(getString(R.string.text_media_count_of_total, currentMediaPosition + 1, mMediaSelectedList.size()));
        } else {
            tvMediaCount.setVisibility(View.GONE);
        }
    }

    private void manageMediaPickAndDeleteButtonVisibility() {
        if (isCompressImageAllowed) {
            ivPickMedia.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivPickMedia.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes every control that depends on the current index or list size; it is called again
     * from onStartEditing once the presenter reports the new index.
     */
    private void setupLayout() {
        managePreviousBtnVisibility();
        manageNextBtnVisibility();
        manageRawImageButtonVisibility();
        manageMediaPickAndDeleteButtonVisibility();
        managePreviousLocationButton();
        managePreviousCaptionButton();
        managePasteSummaryTitleButton();
        manageMediaCount();
        setupLocationAndCaption();
    }

    private void setupLocationAndCaption() {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            // Assumes currentMediaPosition is a valid index for a non-empty list.
            final MediaModel mediaModel = mMediaSelectedList.get(currentMediaPosition);
            if (mediaModel != null) {
                etLocation.setText(mediaModel.getLocation());
                etCaption.setText(mediaModel.getLabel());
            }
        } else {
            etLocation.setText("");
            etCaption.setText("");
        }

    }

    /**
     * When compression is allowed and the section is set to use its name as media location, every
     * item's location is overwritten with the section title.
     */
    private void setDefaultMediaLocation() {
        if (isCompressImageAllowed && templateSection != null && templateSection.getIs_add_section_name_as_media_location() == 1) {

            if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                for (MediaModel mediaModel : mMediaSelectedList) {
                    mediaModel.setLocation(templateSection.getTitle());
                }
            }
        }
    }

    /**
     * Builds a presenter for the item at the given index and attaches this activity as its view;
     * nothing happens for a null or empty list. The on-screen index is not changed here but in
     * onStartEditing.
     */
    private void setUpEditorActivityPresenter(int position) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            mPresenter = new EditorActivityPresenter(EditorActivity.this, progressUtil, dialog, mMediaSelectedList.get(position).getMedia_url(), position, this);
            mPresenter.attachView(this);
        }
    }

    /**
     * Gives other editor classes the dependency graph built in onCreate; returns null before any
     * EditorActivity has been created.
     */
    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_apply) {
            // Apply tells the editor view to apply pending changes, which leads to
            // onAppliedImageSaved when the result has been saved.
            mImageEditorView.applyChanges(true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared handler for Previous, Next and Done. It saves the color and width, stores the field
     * text and any edited bitmap into the current model, clears the canvas, then loads the
     * neighbouring image. When there is no neighbour in the requested direction (always the case
     * for Done), it finishes: first asking for a comment option when coming from add comment, then
     * compressing when allowed, else returning right away.
     */
    private void manageImageRedirection(boolean isPrevious, boolean isNext) {
        setUpUserConfiguration();
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            updateMediaLabel();
            setUpMediaModel();
            // setupLayout runs while the index still points at the image being left; the new
            // index's layout is set again once onStartEditing fires.
            setupLayout();
            clearOldImageData();
            // Example with 3 images at index 2: Next fails the bound check, so the branch falls to
            // the finishing path just as Done would.
            if (isPrevious && currentMediaPosition > 0) {
                setUpEditorActivityPresenter(currentMediaPosition - 1);
            } else if (isNext && currentMediaPosition < mMediaSelectedList.size() - 1) {
                setUpEditorActivityPresenter(currentMediaPosition + 1);
            } else {
                if (isCompressImageAllowed) {
                    if (isFromAddComment) {
                        setCreateCommentPicker();
                    } else {
                        compressImageFiles();
                    }
                } else {
                    if (isFromAddComment) {
                        setCreateCommentPicker();
                    } else {
                        setIntentForResult();
                    }
                }
            }
        }
        // Cleared for every path so a downloaded raw image only forces one save.
        isLoadRawImage = false;
    }

    /**
     * Shows the create-comment options; only AddCommentManually and ChooseComment store the choice
     * and go on to compress and return, while any other choice leaves the editor open.
     */
    private void setCreateCommentPicker() {
        new PopupUtil(this, (PopupUtil.OnCreateCommentOptionClickListener) createCommentOptionEnum -> {
            switch (createCommentOptionEnum) {
                case AddCommentManually:
                case ChooseComment:
                    commentOptionEnum = createCommentOptionEnum;
                    compressImageFiles();
                    break;
                default:
                    break;
            }
        }).createCommentOption(EnumConstant.createCommentOptionEnum.getValues());
    }

    /**
     * Persists the current image when it has been edited or replaced with a downloaded raw image.
     * On Android R and newer the file goes through MediaStore, otherwise it is written to a file
     * directly. The model then points at the new file and is marked as edited and not uploaded.
     */
    private void setUpMediaModel() {

        if (mImageEditorView.isImageEdited() || isLoadRawImage) {
            // Applies pending strokes first so the bitmap read next includes them.
            mImageEditorView.applyChanges(true);
            final Bitmap bmp = mImageEditorView.getAlteredImageBitmap();
            // The name uses the current time in milliseconds, for example Image_1700000000000.jpg,
            // so each save gets a distinct file.
            String fileName = "Image_" + System.currentTimeMillis() + ".jpg";
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    saveBitmap(EditorActivity.this, bmp, fileName);
                } else {
                    persistImage(bmp, fileName);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If the MediaStore write fails, the model keeps its old URL and flags.
                return;
            }
            Logger.e("Edited image ==> " + fileName);
            mMediaSelectedList.get(currentMediaPosition).setMedia_url(String.valueOf(imageFile));
            mMediaSelectedList.get(currentMediaPosition).setMedia_thumbnail_url(String.valueOf(imageFile));
            mMediaSelectedList.get(currentMediaPosition).setIsUploaded(false);
            mMediaSelectedList.get(currentMediaPosition).setIsEdited(true);
        }
    }

    /**
     * Resets the editor for the next image: empties undo/redo and canvas, restores the same filter
     * values the clear action uses, removes overlay views and zeroes the seek bar and its label.
     */
    private void clearOldImageData() {
        mImageEditorView.clearUndoRedo();
        mImageEditorView.clearCanvas();
        mImageEditorView.changeFilter(10, 10, 10);
        relativeLayout.removeAllViews();
        mToolSeekBar.setProgress(0);
        mCurrentValueTextView.setText(String.valueOf(0));
        relativeLayout.clearAnimation();
    }

    /**
     * Runs compression in the background on the whole list and returns the result either way; on
     * success the compressed models replace the list first.
     */
    private void compressImageFiles() {

        new ImageCompressionTask(EditorActivity.this, mMediaSelectedList, new ImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<MediaModel> mediaModelList) {
                mMediaSelectedList = (ArrayList<MediaModel>) mediaModelList;
                setIntentForResult();
            }

            @Override
            public void onFailed() {
                setIntentForResult();
            }
        }).execute();

    }

    /**
     * Writes the bitmap as a full-quality JPEG into the public Pictures folder, falling back to
     * the app's private files folder when that folder is missing and cannot be created. It then
     * asks the media scanner to index it and removes temporary JPEGs from the cache. Errors are
     * logged and not rethrown.
     */
    private void persistImage(Bitmap bmp, String fileName) {
        File filesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!filesDir.exists() && !filesDir.mkdirs()) {
            filesDir = getFilesDir();
        }

        imageFile = new File(filesDir, fileName);

        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            galleryAddPic();
            out.flush();
            out.close();
            trimCache(EditorActivity.this);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void saveBitmap(@NonNull final Context context, @NonNull final Bitmap bitmap,
                            @NonNull final String displayName) throws IOException {

        // The image is placed under Pictures through the RELATIVE_PATH column, so no direct file
        // access to shared storage is needed.
        final String relativeLocation = Environment.DIRECTORY_PICTURES;

        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation);

        final ContentResolver resolver = context.getContentResolver();

        OutputStream stream = null;
        Uri uri = null;

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            // imageFile gets the file system path behind the new content URI, since the media
            // model stores a path rather than a URI.
            imageFile = new File(dataTypeUtil.getRealImagePathFromURI(resolver,uri));
            stream = resolver.openOutputStream(uri);


            if (stream == null) {
                throw new IOException("Failed to get output stream.");
            }

            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                throw new IOException("Failed to save bitmap.");
            }
        } catch (IOException e) {
            // Any failure after the row is created deletes that row so no empty image entry is
            // left in the gallery, then rethrows so setUpMediaModel can skip updating the model.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }

            throw e;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Broadcasts a scan request for imageFile so the gallery picks up the newly written image.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Trim cache
     */
    public static void trimCache(Context context) {

        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                // Failures while listing or deleting are swallowed, since trimming the cache is
                // optional cleanup.
                deleteFile(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Delete temporary jpeg files in the given directory
     */
    public static void deleteFile(File dir) {

        // Only top-level names that start with "temp" and end with "jpeg" are removed; subfolders
        // and other files are left in place.
        if (dir != null && dir.isDirectory()) {
            String file[] = dir.list();
            if (file == null) {
                return;
            }
            for (String s : file) {
                if (s.startsWith("temp") && s.endsWith("jpeg")) {
                    File files = new File(dir, s);
                    files.delete();
                }
            }
        }
    }

    /**
     * set intent and getting selected media
     */
    public void setIntentForResult() {
        // Builds the result for the caller from the edited list, the position passed in at launch,
        // the comment media flag and the chosen create-comment option, then closes the editor.
        Intent mediaModelItntent = new Intent();
        mediaModelItntent.putExtra("selectedMediaList", mMediaSelectedList);
        mediaModelItntent.putExtra("position", mPresenter.position);
        mediaModelItntent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
        // Writing "position" a second time replaces the presenter's index, so the result carries
        // the position the caller supplied.
        mediaModelItntent.putExtra("position", position);
        mediaModelItntent.putExtra("createCommentOption", commentOptionEnum);
        // Likewise this second IsAddedCommentMedia value, from isChooseCommentMedia, is the one
        // the caller receives.
        mediaModelItntent.putExtra("IsAddedCommentMedia", isChooseCommentMedia);
        setResult(RESULT_OK, mediaModelItntent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow behaves exactly like the Back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // With no fragment on the back stack, the presenter decides what Back does using the
        // current edited bitmap; with one entry the toolbar title is hidden, with more the
        // subtitle is cleared, and then navigateBack pops a level.
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            mPresenter.onBackPressed(mImageEditorView.getAlteredImageBitmap());
        } else if (mFragmentManager.getBackStackEntryCount() == 1) {
            ToolbarUtil.showTitle(false, this);
            navigateBack(true);
        } else if (mFragmentManager.getBackStackEntryCount() > 1) {
            ToolbarUtil.updateSubtitle(null, this);
            navigateBack(true);
        }
    }

    @Override
    public void startEditing(Bitmap bitmap) {
        // Kept as the base image that the clear action restores.
        mainImageBitmap = bitmap;
        mImageEditorView.setImageBitmap(bitmap);
        hideLoading();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showAlertDialog() {
        // Three choices on leaving: OK finishes without saving, Save writes the current edited
        // bitmap in the background and keeps the activity open, Cancel closes the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialog)
                .setMessage(getString(R.string.on_back_alert))
                .setPositiveButton(getString(R.string.text_ok), (di, i) -> {
                    finish();
                })
                .setNeutralButton(getString(R.string.text_save), (di, i) -> new ImageSaveTask(this, mImageEditorView.getAlteredImageBitmap()).execute())
                .setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss())
                .show();
    }

    @Override
    public void showApplicationNotExistAlertDialog(int messageBody, String packageName) {

        // Offers to install a missing app: the store app's URI is tried first, and if no activity
        // handles it the store's web page is opened instead.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        builder.setTitle(getString(R.string.application_does_not_exist));
        builder.setMessage(getString(messageBody));
        builder.setPositiveButton(getString(R.string.install), (di, i) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        builder.setNegativeButton(getString(R.string.dismiss), (di, i) -> {
            di.dismiss();
        });
        builder.show();
    }

    /**
     * Shows a fragment in the seek bar container, replacing any current one and not adding it to
     * the back stack, so Back does not close it; closeSeekBar hides the container.
     */
    public void setSeekBarFragment(Fragment fragment) {
        seekbarContainer.setVisibility(View.VISIBLE);
        mFragmentManager.beginTransaction()
                .replace(seekbarContainer.getId(), fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .disallowAddToBackStack()
                .commit();
    }

    /**
     * Opens the preview screen for the presenter's current URI, position and color code; its
     * result comes back through onActivityResult under the preview request code.
     */
    public void setupActivity() {
        Intent intent = new Intent(EditorActivity.this, PreviewActivity.class);
        intent.putExtra("image_path", mPresenter.mUri.toString());
        intent.putExtra("position", mPresenter.position);
        intent.putExtra("color_code", mPresenter.color_code);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is handled only on RESULT_OK; any other code or a cancelled result
        // falls through to handleMediaPickerResult, which ignores everything except a successful
        // picker result.
        if (requestCode == AppConstant.HI_REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {

            final Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("image_path")) {
                // The preview returns a possibly new image path; the editor shows that bitmap and
                // the presenter's URI follows it.
                Uri uri = Uri.parse(bundle.getString("image_path"));
                if (uri != null) {
                    try {
                        final Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        if (bitmap != null) {
                            mImageEditorView.setImageBitmap(bitmap);
                            mPresenter.mUri = uri;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION && resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();

            if (bundle != null) {
                if (bundle.containsKey("MediaCaptionOrLocation")) {
                    // The chosen location replaces the field text and is written straight into the
                    // current model, as is the caption in the next branch.
                    etLocation.setText(bundle.getString("MediaCaptionOrLocation"));
                    updateMediaLabel();
                }
            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION && resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();

            if (bundle != null) {
                if (bundle.containsKey("MediaCaptionOrLocation")) {
                    etCaption.setText(bundle.getString("MediaCaptionOrLocation"));
                    updateMediaLabel();
                }

            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_COLOR && resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();

            if (bundle != null) {
                if (bundle.containsKey("SelectedColor")) {
                    // A color chosen from the priority color screen is applied the same way as one
                    // from the color picker dialog.
                    selectedColor = bundle.getString("SelectedColor");
                    changeColor();
                }

            }

        } else {
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /**
     * Before adding picked media, the current tool's pending work, text fields and any edit are
     * saved and the canvas is cleared, just as when moving to another image.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, @Nullable Intent data) {
        // New Media Picker
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            mToolsFragment.applyChanges();
            updateMediaLabel();
            setUpMediaModel();
            setupLayout();
            clearOldImageData();
            List<MediaItem> mMediaList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaList != null) {
                prepareMediaList(mMediaList);
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    /**
     * Turns picked items into media models in the background and appends them. Either branch then
     * opens the last item in the list, which is the last one just added. On failure, plain models
     * built from the picked items are appended instead, so the selection is not lost.
     */
    private void prepareMediaList(List<MediaItem> mediaItemList) {

        if (mediaItemList != null && !mediaItemList.isEmpty()) {

            new PrepareMediaModelAndManageRawMedia(this,
                    mediaItemList,
                    templateSection,
                    inspectionTemplate,
                    isStoreRawMedia,
                    new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                        @Override
                        public void onSuccess(List<MediaModel> mediaModelList) {
                            mMediaSelectedList.addAll(mediaModelList);
                            setupLayout();
                            setUpEditorActivityPresenter(mMediaSelectedList.size() - 1);

                        }

                        @Override
                        public void onFailed() {
                            mMediaSelectedList.addAll(dataTypeUtil.prepareMediaModelList(EditorActivity.this, mediaItemList));
                            setupLayout();
                            setUpEditorActivityPresenter(mMediaSelectedList.size() - 1);
                        }
                    }).execute();

        }

    }

    @Override
    public void showToastMessage(@StringRes int message_id) {
        // Uses the application context, so the toast does not hold on to the activity.
        Toast.makeText(getApplicationContext(), getString(message_id), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateBack(boolean navigateBackToFragment) {

        // true pops one back stack level through the framework when there is at least one entry,
        // and hands Back to the presenter when there is none; false closes the activity at once.
        if (navigateBackToFragment) {
            if (mFragmentManager.getBackStackEntryCount() > 1) {
                super.onBackPressed();
            } else if (mFragmentManager.getBackStackEntryCount() == 0) {
                mPresenter.onBackPressed(mImageEditorView.getAlteredImageBitmap());
            } else if (mFragmentManager.getBackStackEntryCount() == 1) {
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    @Override
    public void share(Uri uri, String packageName) {
        // Shares an image URI with ACTION_SEND, restricted to one app when a package name is
        // given.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (packageName != null) intent.setPackage(packageName);
        startActivity(intent);
    }

    /**
     * Fills the horizontal size list and preselects selectedWidth minus one, so "3" highlights
     * index 2. Tapping a size sets the brush, stores position + 1 back into selectedWidth (index 0
     * gives "1"), shows it on the width label and hides the list. Values outside 1 to the number
     * of sizes do not map to an entry.
     */
    public void setupSizesAdapter(List<BrushSize> sizes) {
        if (selectedWidth == null || selectedWidth.isEmpty()) {
            this.selectedWidth = "3";
        }
        SizesAdapter mSizesAdapter = new SizesAdapter(sizes, Integer.parseInt(this.selectedWidth) - 1);
        mSizesAdapter.setOnSizeClickListener((size, position) -> {
            mImageEditorView.setBrushSize(size.getSize());
            this.selectedWidth = position + 1 + "";
            tvWidth.setText(selectedWidth);
            ll_recycler.setVisibility(View.INVISIBLE);
            ll_recycler.setEnabled(false);
            ll_recycler.setClickable(false);
        });
        mSizesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSizesRecyclerView.setAdapter(mSizesAdapter);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_done, R.id.tv_undo, R.id.tv_redo, R.id.tv_clear, R.id.tv_next, R.id.tv_previous,
            R.id.iv_rotate_left, R.id.iv_rotate_right, R.id.iv_caption_list, R.id.iv_location_list, R.id.iv_pick_media, R.id.iv_delete, R.id.iv_raw_image,
            R.id.iv_previous_location, R.id.iv_previous_caption, R.id.iv_paste_summary_title})
    public void onViewClick(View view) {
        switch (view.getId()) {

            // Cancel closes the editor without setting a result.
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_done:
                manageImageRedirection(false, false);
                break;
            case R.id.tv_undo:
                mImageEditorView.undo();
                relativeLayout.removeAllViews();
                break;
            case R.id.tv_redo:
                mImageEditorView.redo();
                relativeLayout.removeAllViews();
                break;
            case R.id.tv_clear:
                mImageEditorView.clearCanvas();
                // Clear restores the original image along with the default filter, overlays and
                // seek bar, undoing all drawing on this image.
                mImageEditorView.setImageBitmap(mainImageBitmap);
                mImageEditorView.changeFilter(10, 10, 10);
                relativeLayout.removeAllViews();
                mToolSeekBar.setProgress(0);
                mCurrentValueTextView.setText(String.valueOf(0));
                break;
            case R.id.tv_next:
                manageImageRedirection(false, true);
                break;

            case R.id.tv_previous:
                manageImageRedirection(true, false);
                break;

            case R.id.iv_rotate_left:
                // Left and right rotate by 90 degrees in opposite directions; see rotate for how
                // the bitmap is rebuilt.
                rotate(-90f);
                break;

            case R.id.iv_rotate_right:
                rotate(90f);
                break;

            case R.id.iv_caption_list:

                // Caption choices come from the item comment's media label collections when either
                // is non-empty, otherwise from the selected master comments; with neither, a toast
                // says no labels are available.
                if (itemComment != null && ((itemComment.getMedia_labels() != null && !itemComment.getMedia_labels().isEmpty()) || (itemComment.getMedia_labels2() != null && !itemComment.getMedia_labels2().isEmpty()))) {
                    final Intent addCaptionIntent = new Intent(EditorActivity.this, CaptionDialogActivity.class);
                    addCaptionIntent.putExtra("itemComment", itemComment);
                    addCaptionIntent.putExtra("MediaCaptionOrLocation", etCaption.getText().toString());
                    addCaptionIntent.putExtra("IsDisplayLocation", false);
                    startActivityForResult(addCaptionIntent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
                } else if (selectedCommentList != null && !selectedCommentList.isEmpty()) {
                    final Intent addCaptionIntent = new Intent(EditorActivity.this, CaptionDialogActivity.class);
                    addCaptionIntent.putExtra("ItemCommentMasterDetails", (Serializable) selectedCommentList);
                    addCaptionIntent.putExtra("IsDisplayLocation", false);
                    startActivityForResult(addCaptionIntent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
                } else {
                    DataTypeUtil.getInstance().showToast(EditorActivity.this, getString(R.string.text_no_media_label_available));
                }

                break;

            case R.id.iv_location_list:

                // Location choices come from the section's helper text collections when any of the
                // three is non-empty, otherwise from the inspection template's; with neither, a
                // toast uses the template's Location heading.
                if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                        (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                        (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                    final Intent addLocationIntent = new Intent(EditorActivity.this, CaptionDialogActivity.class);
                    addLocationIntent.putExtra("templateSection", templateSection);
                    addLocationIntent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    addLocationIntent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(addLocationIntent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                        (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                        (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                    final Intent addLocationIntent = new Intent(EditorActivity.this, CaptionDialogActivity.class);
                    addLocationIntent.putExtra("inspection_template", inspectionTemplate);
                    addLocationIntent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    addLocationIntent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(addLocationIntent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                } else {
                    DataTypeUtil.getInstance().showToast(EditorActivity.this, getString(R.string.text_no_data_available, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
                }


                break;

            case R.id.iv_pick_media:
                setMediaPicker();
                break;

            case R.id.iv_previous_location:
                etLocation.setText(getPreviousMediaLocationFromPreference());
                break;

            case R.id.iv_previous_caption:
                etCaption.setText(getPreviousMediaCaptionFromPreference());
                break;

            case R.id.iv_paste_summary_title:
                // Pastes the summary title found by managePasteSummaryTitleButton; the button is
                // hidden when that title is empty.
                etCaption.setText(summaryTitle);
                break;

            case R.id.iv_raw_image:

                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && currentMediaPosition < mMediaSelectedList.size()) {
                    final MediaModel mediaModel = mMediaSelectedList.get(currentMediaPosition);
                    if (mediaModel != null && mediaModel.getSectionMedia() != null) {
                        // Downloads the raw section image and reloads it in place of the current
                        // image.
                        getImageFromGlideCachePath(mediaModel);
                    }
                }
                break;

            case R.id.iv_delete:
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                    // Removes the current image and shows the one that moved into its index, or
                    // the new last one. For 3 items at index 2, deleting leaves 2 items and index
                    // 1 is loaded. Deleting the only item closes the editor without a result.
                    mMediaSelectedList.remove(currentMediaPosition);
                    if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                        if (currentMediaPosition < mMediaSelectedList.size()) {
                            setUpEditorActivityPresenter(currentMediaPosition);
                        } else {
                            setUpEditorActivityPresenter(mMediaSelectedList.size() - 1);
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        // The progress HUD is hidden on pause and destroy so it is not left showing over a stopped
        // activity.
        progressUtil.hideDialog(dialog, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressUtil.hideDialog(dialog, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_color_tool) {
            setColorPicker();
        } else if (view.getId() == R.id.tv_width) {
            onClickWidth();
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Only results from the dialog opened with DIALOG_ID are applied; alpha is dropped and the
        // color is stored as six hex digits, so 0xFF00FF00 becomes "#00FF00".
        if (dialogId == DIALOG_ID) {
            this.selectedColor = String.format("#%06X", (0xFFFFFF & color));
            changeColor();
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Applies selectedColor everywhere it is shown: the tool icon tint, the brush, the fragment
     * currently in the tools container, and the stored mToolsFragment.
     */
    private void changeColor() {
        int nColor = Color.parseColor(selectedColor);
        ivColorTool.setColorFilter(nColor);
        mImageEditorView.changeColor(nColor);

        ToolsFragment fragment = (ToolsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container);
        if (fragment != null) {
            fragment.changeColor(nColor);
        }
        mToolsFragment.setSelectedColor(selectedColor);
    }

    /**
     * When the template has priorities with color codes, a dedicated screen lets the user choose
     * among those colors and returns through onActivityResult. Otherwise the general color picker
     * dialog opens and returns through onColorSelected. An empty selectedColor is shown as red in
     * both.
     */
    public void setColorPicker() {

        if (templatePriorityList != null && !templatePriorityList.isEmpty()) {

            List<String> priorityColorCodeList = StreamSupport.stream(templatePriorityList).filter(priority -> priority.getColor_code() != null && !priority.getColor_code().isEmpty()).map(Template_Priority::getColor_code).collect(Collectors.toList());

            if (priorityColorCodeList != null && !priorityColorCodeList.isEmpty()) {
                final Intent priorityColorIntent = new Intent(EditorActivity.this, PriorityColorDialogActivity.class);
                priorityColorIntent.putExtra("PriorityColorList", (Serializable) priorityColorCodeList);
                String selectedColorCode = selectedColor.isEmpty() ? "#FF0000" : selectedColor;
                priorityColorIntent.putExtra("SelectedColor", selectedColorCode);
                startActivityForResult(priorityColorIntent, AppConstant.HI_REQUEST_CODE_SELECT_COLOR);
                return;
            }
        }

        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(false)
                .setDialogId(DIALOG_ID)
                .setColor(Color.parseColor(selectedColor.isEmpty() ? "#FF0000" : selectedColor))
                .setShowAlphaSlider(false)
                .setShowColorShades(true)
                .setAllowPresets(true)
                .show(EditorActivity.this);

    }


    /**
     * Toggles the size list. INVISIBLE keeps its space in the layout, and it is also disabled and
     * made non-clickable while hidden.
     */
    public void onClickWidth() {
        if (ll_recycler.getVisibility() == View.VISIBLE) {
            ll_recycler.setVisibility(View.INVISIBLE);
            ll_recycler.setEnabled(false);
            ll_recycler.setClickable(false);
        } else {
            ll_recycler.setVisibility(View.VISIBLE);
            ll_recycler.setEnabled(true);
            ll_recycler.setClickable(true);
        }
    }

    /**
     * Five brush sizes, in order; selectedWidth "1" to "5" picks them by one-based position.
     */
    List<BrushSize> provideSizes() {
        return Arrays.asList(new BrushSize(10F), new BrushSize(12.5F), new BrushSize(15F),
                new BrushSize(17.5F), new BrushSize(20F));
    }

    public void closeSeekBar() {
        seekbarContainer.setVisibility(View.GONE);
    }

    /**
     * Presenter callback once an image is ready. It stores the image as the base for Clear, moves
     * currentMediaPosition to the reported index, shows the image and refreshes the controls. The
     * tools arrow is triggered only for the very first image.
     */
    @Override
    public void onStartEditing(Bitmap bitmap, int position) {
        mainImageBitmap = bitmap;
        currentMediaPosition = position;
        mImageEditorView.setImageBitmapOnNextDone(bitmap);
        hideLoading();
        setupLayout();
        if (isFirstLoad) {
            isFirstLoad = false;
            mToolsFragment.onArrowClick();

        }
    }

    /**
     * Applies the current tool's pending work and clears text first so they are baked into the
     * bitmap. It then builds a rotated, filtered copy, for example 1200x800 becoming 800x1200 at
     * 90 degrees, and applies it as the new image state. The seek bar and its label go back to
     * zero.
     */
    void rotate(float degree) {
        mToolsFragment.applyChanges(mImageEditorView.getCurrentTool());
        mImageEditorView.clearText();
        Bitmap bitmap = mImageEditorView.getAlteredImageBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        mImageEditorView.setImageBitmap(bitmap);
        mImageEditorView.applyChanges(true);

        mToolSeekBar.setProgress(0);
        mCurrentValueTextView.setText(String.valueOf(0));
    }

    /**
     * Caps the list at 10 items; below that, the remaining camera or gallery allowance is the app
     * limit minus the items already present. Gallery picking allows several photos but disables
     * 360 images.
     */
    public void setMediaPicker() {

        if (mMediaSelectedList.size() >= 10) {
            DataTypeUtil.getInstance().showToast(EditorActivity.this, getString(R.string.err_msg_media_limit, 10));
            return;
        }
        //open media picker screen
        MediaOptions.Builder builder = new MediaOptions.Builder();

        MediaOptions options = null;
        switch (pickerOption) {

            case takePhoto:
                options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit - mMediaSelectedList.size()).build();
                break;
            case openGallery:
                options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit - mMediaSelectedList.size()).setDisable360ImageSelection().build();
                break;
        }

        // With no options built, for example an unrecognised picker option, the picker is not
        // opened.
        if (options != null)
            MediaPickerActivity.open(EditorActivity.this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
    }

    /**
     * The previous-location button is shown only when a non-empty location has been saved to
     * preferences by an earlier label update; the caption button follows the same rule.
     */
    private void managePreviousLocationButton() {
        final String previousMediaLocation = getPreviousMediaLocationFromPreference();
        if (previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            ivPreviousLocation.setVisibility(View.VISIBLE);
        } else {
            ivPreviousLocation.setVisibility(View.GONE);
        }
    }

    private void managePreviousCaptionButton() {
        final String previousMediaCaption = getPreviousMediaCaptionFromPreference();
        if (previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            ivPreviousCaption.setVisibility(View.VISIBLE);
        } else {
            ivPreviousCaption.setVisibility(View.GONE);
        }
    }

    private void managePasteSummaryTitleButton() {

        // Looks up the summary title for the current comment or master comment, with the comment
        // taking priority; both lookups use the inspection template id, so a template is required
        // whenever either is set. With neither, summaryTitle keeps its earlier value.
        if (itemComment != null) {
            summaryTitle = databaseManager.getTemplateSummaryByItemComment(inspectionTemplate.getInspection_template_id(), itemComment);
        } else if (itemCommentMaster != null) {
            summaryTitle = databaseManager.getTemplateSummaryByItemCommentMaster(inspectionTemplate.getInspection_template_id(), itemCommentMaster);
        }
        if (summaryTitle != null && !summaryTitle.isEmpty()) {
            ivPasteSummaryTitle.setVisibility(View.VISIBLE);
        } else {
            ivPasteSummaryTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when preferences are unavailable or nothing is stored, so callers
     * never get null from this path.
     */
    private String getPreviousMediaLocationFromPreference() {
        if (sharedPreference != null) {
            return sharedPreference.getStringFromPref("PreviousMediaLocation", "");
        }
        return "";
    }

    private String getPreviousMediaCaptionFromPreference() {
        if (sharedPreference != null) {
            return sharedPreference.getStringFromPref("PreviousMediaCaption", "");
        }
        return "";
    }


    /**
     * Writes the trimmed field text into the current model when it differs from what is stored,
     * marking the model modified and remembering the value as the "previous" one. For example,
     * typing "Kitchen " over a stored "Kitchen" changes nothing, while clearing the field stores
     * "" on the model but keeps the last non-empty value in preferences.
     */
    private void updateMediaLabel() {

        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && mMediaSelectedList.size() > currentMediaPosition) {
            final String locationLabelString = etLocation.getText().toString().trim();
            final String previousLocationLabelString = mMediaSelectedList.get(currentMediaPosition).getLocation();
            if (previousLocationLabelString == null || !previousLocationLabelString.equals(locationLabelString)) {
                setPreviousMediaLocationToPreference(locationLabelString);
                mMediaSelectedList.get(currentMediaPosition).setLocation(locationLabelString);
                mMediaSelectedList.get(currentMediaPosition).setIsModified(1);
            }
            final String captionLabelString = etCaption.getText().toString().trim();
            final String previousCaptionString = mMediaSelectedList.get(currentMediaPosition).getLabel();
            if (previousCaptionString == null || !previousCaptionString.equals(captionLabelString)) {
                setPreviousMediaCaptionToPreference(captionLabelString);
                mMediaSelectedList.get(currentMediaPosition).setLabel(captionLabelString);
                mMediaSelectedList.get(currentMediaPosition).setIsModified(1);
            }
        }
    }


    private void setPreviousMediaLocationToPreference(String previousMediaLocation) {
        // Empty values are never saved, so clearing a field does not erase the remembered
        // location.
        if (sharedPreference != null && previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            sharedPreference.setStringInPref("PreviousMediaLocation", previousMediaLocation);
        }
    }

    private void setPreviousMediaCaptionToPreference(String previousMediaCaption) {
        if (sharedPreference != null && previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            sharedPreference.setStringInPref("PreviousMediaCaption", previousMediaCaption);
        }
    }

    /**
     * Requires a connection, then downloads the section's raw media URL. On success the current
     * model points at the downloaded file and the same index is reloaded, with isLoadRawImage set
     * so the next navigation saves it as an edit. On failure the flag is cleared and a
     * corrupted-media toast is shown.
     */
    private void getImageFromGlideCachePath(MediaModel mediaModel) {

        if (ConnectionDetector.getInstance().internetCheck(this, true)) {

            new MediaDownloadTask(this, mediaModel.getSectionMedia().getMedia_url(), new MediaDownloadTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(String path) {
                    isLoadRawImage = true;
                    mediaModel.setMedia_url(path);
                    if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && currentMediaPosition < mMediaSelectedList.size()) {
                        setUpEditorActivityPresenter(currentMediaPosition);
                    }
                }

                @Override
                public void onFailed() {
                    isLoadRawImage = false;
                    dataTypeUtil.showToast(EditorActivity.this, getString(R.string.text_corrupted_media_msg));
                    Logger.e("Not able to get path from glide");
                }
            }).execute();

        }
    }


}
