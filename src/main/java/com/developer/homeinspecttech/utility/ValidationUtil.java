/*
 * Static checks for form input, plus small helpers for focus, tablet detection and empty lists.
 * Most validate* methods return true when the field holds an error: it is empty after trimming or
 * fails a pattern. The private isValid* checks return true when the value is acceptable.
 * isValidWebUrl and isValidRange return true when the value fails, so read each method's return
 * sense before combining results.
 */
package com.developer.homeinspecttech.utility;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Inspection_Property;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtil {

    //EditText empty validation
    public static boolean validateEmptyEditText(EditText editText) {
        // Returns true when the field is empty or holds only whitespace, which callers treat as an
        // error.
        return editText.getText().toString().trim().isEmpty();
    }

    public static boolean validateEmail(AppCompatEditText et_email) {
        String email = et_email.getText().toString().trim();
        // Returns true (an error) when the trimmed text is empty or fails Android's EMAIL_ADDRESS
        // pattern.
        return email.isEmpty() || !isValidEmail(email);
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidWebUrl(String website) {
        // Returns true when non-empty text fails the WEB_URL pattern. Empty or null text gives
        // false, so an empty website field passes.
        return !TextUtils.isEmpty(website) && !Patterns.WEB_URL.matcher(website).matches();
    }

    public static boolean validatePassword(AppCompatEditText et_password) {
        String password = et_password.getText().toString().trim();
        return password.isEmpty() || !isValidPassword(password);
    }

    public static boolean validateConfirmPassword(AppCompatEditText et_password, AppCompatEditText et_confirm_password) {
        String str_password = et_password.getText().toString().trim();
        String str_confirm_password = et_confirm_password.getText().toString().trim();
        // Trimmed texts are compared exactly, with case mattering. True means they differ.
        return !str_password.equals(str_confirm_password);
    }

    // at least 8 characters with at least one digit and one letter
    public static boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;
        // The leading .* can backtrack to the start, so the lookaheads need eight or more
        // characters overall plus one digit and one ASCII letter anywhere. "abcdefg1" matches;
        // "abcdefgh" fails because it has no digit.
        String PASSWORD_PATTERN = "^.*(?=.{8,})(?=.*\\d)(?=.*[a-zA-Z]).*$";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        return matcher.matches();
    }

    //EditText Mobile No validations
    public static boolean validateMobileNo(AppCompatEditText et_mobile_no) {
        String mobile_no = et_mobile_no.getText().toString().trim();
        // Returns true (an error) when empty or not matched by Android's PHONE pattern.
        return mobile_no.isEmpty() || !isValidMobileNo(mobile_no);
    }

    private static boolean isValidMobileNo(String mobile_no) {
        return !TextUtils.isEmpty(mobile_no) && Patterns.PHONE.matcher(mobile_no).matches();
    }

    public static void requestFocus(Activity context, View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            context.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Returns true when the zip is wrong for the country. The USA needs exactly 5 characters,
     * Canada the postal-code pattern, Australia 4 characters and any other country 6. A null
     * country gives false. For Australia, "2000" makes validateLength false, so control falls
     * through to the final false.
     */
    public static boolean validateZip(Country country, AppCompatEditText etZip) {
        if (country != null && country.getCountry_id() == EnumConstant.countryEnum.USA.getId()) {
            if (validateLength(etZip, 5)) {
                return true;
            }
        } else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
            if (validateZip(etZip)) {
                return true;
            }
        } else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Australia.getId()) {
            if (validateLength(etZip, 4)) {
                return true;
            }
        } else if (country == null || country.getCountry_id() == EnumConstant.countryEnum.USA.getId()
                || country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()
                || country.getCountry_id() == EnumConstant.countryEnum.Australia.getId()) {
            return false;
        } else {
            return validateLength(etZip, 6);
        }
        return false;
    }

    public static boolean validateZip(AppCompatEditText et_zip) {
        String zip = et_zip.getText().toString().trim();
        return zip.isEmpty() || !isValidZip(zip);
    }

    private static boolean isValidZip(String zip) {
        Pattern pattern;
        Matcher matcher;
        // Canadian letter-digit-letter, digit-letter-digit form with an optional middle space. The
        // first letter cannot be W or Z, and D, F, I, O, Q and U are rejected anywhere. "K1A 0B1"
        // matches.
        String Zip_PATTERN = "^(?!.*[DFIOQUdfioqu])[A-VXYa-vxy][0-9][A-Za-z] ?[0-9][A-Za-z][0-9]$";
        pattern = Pattern.compile(Zip_PATTERN);
        matcher = pattern.matcher(zip);
        return matcher.matches();
    }

    public static boolean validateLength(AppCompatEditText et_zip, int value) {
        String zip = et_zip.getText().toString().trim();
        // Emptiness is tested on the trimmed text but the length on the raw text, so "12345 " with
        // a trailing space counts 6 characters and fails a length of 5.
        return (zip.isEmpty() || !isValidLength(et_zip.getText().toString(), value));
    }

    public static boolean isValidLength(String text, int value) {
        return text.length() == value;
    }

    public static boolean validateRange(AppCompatEditText editText, double lessthenValue, double graterthenValue) {
        String text = editText.getText().toString().trim();
        // Returns true (an error) when the text is empty or out of range.
        return (text.isEmpty() || isValidRange(editText.getText().toString(), lessthenValue, graterthenValue));
    }

    public static boolean isValidRange(String text, double lessthenValue, double graterthenValue) {
        // A lone "." counts as out of range. Otherwise the value must lie within the bounds, both
        // inclusive: with 0 and 100, "100" passes and "150" fails. Non-numeric text makes
        // parseDouble throw NumberFormatException.
        return (text.equals(".") || Double.parseDouble(text) < lessthenValue || Double.parseDouble(text) > graterthenValue);
    }

    public static boolean validateYearInstalled(String value, Home_Energy_Score_About_Home homeEnergyScoreAboutHome, Inspection_Property inspectionProperty) {
        // Non-numeric input makes parseInt throw NumberFormatException. True means the install
        // year comes before the build year. The home-energy record's year wins over the
        // property's, and with neither year known the result is false. Built 1990 and installed
        // 1985 gives true.
        int YearInstalled = Integer.parseInt(value);
        if (homeEnergyScoreAboutHome != null && homeEnergyScoreAboutHome.getYear_built() != null && !homeEnergyScoreAboutHome.getYear_built().isEmpty()) {
            if (YearInstalled < Integer.parseInt(homeEnergyScoreAboutHome.getYear_built())) {
                return true;
            } else {
                return false;
            }
        } else if (inspectionProperty != null && inspectionProperty.getYear_build() != null && !inspectionProperty.getYear_build().isEmpty()) {
            if (YearInstalled < Integer.parseInt(inspectionProperty.getYear_build())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isValidYoutubeUrl(String youTubeURl) {
        if (!youTubeURl.isEmpty()) {
            String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?(m.)?youtu(be|.be)?(\\.com)?\\/.+";

            if (youTubeURl.matches(pattern)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTablet(Context context) {
        // The answer comes from a boolean resource, so it depends on which resource qualifiers the
        // device selects.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
