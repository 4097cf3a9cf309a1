/*
 * Computes compound interest for an amount, an annual rate and a compounding frequency, over a
 * duration that is either typed as years, months and days or taken from two dd/MM/yyyy dates. The
 * Calculate handler checks and parses the inputs into instance fields. It then calls
 * calculateDuration, which normalises them into the years, months and days fields, and
 * calculateInterest, which reads those fields and writes the results. The static picker fragments
 * share static date fields with the calendar-icon handlers, which must fill them before a picker
 * is shown.
 */
package com.pellania.interestcalculator.activity;

import androidx.appcompat.app.AppCompatActivity;
import a.b.k.v;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import b.d.b.a.a.i;
import b.d.b.a.a.n.j;
import b.d.b.a.e.a.av1;
import b.d.b.a.e.a.fw1;
import b.d.b.a.e.a.g8;
import b.d.b.a.e.a.k2;
import b.d.b.a.e.a.xv1;

import org.joda.time.Period;

import common.app.core.listeners.InHouseAdClickListener;
import common.app.core.listeners.InterstitialAdListener;
import common.app.core.listeners.NativeAdListener;
import common.app.core.listeners.NativeAdLoadedListener;
import common.app.core.helpers.NativeAdHelper;
import com.pellania.interestcalculator.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import static java.lang.Math.pow;

public class CompoundInterestCalc extends AppCompatActivity {
    public Toolbar toolbar;
    public EditText principalInput, rateInput, yearsInput, monthsInput, daysInput;
    /**
     * Static so the static picker fragments can write the chosen date. They are assigned in
     * onCreate and cleared in onDestroy, so they refer to the views of the most recently created
     * activity.
     */
    public static EditText startDateInput, endDateInput;
    public TextView durationView, interestView, totalAmountView;
    public LinearLayout durationLayout, startDateLayout, endDateLayout;
    public TextView resetButton, calculateButton;
    public RadioGroup durationGroup;
    public RadioButton yearsRadio, monthsRadio, yearMonthDayRadio, datesRadio;
    public ImageView startCalendarIcon, endCalendarIcon;
    public Spinner frequencySpinner;
    public ArrayAdapter<String> frequencyAdapter;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Pads to at least two digits: 5 becomes "05", while 2024 stays "2024".
     */
    public static DecimalFormat twoDigitFormat = new DecimalFormat("00");
    /**
     * Keeps at most two decimals and drops trailing zeros: 1250.0 prints as "1250" and 1250.456 as
     * "1250.46".
     */
    public DecimalFormat amountFormat = new DecimalFormat("#.##");
    public ArrayList<String> frequencyLabels = new ArrayList<>();
    public ArrayList<Integer> frequencyValues = new ArrayList<>();
    public int years = 0, months = 0, days = 0; // Return values of calculateDuration()
    /**
     * Parsed again on every Calculate press; annualRate is a percentage, e.g. 8 for 8%.
     */
    public double principal = 0, annualRate = 0;
    public int extraYears = 0, extraMonths = 0, extraDays = 0; // Values entered in Year, Month and Day fields
    public String parsedDay, parsedMonth, parsedYear;
    /**
     * Seed values for the picker fragments. The month fields are zero-based once the icon handlers
     * subtract one, as DatePickerDialog expects.
     */
    public static int startDay, startMonth, startYear, endDay, endMonth, endYear;
    /**
     * Today's date as zero-padded strings, used as the picker seed when a date field cannot be
     * split and parsed.
     */
    public String todayDay, todayMonth, todayYear;
    public DatePickerDialog startDatePicker, endDatePicker;
    /**
     * Fixed counts for converting between days, months and years: a month is always 30 days and a
     * year 365, with no calendar lookup.
     */
    public int daysPerYear = 365, daysPerMonth = 30;

    //Ads
    public NativeAdHelper inHouseAdHelper;
    public LinearLayout adContainer;
    public j adLoaderHelper;
    public i interstitialAd;

