/*
 * Date and time helpers reached through one lazily created instance. They format the current date,
 * reformat timestamp strings, build week and month date ranges, convert between strings, Date
 * objects and epoch values, and render durations as relative or clock text. Every method builds
 * its own SimpleDateFormat and Calendar, so calls share no state beyond the singleton. Inputs
 * whose pattern has a literal 'T' are parsed as UTC and printed in the device zone; the rest stay
 * in the device zone. Epoch values are mostly seconds, and parse failures are printed and yield
 * "", 0 or null instead of an exception.
 */
package com.developer.homeinspecttech.utility;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {
    private static DateTimeUtil mInstance;

    public static DateTimeUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DateTimeUtil();
        }
        return mInstance;
    }

    /**
     * Private, so the class is reached only through getInstance.
     */
    private DateTimeUtil() {

    }


    /**
     * @return current date with format "yyyy-MM-dd"
     */
    public String getCurrentDate() {
        String data = "";

        Calendar calendar = Calendar.getInstance();

        // Uses the device zone, so the date changes at local midnight, not UTC midnight.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        data = format.format(calendar.getTime());

        return data;
    }

    /**
     * @param timestamp
     * @return result as 01/01/2018 | 01:35 AM
     */
    public String getFormattedDateTime(String timestamp) {

        // The input is local wall-clock time and is not shifted between zones, so 23:35:14 prints
        // as 11:35 PM on the same day. Null, empty or unparseable input gives "".
        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";
        //* 2018-02-10 11:35:14
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat("MM/dd/yyyy | hh:mm a", Locale.getDefault());
            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param timestamp
     * @return result as 01/01/2018 | 01:35 AM
     */
    public String getFormattedDateTimeStampForTicketHistory(String timestamp) {

        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";
        //* 2018-02-10T11:35:14
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.getDefault());
        // The source is read as UTC and printed in the device zone. With the device at UTC+05:30,
        // 'T11:35:14' shows 05:05 PM, and a late UTC time can move to the next calendar day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat("MM/dd/yyyy | hh:mm a", Locale.getDefault());
            formatSecond.setTimeZone(TimeZone.getDefault());
            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param timestamp
     * @return result as January 01, 2018 01:35 AM
     */
    public String getFormattedDateTimeStamp(String timestamp) {

        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";
        //* 2018-02-10T11:35:14
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.getDefault());
        // The full month name and AM/PM marker follow the device locale; getTimeSpanInString
        // parses this output back with the same pattern.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault());
            formatSecond.setTimeZone(TimeZone.getDefault());
            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param timestamp
     * Example Sun, Dec 09 2018 08:54 PM
     * @return
     */
    public String getFormattedDayNameDateTime(String timestamp) {

        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";
        //* 2018-02-10T11:35:14
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.getDefault());
        // The day name is taken after the shift to the device zone, so it can differ from the UTC
        // day in the source.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat("EEE, MMM dd yyyy hh:mm a", Locale.getDefault());
            formatSecond.setTimeZone(TimeZone.getDefault());
            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param timestamp
     * @return result as 01/01/2018
     */
    public String getFormattedDateTimeToDate(String timestamp) {
        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";
        //* 2018-02-10T11:35:14
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.getDefault());
        // Only the date is printed, but the zone shift still decides which date: 'T22:00:00' on a
        // UTC+05:30 device prints the following day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            formatSecond.setTimeZone(TimeZone.getDefault());
            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param timestamp
     * @return result as Dec 01, 2018
     */
    public String getFormattedDateTimeForInvoice(String timestamp) {

        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";
        //* 2018-02-10
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getFormattedTime(String dateFormatter, String timestamp) {

        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";

        // The caller's pattern must match the whole timestamp; only the 12-hour clock time is
        // printed.
        SimpleDateFormat format = new SimpleDateFormat(dateFormatter, Locale.getDefault());

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat("hh:mm a", Locale.getDefault());

            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getFormattedTimeWithSecond(String dateFormatter, String timestamp) {

        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";

        SimpleDateFormat format = new SimpleDateFormat(dateFormatter, Locale.getDefault());

        try {
            Date date = format.parse(timestamp);
            // Same as getFormattedTime but prints 24-hour time with seconds.
            SimpleDateFormat formatSecond = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @return current timestamp
     */
    public String getCurrentTimestamp() {
        // Whole seconds since the epoch, truncated, as text.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public Long getCurrentTimeMillis() {
        // Also seconds, not milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * @return date before seven day
     */
    public String getDateBeforeSevenDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so near the start of a month this
        // lands in the previous month.
        c.add(Calendar.DATE, -7);
        return format.format(c.getTime());
    }

    /**
     * @return yesterday date
     */
    public String getYesterdayDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return format.format(c.getTime());
    }

    /**
     * @return tomorrow date
     */
    public String getTomorrowDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return format.format(c.getTime());
    }

    /**
     * @return this week date Start From Sunday
     */
    public ArrayList<String> getThisWeekDate() {
        ArrayList<String> weekArray = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        // Computed as a zero-based count of days since Sunday: 0 on Sunday, so the list is empty,
        // and 3 on Wednesday, giving Sunday through Tuesday. Today is never included.
        int currentDayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        // Moves to the Sunday of the current Sunday-to-Saturday week.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = 0; i < currentDayOfWeek; i++) {
            weekArray.add(sdf.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weekArray;
    }

    public ArrayList<String> getRadonThisWeekDate() {
        ArrayList<String> weekArray = new ArrayList<>();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar rightNow = Calendar.getInstance();
        rightNow.setFirstDayOfWeek(Calendar.SUNDAY);
        rightNow.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // Always seven entries, Sunday through Saturday of the current week, including days still
        // ahead.
        for (int i = 0; i < 7; i++) {
            weekArray.add(formatter.format(rightNow.getTime()));
            rightNow.add(Calendar.DAY_OF_MONTH, 1);
        }

        return weekArray;
    }

    public ArrayList<String> getLastWeek() {

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // Stepping back seven days from this week's Sunday gives the previous Sunday, so the list
        // covers last week's Sunday through Saturday.
        cal.add(Calendar.DATE, -7);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        ArrayList<String> weekArray = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weekArray.add(formatter.format(cal.getTime()));
            cal.add(Calendar.DATE, 1);
        }
        return weekArray;
    }

    public String getFirstDayOfLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        // The month is shifted before the day is set to 1, so the result is always day 1 of the
        // previous month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfLastMonth = cal.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(firstDayOfLastMonth);
    }

    public String getLastDayOfLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        // Calendar.add clamps the day when the target month is shorter, and the maximum is read
        // after that shift. So the result is the previous month's length, such as 28 or 29 for
        // February.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDayOfLastMonth = cal.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(lastDayOfLastMonth);
    }

    /**
     * Shifts the given date by a number of months.
     *
     * @param month             value of month.
     * @param selectedStartDate selected date.
     * @return timestamp.
     */
    public long getLastDayOfPreviousMonths(int month, Date selectedStartDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedStartDate);
        // A negative month goes back; Calendar.add clamps the day to the target month's length.
        // Returns milliseconds, not seconds.
        cal.add(Calendar.MONTH, month);
        return cal.getTimeInMillis();
    }

    public Long getYesterdayTimestamp() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        // Milliseconds for the current time of day, one day earlier.
        return cal.getTimeInMillis();
    }

    /**
     * @param dateFormatter date formatter
     * @param date          result as timestamp
     * @param isEndTime     set time according to start date and end date
     * @return result
     */
    public Long getConvertStringToTimestamp(String dateFormatter, String date, boolean isEndTime) {
        if (date == null || date.isEmpty()) return 0L;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter, Locale.getDefault());
        Calendar c = Calendar.getInstance();
        long timestamp = 0;
        try {
            Date dt = sdf.parse(date);
            if (dt != null) {
                c.setTime(dt);
            }
            // For a midnight parse this gives 23:59:59 of the same day, 86399 seconds later, so a
            // date range built from a start and an end value covers whole days.
            if (isEndTime) {
                c.add(Calendar.HOUR, 23);
                c.add(Calendar.MINUTE, 59);
                c.add(Calendar.SECOND, 59);
            }
            // Returns seconds; a parse failure leaves the value at 0.
            timestamp = c.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    public Date convertStringToDate(String dateFormatter, String date) {
        if (date == null || date.isEmpty()) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter, Locale.getDefault());
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Date convertStringToUTCDate(String dateFormatter, String date) {
        if (date == null || date.isEmpty()) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter, Locale.getDefault());
        // Reads the wall-clock text as UTC; the returned Date is an absolute instant, so printing
        // it in the device zone shifts the time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String convertTimestampToDate(String dateFormatter, Long timestamp) {
        // Zero is treated as no value and gives ""; any other input is seconds and is multiplied
        // to milliseconds.
        if (timestamp != 0) {
            Calendar mCalendar = Calendar.getInstance(Locale.getDefault());
            mCalendar.setTimeInMillis(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter, Locale.getDefault());
            return sdf.format(mCalendar.getTime());
        }
        return "";
    }

    /**
     * @param dateFormatter setDateFormat
     * @return dateFormatter format
     */
    public String getCurrentDate(String dateFormatter) {
        // Same as the no-argument form but with a caller-supplied pattern, in the device zone and
        // locale.
        String data = "";

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat(dateFormatter, Locale.getDefault());

        data = format.format(calendar.getTime());

        return data;
    }

    /**
     * @param timeStamp convert timestamp to time span in string.
     * @return like ,1second ago,1month ago,1 year ago.
     */
    public String getTimeSpanInString(String timeStamp) {

        // Converts the UTC 'T' string to device-zone minute-level text, then parses it back, so
        // seconds are dropped. Empty or unparseable input makes that text "", the parse throws,
        // and the method returns "".
        timeStamp = getFormattedDateTimeStamp(timeStamp);

        SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        long convertTime;
        try {
            convertTime = format.parse(timeStamp).getTime();
            long now = System.currentTimeMillis();

            final long diff = now - convertTime;
            // A time in the future gives a negative difference, which also falls into this first
            // band.
            if (diff < DateUtils.MINUTE_IN_MILLIS) {
                return "a few seconds ago";
            } else if (diff < DateUtils.MINUTE_IN_MILLIS * 2) {
                return "a minute ago";
            } else if (diff < DateUtils.MINUTE_IN_MILLIS * 50) {
                return diff / DateUtils.MINUTE_IN_MILLIS + " minutes ago";
            } else if (diff < DateUtils.HOUR_IN_MILLIS * 2) {
                return "1 hour ago";
            } else if (diff < DateUtils.DAY_IN_MILLIS) {
                return diff / DateUtils.HOUR_IN_MILLIS + " hours ago";
            } else if (diff < DateUtils.DAY_IN_MILLIS * 2) {
                return "1 day ago";
            } else if (diff < DateUtils.DAY_IN_MILLIS * 30) {
                return diff / DateUtils.DAY_IN_MILLIS + " days ago";
            } else if (diff < DateUtils.DAY_IN_MILLIS * 60) {
                return "1 month ago";
            } else if (diff < DateUtils.DAY_IN_MILLIS * 360) {
                // Months are counted as 30-day blocks: 75 days gives 75 / 30 = 2, so "2 months
                // ago".
                return diff / DateUtils.DAY_IN_MILLIS / 30 + " months ago";
            } else if (diff < DateUtils.DAY_IN_MILLIS * 720) {
                return "1 year ago";
            } else {
                // Years are counted as 360-day blocks: 800 days gives 800 / 360 = 2, so "2 year
                // ago".
                return diff / DateUtils.DAY_IN_MILLIS / 360 + " year ago";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getYear() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        return calendar.get(Calendar.YEAR);
    }

    public String getConversationFormattedDate(Long timestamp, boolean isFirstTime) {
        Calendar cal = Calendar.getInstance();
        // The input is seconds.
        cal.setTimeInMillis(timestamp * 1000);

        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        // Both year and day-of-year must match, so the same date in another year is not treated as
        // today. yesterday comes from a shifted Calendar, so the check also works across a year
        // boundary.
        if (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return isFirstTime ? "Today" : sdf.format(cal.getTime());
        } else if (cal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        } else {
            sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            return sdf.format(cal.getTime());
        }
    }

    public Date convertTimestampToDateTime(String dateFormatter, Long timestamp) {
        // Zero gives null; otherwise the seconds are turned into a Date.
        if (timestamp != 0) {
            Calendar mCalendar = Calendar.getInstance(Locale.getDefault());
            mCalendar.setTimeInMillis(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter, Locale.getDefault());
            return mCalendar.getTime();
        }
        return null;
    }

    /**
     * @param start start date to get difference
     * @param end   end date to get difference
     * @return difference betn two date
     */
    public long getDateDifference(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        // Integer division truncates toward zero: 36 hours gives 1 and minus 36 hours gives -1.
        return diff / (1000 * 60 * 60 * 24);
    }

    public String getFormattedDateTime(String dateFormatter, String convertDateFormatter, String timestamp) {

        if (timestamp == null || timestamp.isEmpty()) return "";
        String result = "";

        // Parses with the first pattern and prints with the second, both in the device zone and
        // locale.
        SimpleDateFormat format = new SimpleDateFormat(dateFormatter, Locale.getDefault());

        try {
            Date date = format.parse(timestamp);
            SimpleDateFormat formatSecond = new SimpleDateFormat(convertDateFormatter, Locale.getDefault());

            if (date != null) {
                result = formatSecond.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public long getDifferenceBetweenTimestamps(String checkIn, String checkout) {
        long diff = 0;
        if (checkIn == null || checkIn.isEmpty()) return 0;
        if (checkout == null || checkout.isEmpty()) return 0;

        /*
        example Timestamp format "03:15 am"
         */
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // Both clock strings parse onto the same base day, so the difference is the plain
        // wall-clock gap: "09:00 AM" to "05:30 PM" gives 30600 seconds. A checkout earlier than
        // the check-in gives a negative value, with no wrap past midnight.
        try {
            Date d1 = format.parse(checkIn);
            Date d2 = format.parse(checkout);
            if (d1 != null && d2 != null) {
                diff = d2.getTime() - d1.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        diff = diff / 1000;
        return diff;
    }

    /**
     * Each time is a duration under a day that convertTimestampToDate wrote in the device zone.
     * Parsed in that zone and taken modulo a day it is that duration again, also in a zone behind
     * UTC, where it parses a day later; "01:00 am" plus "02:30 am" in UTC gives 12600.
     */
    public long addTwoTimestamps(String checkIn, String checkout) {
        long total = 0;
        if (checkIn == null || checkIn.isEmpty()) return 0;
        if (checkout == null || checkout.isEmpty()) return 0;

        /*
        example Timestamp format "03:15 am"
         */
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            Date d1 = format.parse(checkIn);
            Date d2 = format.parse(checkout);
            if (d1 != null && d2 != null) {
                // The sum is not capped at a day: two 13-hour durations give 93600 seconds.
                total = Math.floorMod(d1.getTime(), DateUtils.DAY_IN_MILLIS)
                        + Math.floorMod(d2.getTime(), DateUtils.DAY_IN_MILLIS);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Converts to seconds; the result is 0 when either input is empty or fails to parse.
        total = total / 1000;
        return total;
    }

    public String getHourMinuteTimeFromTimeStamp(long timeStamp) {
        StringBuilder time = new StringBuilder();
        long hours;
        long minute;
        // Hours are not wrapped at 24 and leftover seconds are dropped: 12600 gives "03:30", 90000
        // gives "25:00", and 59 gives "00:00".
        hours = timeStamp / 3600;
        minute = (timeStamp / 60) % 60;

        // Pads a single-digit value with a leading zero; the minutes are padded the same way.
        if (String.valueOf(hours).length() < 2) {
            time.append(0);
        }
        time.append(hours);
        time.append(":");
        if (String.valueOf(minute).length() < 2) {
            time.append(0);
        }
        time.append(minute);
        return time.toString();
    }
}
