package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

/**
 * Dialog-style screen that shows one subscription plan passed under the "viewPlanInfo" extra. With
 * no plan, the views keep their layout text.
 */
public class ViewPlanInfoDialogActivity extends AppCompatActivity {
  /*region    ======================================================================================= Define View Binding */
  @BindView(R.id.tv_dialog_title)
  AppCompatTextView tvDialogTitle;
  @BindView(R.id.tv_plan_type)
  AppCompatTextView tvPlanType;
  @BindView(R.id.tv_price_per_days)
  AppCompatTextView tvPricePerDays;
  @BindView(R.id.tv_features)
  AppCompatTextView tvFeatures;
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Instance Variable */
  private ViewPlanInfoModel.Data viewPlanInfoModel;
  private DataTypeUtil dataTypeUtil;
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Override Method */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_plan_info_dialog);
    // Binding must follow setContentView and precede init, which writes to the bound text views.
    ButterKnife.bind(this);
    init();
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Local Method */
  /**
   * Init method
   */
  private void init() {
    // Portrait is forced only when the app targets SDK 26 or lower. For higher targets the
    // orientation is left as declared.
    if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    if (getWindow() != null) {
      // The window spans the full screen width, and its height follows the content.
      getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    dataTypeUtil = DataTypeUtil.getInstance();
    // Get data from intent
    getDataFromIntent();
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Intent Data Method*/
  /**
   * Method to get data from previous screen
   */
  private void getDataFromIntent() {
    Bundle extras = getIntent().getExtras();
    // With no extras at all, setPlanInfoDetails is never reached and the dialog stays blank.
    if (extras != null) {
      // Get model from bundle
      if (extras.containsKey("viewPlanInfo")) {
        // A missing key leaves viewPlanInfoModel null, which makes setPlanInfoDetails a no-op.
        viewPlanInfoModel = (ViewPlanInfoModel.Data) extras.getSerializable("viewPlanInfo");
      }
      // Set plan info details
      setPlanInfoDetails();
    }
  }

  /**
   * Method to set plan details data
   */
  private void setPlanInfoDetails() {
    // When a plan is present, features must be non-null. Each comma becomes a blank-line break, so
    // "A,B" shows as A, an empty line, then B.
    if (viewPlanInfoModel != null) {
      // Code for concat per day price with days
      String strPlanPriceAndDays = dataTypeUtil.concatPricePerDays(dataTypeUtil.getFormattedPrice(this, viewPlanInfoModel.price == null ? 0 : Double.parseDouble(viewPlanInfoModel.price.replaceAll("[$,]", ""))), String.valueOf(viewPlanInfoModel.validity_in_days));
      // Logic to concat features with new line after comma
      String strFeaturesInNewLines = viewPlanInfoModel.features.replace(",", "\n\n");

      // Update data in screen
      tvDialogTitle.setText(getString(R.string.title_subscription_plan_info));
      tvPlanType.setText(viewPlanInfoModel.title);
      tvPricePerDays.setText(strPlanPriceAndDays);
      tvFeatures.setText(strFeaturesInNewLines);
    }
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Button Click*/
  /**
   * Click for view
   *
   * @param view reference
   */
  @OnClick(R.id.img_close)
  public void onViewClicked(View view) {
    // Closing behaves exactly like the back button.
    onBackPressed();
  }
  /*endregion ====================================================================================*/
}