    /**
     * Reads the static startYear, startMonth and startDay in onCreateDialog, so the start
     * calendar-icon handler must set them before showing this fragment. The chosen date goes to
     * startDateInput as dd/MM/yyyy.
     */
    @SuppressLint("ValidFragment")
    public static class StartDatePickerFragment extends androidx.fragment.app.DialogFragment
        implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Open the picker at the start date prepared by the calendar icon
            return new DatePickerDialog(getActivity(), this, startYear,
                (startMonth),
                startDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            startDateInput.setText(formatDate(
                twoDigitFormat.format(year),
                twoDigitFormat.format(month + 1),
                twoDigitFormat.format(day)));
        }
    }

    /**
     * Mirrors StartDatePickerFragment for the end date, seeded from the static endYear, endMonth
     * and endDay set by the end calendar-icon handler.
     */
    @SuppressLint("ValidFragment")
    public static class EndDatePickerFragment extends androidx.fragment.app.DialogFragment
        implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Open the picker at the end date prepared by the calendar icon
            return new DatePickerDialog(getActivity(), this, endYear,
                (endMonth),
                endDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            endDateInput.setText(formatDate(
                twoDigitFormat.format(year),
                twoDigitFormat.format(month + 1),
                twoDigitFormat.format(day)));
        }
    }

    /**
     * Joins the parts in day/month/year order, the same layout that dateFormat parses and
     * dateTextWatcher builds.
     */
    public static String formatDate(String year, String month, String day) {
        return day + "/" + month + "/" + year;
    }

    /**
     * Builds a Joda-Time Period with the default period type, so the result splits into years,
     * months, weeks, days and time fields. Callers pass the earlier date first.
     */
    public final Period periodBetween(Date startDate, Date endDate) {
        org.joda.time.DateTime startDateTime = startDate == null ? null : new org.joda.time.DateTime(startDate);
        org.joda.time.DateTime endDateTime = endDate == null ? null : new org.joda.time.DateTime(endDate);
        return new Period(startDateTime, endDateTime);
    }

    // Inserts "/" after the day and month while typing a date
    public TextWatcher dateTextWatcher = new TextWatcher() {
        // Shared by both date fields. Each edit calls beforeTextChanged and then afterTextChanged
        // on the same field, so the stored length always belongs to the edit in progress.
        private int currentLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            currentLength = s.toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String editable = s.toString();
            // Only growth adds a slash, so deleting a separator is not undone. When the second
            // digit is typed, "12" becomes "12/". The append re-enters this watcher at length 3,
            // which adds nothing.
            if (currentLength < editable.length()) {
                int editableLength = editable.length();
                if (editableLength == 2 || editableLength == 5) {
                    s.append("/");
                }
            }
        }
    };

    /**
     * Reads principal, annualRate and the years, months and days fields, so calculateDuration must
     * run first. Results go to interestView and totalAmountView. If neither yearsRadio nor
     * monthsRadio is checked, no branch runs and the three amounts stay 0.
     */
    public static void calculateInterest(CompoundInterestCalc object) {
        double interest = 0, monthlyAmount = 0, dailyAmount = 0, wholeYearAmount = 0, totalAmount;

        // Compounding periods per year for the selected frequency
        int frequencyCount = object.frequencyValues.get(object.frequencySpinner.getSelectedItemPosition());

        if (object.yearsRadio.isChecked()) {
            int numberOfYears = object.years;

            if (frequencyCount == 365) {
                // Daily compounding formula: Principal * ((1 +  (Interest/100/365)) ^ (365*years + 30 * months + days))
                int numberOfDays = (numberOfYears * object.daysPerYear) +
                    (object.months * object.daysPerMonth) + object.days;
                // Converts the whole duration to days and compounds once per day. Years 1, months
                // 2, days 10 give 365 + 60 + 10 = 435 days, and the exponent (435 / 365) * 365 is
                // 435 periods.
                wholeYearAmount = object.principal * pow(1 + (object.annualRate / 100) / frequencyCount, (Double.valueOf(numberOfDays) / object.daysPerYear) * frequencyCount);
            } else {
                // Splits off months that do not fill a whole compounding period. For quarterly
                // compounding, 12 / 4 = 3 months per period, so 2 years 5 months (29 months)
                // leaves 29 % 3 = 2 spare months. With monthly compounding (12 / 12 = 1) no months
                // are left over.
                int numberOfMonths = (numberOfYears * 12 + object.months) % (12 / frequencyCount);
                // Counts only whole periods: (29 - 2) / 12 = 2.25 years, so the exponent is 2.25 *
                // 4 = 9 quarters.
                double adjustedYears = Double.valueOf(numberOfYears * 12 + object.months - numberOfMonths) / 12;
                int numberOfDays = object.days;

                // Compounding formula: principal * [1 + (Rate / No of Frequency) ^ (No of Frequency * Number of Years)]
                wholeYearAmount = object.principal * pow(1 + (object.annualRate / 100) / frequencyCount, adjustedYears * frequencyCount);
                // Spare months and days earn simple interest on the compounded amount instead of
                // compounding. Two spare months add (2 / 12) * amount * rate / 100. Days count as
                // fractions of a 30-day month at rate / 12.
                monthlyAmount = ((numberOfMonths / 12.00) * wholeYearAmount * object.annualRate) / 100;
                dailyAmount = ((numberOfDays / Double.valueOf(object.daysPerMonth)) * wholeYearAmount * (object.annualRate / 12)) / 100;
            }
        } else if (object.monthsRadio.isChecked()) {
            int numberOfYears = object.years;
            // Same structure as the years branch, but annualRate is multiplied by 12 where the
            // periodic rate is formed. The spare-month and spare-day terms use annualRate without
            // the / 12 scaling.
            if (frequencyCount == 365) {
                // Daily compounding formula: Principal * ((1 +  (Interest * 12/100/365)) ^ (365*years + 30 * months + days))
                int numberOfDays = (numberOfYears * object.daysPerYear) +
                    (object.months * object.daysPerMonth) + object.days;
                wholeYearAmount = object.principal * pow(1 + (object.annualRate * 12 / 100) / frequencyCount, (Double.valueOf(numberOfDays) / object.daysPerYear) * frequencyCount);
            } else {
                int numberOfMonths = (numberOfYears * 12 + object.months) % (12 / frequencyCount);
                double adjustedYears = Double.valueOf(numberOfYears * 12 + object.months - numberOfMonths) / 12;
                int numberOfDays = object.days;

                // Compounding formula: principal * [1 + (Rate / No of Frequency) ^ (No of Frequency * Number of Years)]
                wholeYearAmount = object.principal * pow(1 + (object.annualRate * 12/ 100) / frequencyCount, adjustedYears * frequencyCount);
                monthlyAmount = ((numberOfMonths) * wholeYearAmount * object.annualRate) / 100;
                dailyAmount = ((numberOfDays / Double.valueOf(object.daysPerMonth)) * wholeYearAmount * object.annualRate) / 100;
            }
        }

        totalAmount = wholeYearAmount + monthlyAmount + dailyAmount;
        interest = totalAmount - object.principal;
        // Both results get a currency-sign prefix and go through amountFormat, so they show at
        // most two decimals.
        object.interestView.setText("\u20B9"+" "+object.amountFormat.format(interest));
        object.totalAmountView.setText("\u20B9"+" "+object.amountFormat.format(totalAmount));
    }

    /**
     * Zeroes years, months and days, then fills them either from the typed fields or from the two
     * dates, and shows the result in durationView. It adds the carried months into extraMonths, so
     * extraMonths must be reparsed before each call, as the Calculate handler does.
     */
    public static void calculateDuration(CompoundInterestCalc object) {
        object.years = 0;
        object.months = 0;
        object.days = 0;

        if (object.yearMonthDayRadio.isChecked()) {
            // Example: extraDays 400 gives years 1 with 35 days remaining, then days 5 and months
            // 1. With extraMonths 14 the total becomes 15, so months is 3 and years 2, and
            // extraYears is added last.
            int remainingDays = object.extraDays;
            //Calculate Days
            if (remainingDays >= object.daysPerMonth) {
                // 30 days or more carry into months
                if (remainingDays >= object.daysPerYear) {
                    // 365 days or more carry into years
                    object.years = remainingDays / object.daysPerYear;
                    remainingDays = remainingDays % object.daysPerYear;
                }
                object.days = remainingDays % object.daysPerMonth;
                object.months = remainingDays / object.daysPerMonth;
            } else {
                //Days is below 30 days
                object.days = remainingDays;
            }

            object.extraMonths += object.months;
            if (object.extraMonths >= 12) {
                object.months = object.extraMonths % 12;
                object.years = object.years + object.extraMonths / 12;
            } else {
                object.months = object.extraMonths;
            }

            object.years = object.years + object.extraYears;

        } else if (object.datesRadio.isChecked()) {
            // If either date fails to parse, the exception is only printed and timeElapsed stays
            // null.
            Period timeElapsed = null;
            try {
                String startDateString = startDateInput.getText().toString().trim();
                String endDateString = endDateInput.getText().toString().trim();
                Date startDate = object.dateFormat.parse(startDateString);
                Date endDate = object.dateFormat.parse(endDateString);
                // The earlier date is always passed first, so the period is never negative. Equal
                // dates take the else branch and give a zero period.
                if (startDate.compareTo(endDate) < 0) {
                    timeElapsed = object.periodBetween(startDate, endDate);
                } else {
                    timeElapsed = object.periodBetween(endDate, startDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            object.years = timeElapsed.getYears();
            object.months = timeElapsed.getMonths();
            // The default period type reports whole weeks separately, so they are folded back into
            // days: a Period of 1 month, 2 weeks and 3 days gives months 1 and days 17.
            object.days = (timeElapsed.getWeeks() * 7) + timeElapsed.getDays();
        }
        // amountFormat prints the integer months and days without decimals.
        object.durationView.setText(object.years+ " Years " + object.amountFormat.format(object.months) + " Months " + object.amountFormat.format(object.days) + " Days");
    }

// Date will be split into day, month, year here.
    // This will be used to display the values in DatePicker
    public final void splitDate(String dateString) {
        // Expects day/month/year. Text with fewer than three parts throws here, and the
        // calendar-icon handlers catch this and fall back to today.
        String[] splitString = dateString.split("/");
        parsedDay = splitString[0];
        parsedMonth = splitString[1];
        parsedYear = splitString[2];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compound_interest);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        principalInput=(EditText)findViewById(R.id.etAmount);
        rateInput=(EditText)findViewById(R.id.etInterest);
        yearsInput = findViewById(R.id.etDurationYears);
        monthsInput = findViewById(R.id.etDurationMonths);
        daysInput = findViewById(R.id.etDurationDays);
        startDateInput = findViewById(R.id.etStartDates);
        endDateInput = findViewById(R.id.etEndDates);
        durationView = findViewById(R.id.tvDuration);
        interestView = findViewById(R.id.tvInterest);
        totalAmountView = findViewById(R.id.tvTotalAmount);
        durationLayout = findViewById(R.id.llDuration);
        startDateLayout = findViewById(R.id.llStartDate);
        endDateLayout = findViewById(R.id.llEndDate);
        LinearLayout interestLayout = findViewById(R.id.llCompound);
        resetButton = findViewById(R.id.tvReset);
        calculateButton = findViewById(R.id.tvCalculate);
        RadioGroup interestGroup = findViewById(R.id.rgInterest);
        durationGroup = findViewById(R.id.rgDuration);
        yearsRadio = findViewById(R.id.rbYears);
        monthsRadio = findViewById(R.id.rbMonths);
        yearMonthDayRadio = findViewById(R.id.rbYearMonthDay);
        datesRadio = findViewById(R.id.rbDates);
        startCalendarIcon = findViewById(R.id.ivCalStartDate);
        endCalendarIcon = findViewById(R.id.ivCalEndDate);
        frequencySpinner = findViewById(R.id.spinner);

        //Spinner with compound interest Label and values
        frequencyLabels.clear();
        // Labels and values are parallel lists: the spinner position picks the compounding count
        // from frequencyValues in calculateInterest. Both lists are cleared first, so they stay
        // aligned at five entries each.
        frequencyLabels.add("Yearly");
        frequencyLabels.add("Half-Yearly");
        frequencyLabels.add("Quarterly");
        frequencyLabels.add("Monthly");
        frequencyLabels.add("Daily");
        frequencyValues.clear();
        frequencyValues.add(1); // Yearly Compounding
        frequencyValues.add(2); // Half Yearly Compounding
        frequencyValues.add(4); // Quarterly Compounding
        frequencyValues.add(12); // Monthly Compounding
        frequencyValues.add(365); // Daily Compounding
        frequencyAdapter = new ArrayAdapter<String>(this, R.layout.bank_holiday_spinner_item, frequencyLabels);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(frequencyAdapter);

        // Today's date, used when the date fields cannot be parsed
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to store the calendar month; the icon
        // handlers subtract it again.
        todayDay = (twoDigitFormat.format(c.get(Calendar.DAY_OF_MONTH)));
        todayMonth = (twoDigitFormat.format(c.get(Calendar.MONTH) + 1));
        todayYear = (twoDigitFormat.format(c.get(Calendar.YEAR)));

        // Switches between the typed duration row and the start/end date rows. Checking any other
        // radio button changes no visibility here.
        durationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYearMonthDay: {
                        durationLayout.setVisibility(View.VISIBLE);
                        startDateLayout.setVisibility(View.GONE);
                        endDateLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.rbDates: {
                        durationLayout.setVisibility(View.GONE);
                        startDateLayout.setVisibility(View.VISIBLE);
                        endDateLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Seeds the static start fields from startDateInput, or from today if that text cannot be
        // split and parsed. The fields must be set before show(), because StartDatePickerFragment
        // reads them when it builds its dialog.
        startCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startDateInput.setError(null);
                endDateInput.setError(null);
                try {
                    splitDate(startDateInput.getText().toString());
                    // Set the date value in the DatePicker
                    startDay = Integer.valueOf(parsedDay);
                    startMonth = Integer.valueOf(parsedMonth);
                    startYear = Integer.valueOf(parsedYear);
                } catch (Exception e) {
                    startDay = Integer.valueOf(todayDay);
                    startMonth = Integer.valueOf(todayMonth);
                    startYear = Integer.valueOf(todayYear);
                }
                startMonth = startMonth - 1; // Calendar Month starts at 0 index
                try {
                    // Any exception from this call is swallowed, so the fragment still opens from
                    // the static fields.
                    startDatePicker.updateDate(startYear, startMonth, startDay);
                } catch (Exception e) {
                }
                androidx.fragment.app.DialogFragment newFragment = new StartDatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "DatePicker");
                // Hide Keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) CompoundInterestCalc.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // Same sequence as the start icon, using the end fields and EndDatePickerFragment.
        endCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateInput.setError(null);
                endDateInput.setError(null);
                try {
                    splitDate(endDateInput.getText().toString());
                    // Set the date value in the DatePicker
                    endDay = Integer.valueOf(parsedDay);
                    endMonth = Integer.valueOf(parsedMonth);
                    endYear = Integer.valueOf(parsedYear);
                } catch (Exception e) {
                    endDay = Integer.valueOf(todayDay);
                    endMonth = Integer.valueOf(todayMonth);
                    endYear = Integer.valueOf(todayYear);
                }
                endMonth = endMonth - 1; // Calendar Month starts at 0 index
                try {
                    endDatePicker.updateDate(endYear, endMonth, endDay);
                } catch (Exception e) {
                }
                androidx.fragment.app.DialogFragment newFragment = new EndDatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "DatePicker");
                // Hide Keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) CompoundInterestCalc.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // Checks in order the amount, the rate, then a duration for the selected mode, and shows a
        // Toast for the first missing part. Only after that does it parse and call
        // calculateDuration and then calculateInterest.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroed on every press so a previous calculation never carries over: a cleared
                // days field counts as 0.
                principal = 0.0;
                annualRate = 0.0;
                extraYears = 0;
                extraMonths = 0;
                extraDays = 0;

                String principalAmount = principalInput.getText().toString().trim();
                String interestRate = rateInput.getText().toString().trim();
                String noOfYears = yearsInput.getText().toString().trim();
                String noOfMonths = monthsInput.getText().toString().trim();
                String noOfDays = daysInput.getText().toString().trim();

                String startDate = startDateInput.getText().toString().trim();
                String endDate = endDateInput.getText().toString().trim();

                if (principalAmount.length() > 0) {
                    if (interestRate.length() > 0) {
                        // Typed mode needs at least one of years, months or days. Date mode needs
                        // both dates non-empty. Empty fields are skipped during parsing and keep
                        // their zero.
                        if ((yearMonthDayRadio.isChecked() &&
                            (noOfYears.length() > 0 || noOfMonths.length() > 0 || noOfDays.length() > 0)) ||
                            (datesRadio.isChecked() &&
                                startDate.length() > 0 && endDate.length() > 0)) {
                            try {
                                principal = Double.parseDouble(principalAmount);
                                annualRate = Double.parseDouble(interestRate);
                                if (noOfYears.length() > 0) {
                                    extraYears = Integer.parseInt(noOfYears);
                                }
                                if (noOfMonths.length() > 0) {
                                    extraMonths = Integer.parseInt(noOfMonths);
                                }
                                if (noOfDays.length() > 0) {
                                    extraDays = Integer.parseInt(noOfDays);
                                }
                            } catch (NumberFormatException e) {
                                // Any text that Double.parseDouble or Integer.parseInt rejects,
                                // such as "2.5" in an integer field, ends here and nothing is
                                // calculated.
                                Toast.makeText(CompoundInterestCalc.this, "Enter a valid number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Date mode also checks both dates with the strict parser before
                            // calculating; other modes calculate directly.
                            if (!datesRadio.isChecked()) {
                                // Hide Keyboard
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) CompoundInterestCalc.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                calculateDuration(CompoundInterestCalc.this);
                                calculateInterest(CompoundInterestCalc.this);
                            } else if (!isValidDate(startDateInput.getText().toString().trim())
                                || !isValidDate(endDateInput.getText().toString().trim())) {
                                Toast.makeText(CompoundInterestCalc.this, "Enter a valid date: dd-mm-yyyy", Toast.LENGTH_SHORT).show();
                            } else {
                                // Hide Keyboard
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) CompoundInterestCalc.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                // Both dates passed isValidDate, which left dateFormat
                                // non-lenient, so calculateDuration parses them under the same
                                // strict rules.
                                calculateDuration(CompoundInterestCalc.this);
                                calculateInterest(CompoundInterestCalc.this);
                            }
                        } else if (datesRadio.isChecked() && startDate.length() <= 0) {
                            Toast.makeText(CompoundInterestCalc.this, "Enter Start Date", Toast.LENGTH_SHORT).show();
                        } else if (datesRadio.isChecked() && endDate.length() <= 0) {
                            Toast.makeText(CompoundInterestCalc.this, "Enter End Date", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CompoundInterestCalc.this, "Enter Duration", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CompoundInterestCalc.this, "Enter Interest", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CompoundInterestCalc.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Clears every input and result and returns the spinner to position 0 (Yearly); the
        // duration radio selection is left unchanged.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) CompoundInterestCalc.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                principalInput.setText("");
                rateInput.setText("");
                yearsInput.setText("");
                monthsInput.setText("");
                daysInput.setText("");
                startDateInput.setText("");
                endDateInput.setText("");
                durationView.setText("");
                interestView.setText("");
                totalAmountView.setText("");
                frequencySpinner.setSelection(0); //Default spinner value
            }
        });

        // One dateTextWatcher instance serves both date fields; its stored length is reset by
        // beforeTextChanged on each edit.
        startDateInput.addTextChangedListener(dateTextWatcher);
        endDateInput.addTextChangedListener(dateTextWatcher);
        //Ads
        interstitialAd = new i(this);
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID));

        FrameLayout flAdvertise = (FrameLayout) findViewById(R.id.flAdvertise);
        adContainer = (LinearLayout) findViewById(R.id.llAdvertise);

        //InHouse Ads
        inHouseAdHelper = new NativeAdHelper();

        //Ads
        String nativeAdId = getResources().getString(R.string.Native_Small_ID);
        v.b(this, "context cannot be null");
        fw1 adLoaderService = xv1.i.b_4.a(this, nativeAdId, new g8());

        // A RemoteException from either registration is caught and reported, so onCreate carries
        // on with the rest of its setup.
        NativeAdLoadedListener nativeAdLoadListener = new NativeAdLoadedListener(this);
        try {
            adLoaderService.a(new k2(nativeAdLoadListener));
        } catch (RemoteException e) {
            b.d.b.a.b.l.d.d("Failed to add google native ad listener", e);
        }

        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            adLoaderService.b(new av1(nativeAdListener));
        } catch (RemoteException e) {
            b.d.b.a.b.l.d.d("Failed to set AdListener.", e);
        }

        // If building fails, adLoader is null and the guarded request below is skipped.
        b.d.b.a.a.c_2 adLoader;
        try {
            adLoader = new b.d.b.a.a.c_2(this, adLoaderService.x0());
        } catch (RemoteException e) {
            b.d.b.a.b.l.d.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) adLoader.a(new b.d.b.a.a.d.a_2().a());

        //InHouse Ad
        if (!isNetworkAvailable(this) && MainActivity.moreApps.size() > 0) {
            int randomInt = new Random().nextInt(MainActivity.moreApps.size());
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View adView = inflater.inflate(R.layout.ad_inhouse, null);
            adContainer.addView(adView);
            adContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));

            TextView tvHeadline = adView.findViewById(R.id.ad_headline);
            TextView tvBody = adView.findViewById(R.id.ad_body);
            ImageView imgAdLogo = adView.findViewById(R.id.ad_app_icon);
            tvHeadline.setText(MainActivity.moreApps.get(randomInt).appName);
            tvBody.setText(MainActivity.moreApps.get(randomInt).extra);
            String url = MainActivity.moreApps.get(randomInt).appIcon;
            //Artwork
            com.bumptech.glide.Glide.with(this)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.ic_noappicon)
                .into(imgAdLogo);
            //Call to Action
            Button btnInstall = adView.findViewById(R.id.ad_call_to_action);
            btnInstall.setOnClickListener(new InHouseAdClickListener(this, randomInt));
        }

        //This is where the ad request is sent!
        b.d.b.a.a.d adRequest = new b.d.b.a.a.d.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        interstitialAd.a(new InterstitialAdListener(this));
    }

    /**
     * Sets the shared dateFormat to non-lenient, so an impossible date such as 31/02/2024 fails
     * instead of rolling over. The setting stays on for later parses. Returns false after printing
     * the ParseException.
     */
    public boolean isValidDate(String inDate) {
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(inDate.trim());
        } catch (ParseException pe) {
            pe.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which yields false before
     * isConnected is checked.
     */
    public boolean isNetworkAvailable(Context context){
        ConnectivityManager cManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cManager.getActiveNetworkInfo()!=null&&cManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Calls super first, then calls interstitialAd.a_5.c() only when interstitialAd.a() is true.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    /**
     * Clears the static date fields so they no longer hold this activity's views once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        startDateInput = null;
        endDateInput = null;
    }
}
