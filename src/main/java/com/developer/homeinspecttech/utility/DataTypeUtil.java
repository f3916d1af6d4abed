package com.developer.homeinspecttech.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Employee;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.db.Template_Heading;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyHelpEvent;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.EmployeeModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.menuspermission.MenuPermissionSpecialModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.home_energy.HomeEnergyHelpDialogActivity;
import com.developer.homeinspecttech.modules.inspector.settings.LicenseExpirationActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Conversions, formatting, intents, files and permission checks shared by the screens. Methods
 * that need no context use Globals.getContext().
 */
public class DataTypeUtil {
    private static DataTypeUtil mInstance;

    /**
     * Name of the folder under the app's files directory that holds the app log.
     */
    private static final String LOG_FOLDER = "AppLog";

    public static DataTypeUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DataTypeUtil();
        }
        return mInstance;
    }

    private DataTypeUtil() {

    }

    //region ======================================================================================= Conversion

    /**
     * 1 is true; any other value, and null, is false.
     */
    public boolean intToBoolean(Integer value) {
        return value != null && value == 1;
    }

    public int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * The server answers "res": 1 for success.
     */
    public boolean isResponseSuccess(String res) {
        return "1".equals(res);
    }

    /**
     * Media that is uploaded needs no upload: true gives 0, false gives 1.
     */
    public int convertIsUploadedToUploadRequired(boolean isUploaded) {
        return isUploaded ? 0 : 1;
    }

    /**
     * True when no row was found, so the caller inserts instead of updating.
     */
    public boolean checkForNewRecord(List<?> list) {
        return list == null || list.isEmpty();
    }

    public String getUUID() {
        return UUID.randomUUID().toString();
    }

    public int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Rounded to two decimals, half up; null is 0. For example 10.005 gives 10.01.
     */
    public double getFormattedValue(Double value) {
        if (value == null) {
            return 0;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * US price text such as "$1,234.50". Callers put a "-" in front for discounts.
     */
    public String getFormattedPrice(Context context, double price) {
        return "$" + new DecimalFormat("#,##0.00", new java.text.DecimalFormatSymbols(Locale.US)).format(price);
    }

    /**
     * US currency text with the sign where the amount is negative, e.g. "-$20.00".
     */
    public String getFormattedPriceWithCurrency(Context context, double price) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(price);
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public String convertDoubleToString(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * For example "$10.00" and "30" give "$10.00/30 Days".
     */
    public String concatPricePerDays(String price, String days) {
        return price + "/" + days + " Days";
    }

    //endregion

    //region ======================================================================================= Text

    public void showToast(Context context, String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    public void showToastLengthLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * First and last name with one space between; a null or empty part is left out.
     */
    public String concatName(String firstName, String lastName) {
        StringBuilder name = new StringBuilder();
        if (firstName != null && !firstName.trim().isEmpty()) {
            name.append(firstName.trim());
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            if (name.length() > 0) {
                name.append(" ");
            }
            name.append(lastName.trim());
        }
        return name.toString();
    }

    /**
     * Upper-cases the first letter of every word, e.g. "john smith" gives "John Smith".
     */
    public String capitalizeWords(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder result = new StringBuilder();
        boolean isWordStart = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                isWordStart = true;
                result.append(c);
            } else if (isWordStart) {
                result.append(Character.toUpperCase(c));
                isWordStart = false;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    public String getName(Contact contact) {
        return concatName(contact.getFirst_name(), contact.getLast_name());
    }

    /**
     * The mobile number, or the phone number when there is no mobile number.
     */
    public String getMobileNumber(Contact contact) {
        return firstNotEmpty(contact.getMobile_number(), contact.getPhone_number());
    }

    public String getMobileNumber(ContactModel contact) {
        return firstNotEmpty(contact.mobile_number, contact.phone_number);
    }

    /**
     * The mobile number, or the office number when there is no mobile number.
     */
    public String getMobileNumber(Employee employee) {
        return firstNotEmpty(employee.getMobile(), employee.getOffice_number());
    }

    public String getMobileNumber(EmployeeModel employee) {
        return firstNotEmpty(employee.mobile, employee.office_number);
    }

    private String firstNotEmpty(String first, String second) {
        return (first != null && !first.trim().isEmpty()) ? first.trim() : second;
    }

    /**
     * Name of a user role id, e.g. 3 gives "Inspector"; "" for an unknown id.
     */
    public String getRoleName(long roleId) {
        for (EnumConstant.userRole role : EnumConstant.userRole.values()) {
            if (role.getId() == roleId) {
                return role.getName();
            }
        }
        return "";
    }

    /**
     * Puts the text in brackets, e.g. "Agent" gives "(Agent)".
     */
    public String setRoleName(String roleName) {
        return "(" + roleName + ")";
    }

    /**
     * The heading as the company renamed it in the open report, or the default heading.
     */
    public String getDynamicTemplateText(EnumConstant.TemplateHeadingEnum templateHeadingEnum) {
        List<Template_Heading> templateHeadingList = Globals.templateHeadingList;
        if (templateHeadingList != null && !templateHeadingList.isEmpty()) {
            Optional<Template_Heading> optionalTemplateHeading = StreamSupport.stream(templateHeadingList)
                    .filter(heading -> heading != null && heading.getOption_id() != null
                            && heading.getOption_id() == templateHeadingEnum.getId())
                    .findFirst();
            if (optionalTemplateHeading.isPresent() && optionalTemplateHeading.get().getReplacement_text() != null
                    && !optionalTemplateHeading.get().getReplacement_text().trim().isEmpty()) {
                return optionalTemplateHeading.get().getReplacement_text().trim();
            }
        }
        return templateHeadingEnum.toString();
    }

    /**
     * The review steps of a report, in the order they are checked.
     */
    public ArrayList<String> getReview(Context context) {
        ArrayList<String> reviewList = new ArrayList<>();
        reviewList.add(getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Agreement));
        reviewList.add(getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Invoice));
        reviewList.add(getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));
        return reviewList;
    }

    /**
     * The id of a YouTube link, e.g. "https://youtu.be/abc123" gives "abc123"; "" when none is
     * found.
     */
    public String getYoutubeVideoId(String url) {
        if (url == null) {
            return "";
        }
        Pattern pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed/|youtu\\.be/|/v/|/e/|shorts/|watch\\?feature=player_embedded&v=)[^#&?\\n]*");
        Matcher matcher = pattern.matcher(url);
        return matcher.find() ? matcher.group() : "";
    }

    //endregion

    //region ======================================================================================= Address

    /**
     * Property address as "line 1, line 2, city, state, zip", leaving out empty parts.
     */
    public String getAddress(Context context, Inspection_Property property) {
        return joinAddress(property.getAddress_line1(), property.getAddress_line2(), property.getCity(),
                getStateName(context, property.getState_id()), property.getZip_code());
    }

    public String getAddressForAppointment(Context context, PropertyModel property) {
        return joinAddress(property.address_line1, property.address_line2, property.city,
                getStateName(context, property.state_id), property.zip_code);
    }

    public String getContactAddress(Context context, Contact contact) {
        return joinAddress(contact.getAddress(), getStateName(context, contact.getState_id()), contact.getZip_code());
    }

    public String getContactAddressForAppointment(Context context, ContactModel contact) {
        return joinAddress(contact.address, getStateName(context, contact.state_id), contact.zip_code);
    }

    private String getStateName(Context context, Long stateId) {
        if (stateId == null || stateId == 0) {
            return null;
        }
        State state = DatabaseManager.getInstance(context).getStateByStateID(stateId);
        return state != null ? state.getState_name() : null;
    }

    private String joinAddress(String... parts) {
        StringBuilder address = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part.trim());
            }
        }
        return address.toString();
    }

    /**
     * Runs on a worker thread: the geocoder may go to the network. Null when nothing is found.
     */
    public Address getLocationFromAddress(Context context, String address) {
        if (address == null || address.isEmpty()) {
            return null;
        }
        try {
            List<Address> addressList = new Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1);
            return (addressList != null && !addressList.isEmpty()) ? addressList.get(0) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Address getLocationFromAddress(Context context, Place place) {
        LatLng latLng = place.getLatLng();
        if (latLng == null) {
            return getLocationFromAddress(context, place.getAddress());
        }
        try {
            List<Address> addressList = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            return (addressList != null && !addressList.isEmpty()) ? addressList.get(0) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //endregion

    //region ======================================================================================= Intents and views

    /**
     * Returns RESULT_OK to the screen that opened this one and closes it.
     */
    public void setIntentForResult(Activity activity) {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    public void callIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startIntent(context, intent);
    }

    public void msgIntent(Context context, String message, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", message);
        startIntent(context, intent);
    }

    /**
     * Opens the mail apps with the address filled in; the name titles the chooser.
     */
    public void emailIntent(Context context, String name, String emailAddress) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        startIntent(context, Intent.createChooser(intent, name));
    }

    /**
     * Shows the property on the map app.
     */
    public void googleMapIntent(Context context, String address, Double lat, Double lng) {
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + Uri.encode(address));
        startIntent(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens driving directions from the current position to the property.
     */
    public void googleMapRedirection(Context context, LatLng source, LatLng destination) {
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&origin=" + source.latitude + "," + source.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude + "&travelmode=driving");
        startIntent(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the link in the app that shows PDFs or web pages.
     */
    public void openPDF(Context context, String link) {
        startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private void startIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows a help page in HomeEnergyHelpDialogActivity.
     */
    public void helpDialog(Context context, int title, int description) {
        helpDialog(context, context.getString(title), context.getString(description));
    }

    public void helpDialog(Context context, String title, String description) {
        // Sticky, so the dialog activity receives it when it registers.
        EventBus.getDefault().postSticky(new HomeEnergyHelpEvent(title, description));
        Intent intent = new Intent(context, HomeEnergyHelpDialogActivity.class);
        startIntent(context, intent);
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Enables the view at full opacity, or disables and dims it to half.
     */
    public void manageViewAlpha(View view, boolean isEnable) {
        view.setEnabled(isEnable);
        view.setAlpha(isEnable ? 1f : 0.5f);
    }

    public void manageFocusableState(List<EditText> editTextList, boolean isFocusable) {
        for (EditText editText : editTextList) {
            editText.setFocusable(isFocusable);
            editText.setFocusableInTouchMode(isFocusable);
            editText.setCursorVisible(isFocusable);
            if (!isFocusable) {
                editText.clearFocus();
            }
        }
    }

    public void setEditTextBackgroundTint(List<EditText> editTextList, ColorStateList colorStateList) {
        for (EditText editText : editTextList) {
            editText.setBackgroundTintList(colorStateList);
        }
    }

    /**
     * Blurs the text so it cannot be read.
     */
    public void setBlurMaskFilter(TextView textView) {
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        float radius = textView.getTextSize() / 3;
        textView.getPaint().setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
    }

    public void setCopyValueInClipboard(String value) {
        ClipboardManager clipboardManager = (ClipboardManager) Globals.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", value));
        }
    }

    /**
     * Tab icon of a section tab by its option id, or -1 for a tab without icon. Option id 0 is the
     * trailing charts tab.
     */
    public int getSectionTabsIconsFromOptionId(long optionId) {
        if (optionId == 0) {
            return R.drawable.ic_section_chart;
        } else if (optionId == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()) {
            return R.drawable.ic_section_standard;
        } else if (optionId == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
            return R.drawable.ic_limitation;
        } else if (optionId == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
            return R.drawable.ic_important_information;
        } else if (optionId == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
            return R.drawable.ic_inspection_item;
        } else if (optionId == EnumConstant.SectionItemOptionIdEnum.HomeEnergy.getId()) {
            return R.drawable.ic_home_energy;
        } else if (optionId == EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
            return R.drawable.ic_appliance;
        } else if (optionId == EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()) {
            return R.drawable.ic_item_form_control;
        }
        return -1;
    }

    /**
     * Narrative reports (normal, ASHI, InterNACHI, Texas) are built from sections and comments;
     * every other standard is a form filled through item form controls.
     */
    public boolean isItemFormControlTypeReport(Integer standardType) {
        if (standardType == null) {
            return false;
        }
        return standardType != EnumConstant.ReportStandardTypeEnum.normal.getId()
                && standardType != EnumConstant.ReportStandardTypeEnum.ASHI.getId()
                && standardType != EnumConstant.ReportStandardTypeEnum.Internachi.getId()
                && standardType != EnumConstant.ReportStandardTypeEnum.Texas.getId();
    }

    /**
     * Crop output as JPEG at full quality.
     */
    public UCrop advancedConfig(Context context, UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        return uCrop.withOptions(options);
    }

    public boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getAppVersion() {
        try {
            Context context = Globals.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    //endregion

    //region ======================================================================================= Server answers

    /**
     * Shows the server's "msg" and, on success, closes the screen when isFinish is set.
     */
    public void handleUpdateResponses(Activity activity, String response, boolean isFinish) {
        if (response == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            showToast(activity, String.valueOf(jsonObject.get("msg")));
            if (isResponseSuccess(String.valueOf(jsonObject.get("res"))) && isFinish) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the body of a 401 answer: {"res": status, "msg": ...}, status being an
     * UserAuthenticationStatusEnum id (0 user licence expired, 1 company subscription expired, 3
     * user removed). The status is stored and the licence expiration screen opens.
     */
    public void manageLicenseExpiration(Context context, String response) {
        if (response == null || response.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String res = String.valueOf(jsonObject.get("res"));
            try {
                SharedPreference.getInstance().setIntInPref(AppConstant.HI_UserAuthenticationStatus, Integer.parseInt(res));
            } catch (NumberFormatException e) {
                Logger.e("Unknown authentication status " + res);
            }
            redirectOnLicenseExpiration(context, res);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the licence expiration screen; res "0" is an expired licence, "1" an expired company
     * subscription, anything else a user that no longer exists.
     */
    public void redirectOnLicenseExpiration(Context context, String res) {
        Intent intent = new Intent(context, LicenseExpirationActivity.class);
        intent.putExtra("res", res);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //endregion

    //region ======================================================================================= Permissions

    public boolean isViewPermissionAllowed(EnumConstant.UserPermissionEnum permission) {
        MenuPermissionSpecialModel model = getMenuPermission(permission);
        return model != null && intToBoolean(model.view_permission);
    }

    public boolean isAddPermissionAllowed(EnumConstant.UserPermissionEnum permission) {
        MenuPermissionSpecialModel model = getMenuPermission(permission);
        return model != null && intToBoolean(model.add_permission);
    }

    public boolean isEditPermissionAllowed(EnumConstant.UserPermissionEnum permission) {
        MenuPermissionSpecialModel model = getMenuPermission(permission);
        return model != null && intToBoolean(model.edit_permission);
    }

    public boolean isDeletePermissionAllowed(EnumConstant.UserPermissionEnum permission) {
        MenuPermissionSpecialModel model = getMenuPermission(permission);
        return model != null && intToBoolean(model.delete_permission);
    }

    /**
     * The stored permission row of the menu, or null when the user has none.
     */
    private MenuPermissionSpecialModel getMenuPermission(EnumConstant.UserPermissionEnum permission) {
        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();
        if (userLoginDetail == null || userLoginDetail.data == null || userLoginDetail.data.menuPermissionSpecialModelList == null) {
            return null;
        }
        return StreamSupport.stream(userLoginDetail.data.menuPermissionSpecialModelList)
                .filter(model -> model != null && model.menu_id == permission.getMenu_id())
                .findFirst().orElse(null);
    }

    //endregion

    //region ======================================================================================= Sync dates

    /**
     * True when the date stored under key is today, so today's data is already in the database.
     */
    public boolean isDataSynced(String key) {
        String lastSyncDate = SharedPreference.getInstance().getStringFromPref(key);
        return lastSyncDate != null && lastSyncDate.equals(DateTimeUtil.getInstance().getCurrentDate());
    }

    /**
     * True when old data has not been cleared today (the date stored under key is not today).
     */
    public boolean isDataCleared(String key) {
        String lastClearDate = SharedPreference.getInstance().getStringFromPref(key);
        return lastClearDate == null || !lastClearDate.equals(DateTimeUtil.getInstance().getCurrentDate());
    }

    //endregion

    //region ======================================================================================= Media

    /**
     * Media type of a chat message for a media model.
     */
    public int getChatMediaType(MediaModel mediaModel) {
        int mediaType = mediaModel.getMediaType();
        if (mediaType == EnumConstant.MediaTypeEnum.image.getId()) {
            return EnumConstant.ChatMediaTypeEnum.image.getId();
        } else if (mediaType == EnumConstant.MediaTypeEnum.video.getId()) {
            return EnumConstant.ChatMediaTypeEnum.video.getId();
        } else if (mediaType == EnumConstant.MediaTypeEnum.image360.getId()) {
            return EnumConstant.ChatMediaTypeEnum.image360.getId();
        }
        return EnumConstant.ChatMediaTypeEnum.pdf.getId();
    }

    /**
     * Media type of a media model for a chat media type; a document is a link.
     */
    public int getNormalMediaType(int chatMediaType) {
        if (chatMediaType == EnumConstant.ChatMediaTypeEnum.image.getId()) {
            return EnumConstant.MediaTypeEnum.image.getId();
        } else if (chatMediaType == EnumConstant.ChatMediaTypeEnum.video.getId()) {
            return EnumConstant.MediaTypeEnum.video.getId();
        } else if (chatMediaType == EnumConstant.ChatMediaTypeEnum.image360.getId()) {
            return EnumConstant.MediaTypeEnum.image360.getId();
        }
        return EnumConstant.MediaTypeEnum.link.getId();
    }

    /**
     * Where the picked media came from, so the editor can offer the same source again.
     */
    public EnumConstant.MediaPickerOption getMediaPickerOption(MediaItem mediaItem) {
        if (mediaItem.getType() == EnumConstant.MediaTypeEnum.image.getId()) {
            return mediaItem.isCaptured() ? EnumConstant.MediaPickerOption.takePhoto : EnumConstant.MediaPickerOption.openGallery;
        }
        return mediaItem.isCaptured() ? EnumConstant.MediaPickerOption.recordVideo : EnumConstant.MediaPickerOption.chooseVideo;
    }

    /**
     * Models of picked media, not uploaded, with the original file as media and thumbnail.
     */
    public ArrayList<MediaModel> prepareMediaModelList(Context context, List<MediaItem> mediaItemList) {
        ArrayList<MediaModel> mediaModelList = new ArrayList<>();
        if (mediaItemList != null) {
            for (MediaItem mediaItem : mediaItemList) {
                String pathOrigin = mediaItem.getPathOrigin(context);
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(mediaItem.getType());
                mediaModel.setMedia_url(pathOrigin);
                mediaModel.setMedia_thumbnail_url(pathOrigin);
                mediaModel.setIsUploaded(false);
                mediaModelList.add(mediaModel);
            }
        }
        return mediaModelList;
    }

    /**
     * URL of the thumbnail the server makes for an uploaded file: the file's name under
     * "folderName/thumbnail/" instead of "folderName/".
     */
    public String modifyUrl(Context context, String url, String folderName) {
        if (url == null) {
            return null;
        }
        String folder = "/" + folderName + "/";
        int index = url.lastIndexOf(folder);
        if (index < 0) {
            return url;
        }
        return url.substring(0, index) + folder + "thumbnail/" + url.substring(index + folder.length());
    }

    /**
     * The local copy of a media URL (the path itself, or a file of the same name in the media
     * folders), or null when there is none.
     */
    public String getLocalFileExists(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File file = new File(url);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (fileName.isEmpty()) {
            return null;
        }
        for (String directory : new String[]{AppConstant.HI_IMAGE_DIRECTORY, AppConstant.HI_VIDEO_DIRECTORY}) {
            File localFile = new File(AppConstant.HI_MEDIA_STORAGE_PATH + directory, fileName);
            if (localFile.exists()) {
                return localFile.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * What to load for a media URL: the local copy when there is one, otherwise the URL.
     */
    public String getFileOfflineExists(String url) {
        String localFile = getLocalFileExists(url);
        return localFile != null ? localFile : url;
    }

    /**
     * Deletes the local copy of a media file kept in the app's media folder.
     */
    public void deleteMediaFileFromExternalStorage(Integer mediaType, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        String directory = (mediaType != null && mediaType == EnumConstant.MediaTypeEnum.video.getId())
                ? AppConstant.HI_VIDEO_DIRECTORY : AppConstant.HI_IMAGE_DIRECTORY;
        File file = new File(url);
        if (!file.exists()) {
            file = new File(AppConstant.HI_MEDIA_STORAGE_PATH + directory, url.substring(url.lastIndexOf('/') + 1));
        }
        if (file.exists() && file.getAbsolutePath().startsWith(AppConstant.HI_MEDIA_STORAGE_PATH)) {
            deleteFile(file);
        }
    }

    public void deleteFile(File file) {
        if (file != null && file.exists() && !file.delete()) {
            Logger.e("File not deleted => " + file.getPath());
        }
    }

    public void copyFile(File source, File destination) throws IOException {
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    /**
     * The extension with its dot, e.g. ".mp4"; "" when the name has none.
     */
    public String getFileExtension(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        return index >= 0 ? name.substring(index) : "";
    }

    /**
     * Copies a picked document into the cache folder and returns the copy's path, or null.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String fileName = "File_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    fileName = new File(cursor.getString(index)).getName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file path of a media store image, or the URI's own path.
     */
    public String getRealImagePathFromURI(ContentResolver contentResolver, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    /**
     * Largest bitmap edge to decode: the screen diagonal.
     */
    public int calculateMaxBitmapSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) Math.sqrt(Math.pow(displayMetrics.widthPixels, 2) + Math.pow(displayMetrics.heightPixels, 2));
    }

    /**
     * Decodes the image at a power-of-two scale that still covers reqWidth x reqHeight.
     */
    public Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Turns the bitmap upright as the camera's EXIF orientation of the file says.
     */
    public Bitmap readPictureDegree(Bitmap bitmap, String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG named fileName into directoryPath (the image media folder when
     * null) and returns its path, or "" when it could not be written.
     */
    public String getFilePathFromBitmap(Context context, Bitmap bitmap, String fileName, String directoryPath) {
        return writeBitmap(bitmap, fileName, directoryPath, Bitmap.CompressFormat.JPEG, 90);
    }

    /**
     * As getFilePathFromBitmap, as a PNG, which keeps a signature's transparent background.
     */
    public String getFilePathFromBitmapOfPngFile(Context context, Bitmap bitmap, String fileName, String directoryPath) {
        return writeBitmap(bitmap, fileName, directoryPath, Bitmap.CompressFormat.PNG, 100);
    }

    private String writeBitmap(Bitmap bitmap, String fileName, String directoryPath, Bitmap.CompressFormat format, int quality) {
        File directory = new File(directoryPath != null ? directoryPath : AppConstant.HI_MEDIA_STORAGE_PATH + AppConstant.HI_IMAGE_DIRECTORY);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    //endregion

    //region ======================================================================================= Database

    /**
     * True when the table has no column of that name, so a migration may add it. The table name
     * comes from the DAO classes, as SQLite takes no parameter in a PRAGMA.
     */
    public boolean columnDoesNotExistInTable(Database db, String tableName, String columnName) {
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (columnName.equalsIgnoreCase(cursor.getString(nameIndex))) {
                    return false;
                }
            }
        }
        return true;
    }

    //endregion

    //region ======================================================================================= App log

    /**
     * Appends a time-stamped line to the app log, which can be uploaded from the settings.
     */
    public synchronized void setAppLogFile(String text) {
        File directory = new File(Globals.getContext().getFilesDir(), LOG_FOLDER);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        try (FileWriter writer = new FileWriter(new File(directory, AppConstant.HI_AppLogFileName), true)) {
            writer.append(DateTimeUtil.getInstance().getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                    .append(" : ").append(text).append("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void clearLogFile() {
        File directory = new File(Globals.getContext().getFilesDir(), LOG_FOLDER);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }
    }

    public void updateOfflineSyncLog(boolean isOfflineSyncOn) {
        setAppLogFile("Automatic offline sync turned " + (isOfflineSyncOn ? "on" : "off"));
    }

    //endregion
}
