/*
 * Compares simple and compound interest on one principal and rate, over a duration entered either
 * as years, months and days or as a start and end date. The calculate handler validates the text
 * inputs into instance fields. updateDuration turns those fields into normalised years, months and
 * days, and the two calculation methods read them, together with the spinner's compounding
 * frequency, to fill the result views. Dates are typed with help from a slash-inserting watcher or
 * chosen in two static dialog fragments, which share static date fields and static EditTexts with
 * the activity. onCreate also sets up ad views in a container.
 */
package com.pellania.interestcalculator.activity;

import androidx.appcompat.app.AppCompatActivity;
import a.b.k.v;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Html;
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

import common.app.core.helpers.NativeAdHelper;
import common.app.core.listeners.InHouseAdClickListener;
import common.app.core.listeners.InterstitialAdListener;
import common.app.core.listeners.NativeAdListener;
import common.app.core.listeners.NativeAdLoadedListener;
import b.d.b.a.a.i;
import b.d.b.a.a.n.j;
import b.d.b.a.e.a.av1;
import b.d.b.a.e.a.fw1;
import b.d.b.a.e.a.g8;
import b.d.b.a.e.a.k2;
import b.d.b.a.e.a.xv1;

import com.pellania.interestcalculator.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class SimpleVSCompound extends AppCompatActivity {

    public EditText amountInput;
    public EditText interestInput;
    public EditText durationYearsInput;
    public EditText durationMonthsInput;
    public EditText durationDaysInput;
    /**
     * Static so the static nested picker fragments can write the chosen date into them; onDestroy
     * nulls them again.
     */
    public static EditText startDateInput;
    public static EditText endDateInput;
    public TextView durationText;
    public TextView simpleIntText;
    public TextView simpleTotalText;
    public TextView compoundIntText;
    public TextView compoundTotalText;
    public TextView differenceText;
    public LinearLayout durationLayout;
    public LinearLayout startDateLayout;
    public LinearLayout endDateLayout;
    public LinearLayout resultLayout;
    public TextView resetText;
    public TextView calculateText;
    public RadioGroup durationGroup;
    public RadioButton yearsRadio;
    public RadioButton monthsRadio;
    public RadioButton yearMonthDayRadio;
    public RadioButton datesRadio;
    public ImageView startCalendarIcon;
    public ImageView endCalendarIcon;
    public Spinner frequencySpinner;
    public ArrayAdapter<String> frequencyAdapter;
    public Toolbar toolbar;

    /**
     * Shared by isValidDate and updateDuration. isValidDate switches this instance to non-lenient
     * parsing, and that setting stays in force for updateDuration's later parse.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Keeps at most two decimals and drops trailing zeros, so 10.0 prints as "10" and 12.345 as
     * "12.35"; it is also used to print whole month and day counts.
     */
    public DecimalFormat amountFormat = new DecimalFormat("#.##");
    /**
     * Pads to at least two digits, so 7 becomes "07". A four-digit year keeps all its digits
     * because the pattern only sets a minimum.
     */
    public static DecimalFormat twoDigitFormat = new DecimalFormat("00");
    /**
     * Today's date as strings, used by the picker handlers when a date field cannot be split and
     * parsed.
     */
    public String todayDay;
    public String todayMonth;
    public String todayYear;
    /**
     * The dates each picker dialog opens on. The click handlers store the month 0-based here, as
     * DatePickerDialog expects.
     */
    public static int startDay;
    public static int startMonth;
    public static int startYear;
    public static int endDay;
    public static int endMonth;
    public static int endYear;
    public DatePickerDialog startDialog;
    public DatePickerDialog endDialog;
    /**
     * Written by splitDate and read right after it by the calendar icon handlers.
     */
    public String parsedDay;
    public String parsedMonth;
    public String parsedYear;
    /**
     * Normalised duration written by updateDuration and read by both interest calculations, so
     * updateDuration must run first.
     */
    public int years;
    public int months;
    public int days;
    /**
     * Parallel lists: the spinner shows frequencyNames, and calculateCompoundInterest uses the
     * selected position to pick the matching periods-per-year value from frequencyValues.
     */
    public ArrayList<String> frequencyNames = new ArrayList<>();
    public ArrayList<Integer> frequencyValues = new ArrayList<>();
    /**
     * Parsed inputs, zeroed at the start of every calculate click so values from an earlier click
     * cannot leak into a new result.
     */
    public double principal;
    public double rate;
    public int inputYears;
    public int inputMonths;
    public int inputDays;
    /**
     * Day-count conventions used to split raw day counts and to turn days into fractions of a year
     * or month.
     */
    public int daysPerYear = 365;
    public int daysPerMonth = 30;

//interstitial ad start
    public i interstitialAd;
//interstitial ad end

    public LinearLayout adContainer;
    private boolean loadNativeAd = true;
    public NativeAdHelper adHelper;
    public j adDisplay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.simple_vs_compound_interest);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        amountInput = (EditText) findViewById(R.id.etAmount);
        interestInput = (EditText) findViewById(R.id.etInterest);
        durationYearsInput = (EditText) findViewById(R.id.etDurationYears);
        durationMonthsInput = (EditText) findViewById(R.id.etDurationMonths);
        durationDaysInput = (EditText) findViewById(R.id.etDurationDays);
        startDateInput = (EditText) findViewById(R.id.etStartDates);
        endDateInput = (EditText) findViewById(R.id.etEndDates);
        durationText = (TextView) findViewById(R.id.tvDuration);
        simpleIntText = (TextView) findViewById(R.id.tvSimpleInt);
        simpleTotalText = (TextView) findViewById(R.id.tvSimpleTotal);
        compoundIntText = (TextView) findViewById(R.id.tvCompoundInt);
        compoundTotalText = (TextView) findViewById(R.id.tyCompoundTotal);
        differenceText = (TextView) findViewById(R.id.tvDifference);
        durationLayout = (LinearLayout) findViewById(R.id.llDuration);
        startDateLayout = (LinearLayout) findViewById(R.id.llStartDate);
        endDateLayout = (LinearLayout) findViewById(R.id.llEndDate);
        LinearLayout compoundLayout = (LinearLayout) findViewById(R.id.llCompound);
        resultLayout = (LinearLayout) findViewById(R.id.llResult);
        resetText = (TextView) findViewById(R.id.tvReset);
        calculateText = (TextView) findViewById(R.id.tvCalculate);
        RadioGroup interestGroup = (RadioGroup) findViewById(R.id.rgInterest);
        durationGroup = (RadioGroup) findViewById(R.id.rgDuration);
        yearsRadio = (RadioButton) findViewById(R.id.rbYears);
        monthsRadio = (RadioButton) findViewById(R.id.rbMonths);
        yearMonthDayRadio = (RadioButton) findViewById(R.id.rbYearMonthDay);
        datesRadio = (RadioButton) findViewById(R.id.rbDates);
        startCalendarIcon = (ImageView) findViewById(R.id.ivCalStartDate);
        endCalendarIcon = (ImageView) findViewById(R.id.ivCalEndDate);
        frequencySpinner = (Spinner) findViewById(R.id.spinner);

        {
            // Both lists are cleared and filled in the same order so each name keeps the same
            // index as its value, e.g. "Quarterly" at position 2 pairs with 4.
            frequencyNames.clear();
            frequencyNames.add("Yearly");
            frequencyNames.add("Half-Yearly");
            frequencyNames.add("Quarterly");
            frequencyNames.add("Monthly");
            frequencyNames.add("Daily");
            frequencyValues.clear();
            frequencyValues.add(1);
            frequencyValues.add(2);
            frequencyValues.add(4);
            frequencyValues.add(12);
            frequencyValues.add(365);
            frequencyAdapter = new ArrayAdapter<>(this, R.layout.bank_holiday_spinner_item, frequencyNames);
            frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            frequencySpinner.setAdapter(frequencyAdapter);
        }

        final Calendar calendar = Calendar.getInstance();
        todayDay = twoDigitFormat.format(calendar.get(calendar.DATE));
        // Calendar.MONTH is 0-based, so one is added to store the month as it is written in
        // dd/MM/yyyy.
        todayMonth = twoDigitFormat.format(calendar.get(calendar.MONTH) + 1);
        todayYear = twoDigitFormat.format(calendar.get(calendar.YEAR));

        durationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows either the years-months-days inputs or the two date rows; any other
                // checked id leaves visibility unchanged.
                switch (checkedId) {
                    case R.id.rbYearMonthDay:
                        durationLayout.setVisibility(View.VISIBLE);
                        startDateLayout.setVisibility(View.GONE);
                        endDateLayout.setVisibility(View.GONE);
                        break;
                    case R.id.rbDates:
                        durationLayout.setVisibility(View.GONE);
                        startDateLayout.setVisibility(View.VISIBLE);
                        endDateLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        calculateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                 principal = 0;
                 rate = 0;
                 inputYears = 0;
                 inputMonths = 0;
                 inputDays = 0;

                String rawAmount = amountInput.getText().toString().trim();
                String rawInterest = interestInput.getText().toString().trim();
                String rawYears = durationYearsInput.getText().toString().trim();
                String rawMonths = durationMonthsInput.getText().toString().trim();
                String rawDays = durationDaysInput.getText().toString().trim();
                String rawStartDate = startDateInput.getText().toString().trim();
                String rawEndDate = endDateInput.getText().toString().trim();

                if (rawAmount.length() > 0) {
                    if (rawInterest.length() > 0) {
                        // Years-months-days mode needs at least one of its three fields filled,
                        // and any blank ones stay 0. Dates mode needs both date strings to be
                        // non-empty.
                        if ((yearMonthDayRadio.isChecked() && (rawYears.length() > 0 || rawMonths.length() > 0 || rawDays.length() > 0)) || (datesRadio.isChecked() && rawStartDate.length() > 0 && rawEndDate.length() > 0)) {
                            try {
                                principal = Double.parseDouble(rawAmount);
                                rate = Double.parseDouble(rawInterest);
                                // Duration fields are parsed even in dates mode, but
                                // updateDuration ignores them there. A value like "1.5" throws and
                                // triggers the toast below.
                                if (rawYears.length() > 0) inputYears = Integer.parseInt(rawYears);
                                if (rawMonths.length() > 0) inputMonths = Integer.parseInt(rawMonths);
                                if (rawDays.length() > 0) inputDays = Integer.parseInt(rawDays);
                            } catch (NumberFormatException e) {
                                Toast.makeText(SimpleVSCompound.this, "Enter a valid number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // This branch covers every mode except dates. updateDuration must run
                            // before both calculations because they read the years, months and
                            // days it sets.
                            if (!datesRadio.isChecked()) {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                updateDuration();
                                double simpleInt = calculateSimpleInterest();
                                double compoundInt = calculateCompoundInterest();
                                // Shows compound interest minus simple interest, rounded by
                                // amountFormat.
                                differenceText.setText(Html.fromHtml("<font color='#017299'>You will get \u20b9 </font><b>" + amountFormat.format(compoundInt - simpleInt) + "</b><font color='#017299'> more in compound</font>"));
                                resultLayout.setVisibility(View.VISIBLE);
                            } else if (isValidDate(startDateInput.getText().toString().trim()) && isValidDate(endDateInput.getText().toString().trim())) {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                updateDuration();
                                double simpleInt = calculateSimpleInterest();
                                double compoundInt = calculateCompoundInterest();
                                differenceText.setText(Html.fromHtml("<font color='#017299'>You will get \u20b9 </font><b>" + amountFormat.format(compoundInt - simpleInt) + "</b><font color='#017299'> more in compound</font>"));
                                resultLayout.setVisibility(View.VISIBLE);
                            } else {
                                message = "Enter a valid date: dd-mm-yyyy";
                                Toast.makeText(SimpleVSCompound.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reports the first missing date, start before end, and otherwise asks
                            // for a duration.
                            if (datesRadio.isChecked() && rawStartDate.length() <= 0) {
                                message = "Enter Start Date";
                            } else if (datesRadio.isChecked() && rawEndDate.length() <= 0) {
                                message = "Enter End Date";
                            } else {
                                message = "Enter Duration";
                            }
                            Toast.makeText(SimpleVSCompound.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        message = "Enter Interest";
                        Toast.makeText(SimpleVSCompound.this, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    message = "Enter Amount";
                    Toast.makeText(SimpleVSCompound.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        startCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateInput.setError(null);
                endDateInput.setError(null);
                try {
                    // An empty or malformed field makes splitDate or Integer.valueOf throw, and
                    // the catch then falls back to today's date.
                    splitDate(startDateInput.getText().toString());
                    startDay = Integer.valueOf(parsedDay);
                    startMonth = Integer.valueOf(parsedMonth);
                    startYear = Integer.valueOf(parsedYear);
                } catch (Exception e) {
                    startDay = Integer.valueOf(todayDay);
                    startMonth = Integer.valueOf(todayMonth);
                    startYear = Integer.valueOf(todayYear);
                }
                // Converts the 1-based month from the text to the 0-based month that
                // DatePickerDialog uses.
                startMonth = startMonth - 1;
                try {
                    startDialog.updateDate(startYear, startMonth, startDay);
                } catch (Exception e) {
                    // Do nothing
                }
                // The fragment reads startYear, startMonth and startDay when it builds its dialog,
                // so they are set before show is called.
                final StartDatePickerFragment startFragment = new StartDatePickerFragment();
                startFragment.show(getSupportFragmentManager(), "DatePicker");
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        endCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateInput.setError(null);
                endDateInput.setError(null);
                try {
                    splitDate(endDateInput.getText().toString());
                    endDay = Integer.valueOf(parsedDay);
                    endMonth = Integer.valueOf(parsedMonth);
                    endYear = Integer.valueOf(parsedYear);
                } catch (Exception e) {
                    endDay = Integer.valueOf(todayDay);
                    endMonth = Integer.valueOf(todayMonth);
                    endYear = Integer.valueOf(todayYear);
                }
                // Same 1-based to 0-based month conversion as for the start date.
                endMonth = endMonth - 1;
                try {
                    endDialog.updateDate(endYear, endMonth, endDay);
                } catch (Exception e) {
                    // Do nothing
                }
                final EndDatePickerFragment endFragment = new EndDatePickerFragment();
                endFragment.show(getSupportFragmentManager(), "DatePicker");
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Clearing the date fields also runs dateTextWatcher, but a shrinking length
                // appends nothing.
                amountInput.setText("");
                interestInput.setText("");
                durationYearsInput.setText("");
                durationMonthsInput.setText("");
                durationDaysInput.setText("");
                startDateInput.setText("");
                endDateInput.setText("");
                durationText.setText("");
                resultLayout.setVisibility(View.GONE);
                // Position 0 is "Yearly" in the frequency lists.
                frequencySpinner.setSelection(0);
            }
        });

        // Both fields share one watcher. Its beforeTextChanged and afterTextChanged calls come in
        // pairs for each edit, so the stored length always belongs to the field being edited.
        startDateInput.addTextChangedListener(dateTextWatcher);
        endDateInput.addTextChangedListener(dateTextWatcher);

        //interstitial ad start
        interstitialAd = new i(this);
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID));
        //interstitial ad end

        adHelper = new NativeAdHelper();

        if (loadNativeAd) {
            FrameLayout frameLayout = findViewById(R.id.flAdvertise);
            adContainer = findViewById(R.id.llAdvertise);
            String ad_ID = getResources().getString(R.string.Native_Small_ID);

            v.b(this, "context cannot be null");
            fw1 builder = xv1.i.b_4.a(this, ad_ID, new g8());
            try {
                builder.a(new k2(new NativeAdLoadedListener(this)));
            } catch (RemoteException e) {
                b.d.b.a.b.l.d.d("Failed to add google native ad listener", e);
            }
            try {
                builder.b(new av1(new NativeAdListener(this)));
            } catch (RemoteException e) {
                b.d.b.a.b.l.d.d("Failed to set AdListener.", e);
            }
            b.d.b.a.a.c_2 adLoader = null;
            try {
                adLoader = new b.d.b.a.a.c_2(this, builder.x0());
            } catch (RemoteException e) {
                b.d.b.a.b.l.d.c("Failed to build AdLoader.", e);
            }
            if (adLoader != null) adLoader.a(new b.d.b.a.a.d.a_2().a());
        }

        // Offline: show an in-house promotion of another app instead
        if (!isNetworkAvailable(this)) {
            // Random.nextInt throws on a bound of 0, so the size check comes first. n is in the
            // range 0 to size-1.
            if (MainActivity.moreApps.size() > 0) {
                Random random = new Random();
                // Kept final so the same index picks the headline, body, icon and click listener.
                final int n = random.nextInt(MainActivity.moreApps.size());

                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View template = inflater.inflate(R.layout.ad_inhouse, null);
                // adContainer is assigned only in the loadNativeAd block above, so this promotion
                // relies on that block having run first.
                adContainer.addView(template);
                adContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));

                TextView headline = template.findViewById(R.id.ad_headline);
                TextView body = template.findViewById(R.id.ad_body);
                ImageView icon = template.findViewById(R.id.ad_app_icon);

                headline.setText(MainActivity.moreApps.get(n).appName);
                body.setText(MainActivity.moreApps.get(n).extra);
                String imagePath = MainActivity.moreApps.get(n).appIcon;
                // Glide shows the placeholder drawable until the icon at imagePath loads, then
                // crops it to the view.
                com.bumptech.glide.Glide.with(this).load(imagePath).centerCrop().placeholder(R.drawable.ic_noappicon).into(icon);


                Button install = template.findViewById(R.id.ad_call_to_action);
                install.setOnClickListener(new InHouseAdClickListener(this, n));
            }
        }


        //interstitial ad start
        b.d.b.a.a.d adRequest = new b.d.b.a.a.d.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        //interstitial ad end

        //interstitial ad start
        interstitialAd.a(new InterstitialAdListener(this));
        //interstitial ad end
    }

    // Inserts the "/" separators while a dd/MM/yyyy date is typed
    public TextWatcher dateTextWatcher = new TextWatcher() {
        // The text length just before the current edit, used to tell typing from deleting.
        private int previousLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int currentLength = s.length();
            // Slashes are added only when the text grows. Deleting never re-adds a slash, so
            // backspace can remove one.
            if (previousLength < currentLength) {
                if (currentLength == 2) {
                    // Typing "1" then "2" gives length 2 and becomes "12/". The append runs this
                    // watcher again, but at length 3 nothing more is added. Typing "12/05"
                    // likewise becomes "12/05/".
                    s.append("/");
                } else if (currentLength == 5) {
                    s.append("/");
                }
            }
        }
    };

    /**
     * Joins the parts as day/month/year to match dateFormat's dd/MM/yyyy, so picked dates pass
     * isValidDate and splitDate.
     */
    public static String formatDate(String year, String month, String day) {
        return day + "/" + month + "/" + year;
    }

    public boolean isValidDate(String rawStartDate) {
        // Non-lenient parsing rejects dates that do not exist, such as 31/02/2021, instead of
        // rolling them into the next month.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(rawStartDate.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Joda's standard period type splits the span into years, months, weeks, days and time fields,
     * so callers must add the weeks back into the day count themselves.
     */
    public final org.joda.time.Period periodBetween(Date pastDate, Date futureDate) {
        final org.joda.time.DateTime date1 = (pastDate == null ? null : new org.joda.time.DateTime(pastDate));
        final org.joda.time.DateTime date2 = (futureDate == null ? null : new org.joda.time.DateTime(futureDate));
        return new org.joda.time.Period(date1, date2);
    }

    public final void updateDuration() {
        int addedMonths;
        years = 0;
        months = 0;
        days = 0;
        // If Date Selected by Years-Months-Days
        if (yearMonthDayRadio.isChecked()) {
            // Days are split first into years (365 each) and then months (30 each). Example: 400
            // days becomes 1 year with 35 days left, then 1 month and 5 days.
            addedMonths = 0;
            if (inputDays >= daysPerMonth) {
                if (inputDays >= daysPerYear) {
                    years = inputDays / daysPerYear;
                    // This overwrites inputDays with the remainder. That is harmless only because
                    // each calculate click parses it again.
                    inputDays = inputDays % daysPerYear;
                }
                months = inputDays / daysPerMonth;
                days = inputDays % daysPerMonth;
            } else {
                days = inputDays;
            }
            // Months from the field are added to the months carried out of the day count. Example:
            // 10 months, 400 days and 1 year gives months 11, days 5 and years 2.
            addedMonths = inputMonths + months;
            // A total of 12 or more is carried into years. Example: 10 input months plus 3 from
            // days gives 13, which becomes 1 year and 1 month.
            if (addedMonths >= 12) {
                years += addedMonths / 12;
                months = addedMonths % 12;
            } else {
                months = addedMonths;
            }
            years += inputYears;
        }
        // If Dates Selected
        else if (datesRadio.isChecked()) {
            String rawStartDate = startDateInput.getText().toString().trim();
            String rawEndDate = endDateInput.getText().toString().trim();
            Date startDate = null;
            Date endDate = null;
            org.joda.time.Period period = null;
            try {
                startDate = dateFormat.parse(rawStartDate);
                endDate = dateFormat.parse(rawEndDate);
                // The earlier date is always passed first, so the period is non-negative whichever
                // order the user enters the dates in.
                if (startDate.compareTo(endDate) < 0) {
                    period = periodBetween(startDate, endDate);
                } else {
                    period = periodBetween(endDate, startDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            years = period.getYears();
            months = period.getMonths();
            // Folds the weeks field back into days. Example: 2 weeks and 3 days gives 17 days.
            days = period.getWeeks() * 7 + period.getDays();
        }

        // years, months and days are ints, so amountFormat prints them without decimals.
        durationText.setText(Html.fromHtml("<font color='#017299'>Duration</font><br/>" + years + " Years " + amountFormat.format(months) + " Months " + amountFormat.format(days) + " Days"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //interstitial ad start
        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
        //interstitial ad end
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static view references so they do not keep this activity's views after it is
        // destroyed.
        startDateInput = null;
        endDateInput = null;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public final double calculateCompoundInterest() {
        double totalInterest = 0;
        // The spinner position indexes the parallel frequencyValues list, e.g. position 3
        // ("Monthly") gives 12.
        int frequency = frequencyValues.get(frequencySpinner.getSelectedItemPosition());
        double total = 0;
        double compoundAmount = 0;
        double monthAmount = 0;
        double dayAmount = 0;

        if (yearsRadio.isChecked()) {
            // Daily compounding takes its own branch because 12 / 365 is 0 in integer division,
            // and the modulo below would then throw.
            if (frequency != 365) {
                int totalMonths = years * 12 + months;
                // Splits the months into whole compounding periods plus a remainder. Example: 2
                // years 5 months compounded quarterly gives 29 months, 29 % 3 = 2 left over, and y
                // = 27 / 12 = 2.25 years, which is 9 quarters.
                int remainingMonths = totalMonths % (12 / frequency);
                double y = Double.valueOf(totalMonths - remainingMonths) / 12.0;
                double m = Double.valueOf(remainingMonths);
                double d = Double.valueOf(days);
                double p = principal;
                double r = rate / 100.0;
                double n = frequency;
                // Standard compound formula P(1 + r/n)^(n·t), with t covering only the whole
                // periods.
                compoundAmount = Math.pow(r / n + 1.0, y * n) * p;
                // Months and days outside the full compounding periods earn simple interest on the compounded amount
                monthAmount = m / 12.0 * compoundAmount * rate / 100.0;
                // Each leftover day is charged as 1/30 of one month's interest (rate/12) on the
                // compounded amount.
                dayAmount = rate / 12.0 * (d / daysPerMonth * compoundAmount) / 100.0;
            } else {
                // Daily compounding uses the whole duration as a year fraction. Example: 1 year 2
                // months 10 days gives (60 + 365 + 10) / 365 ≈ 1.19 years.
                double t = Double.valueOf(months * daysPerMonth + years * daysPerYear + days) / daysPerYear;
                double p = principal;
                double r = rate / 100.0;
                double n = frequency;
                compoundAmount = Math.pow(r / n + 1.0, t * n) * p;
            }
        } else if (monthsRadio.isChecked()) {
            if (frequency != 365) {
                int totalMonths = years * 12 + months;
                int remainingMonths = totalMonths % (12 / frequency);
                double y = Double.valueOf(totalMonths - remainingMonths) / 12.0;
                double m = Double.valueOf(remainingMonths);
                double d = Double.valueOf(days);
                double p = principal;
                // In this mode the rate is per month, so it is multiplied by 12 to get an annual
                // rate before compounding.
                double r = rate * 12.0 / 100.0;
                double n = frequency;
                compoundAmount = Math.pow(r / n + 1.0, y * n) * p;
                // With a monthly rate, each leftover month earns the full rate, and each leftover
                // day earns 1/30 of it, on the compounded amount.
                monthAmount = m * compoundAmount * rate / 100.0;
                dayAmount = d / daysPerMonth * compoundAmount * rate / 100.0;
            } else {
                double t = Double.valueOf(months * daysPerMonth + years * daysPerYear + days) / daysPerYear;
                double p = principal;
                double r = rate * 12.0 / 100.0;
                double n = frequency;
                compoundAmount = Math.pow(r / n + 1.0, t * n) * p;
            }
        }
        // If neither rate-unit radio is checked, all parts stay 0, so the total is 0 and the
        // interest is -principal.
        total = compoundAmount + monthAmount + dayAmount;
        totalInterest = total - principal;
        compoundIntText.setText(Html.fromHtml("<font color='#017299'>Interest Earned</font><br/><b>\u20b9 " + amountFormat.format(totalInterest) + "</b>"));
        compoundTotalText.setText(Html.fromHtml("<font color='#017299'>Total Amount</font><br/><b>\u20b9 " + amountFormat.format(total) + "</b>"));
        return totalInterest;
    }

    public final double calculateSimpleInterest() {
        double totalInterest = 0;
        double yearAmount = 0;
        double monthAmount = 0;
        double dayAmount = 0;
        if (yearsRadio.isChecked()) {
            // The rate is per year. Example: principal 1000 at 10% for 1 year 6 months gives 100 +
            // 1000 × 0.5 × 0.1 = 150.
            yearAmount = principal * Double.valueOf(years) * rate / 100;
            monthAmount = principal * (Double.valueOf(months) / 12) * rate / 100;
            dayAmount = principal * (Double.valueOf(days) / daysPerYear) * rate / 100;
        } else if (monthsRadio.isChecked()) {
            // The rate is per month, so years count as 12 months each and days as fractions of a
            // 30-day month.
            yearAmount = Double.valueOf(years) * 12 * principal * rate / 100;
            monthAmount = principal * (Double.valueOf(months)) * rate / 100;
            dayAmount = principal * (Double.valueOf(days) / daysPerMonth) * rate / 100;
        }
        // If neither rate-unit radio is checked, the simple interest stays 0.
        totalInterest = yearAmount + monthAmount + dayAmount;
        simpleIntText.setText(Html.fromHtml("<font color='#017299'>Interest Earned</font><br/><b>\u20b9 " + amountFormat.format(totalInterest) + "</b>"));
        simpleTotalText.setText(Html.fromHtml("<font color='#017299'>Total Amount</font><br/><b>\u20b9 " + amountFormat.format(totalInterest + principal) + "</b>"));
        return totalInterest;
    }

    public final void splitDate(String rawString) {
        // Text with fewer than two slashes throws ArrayIndexOutOfBoundsException here, which the
        // calendar icon handlers catch.
        String split[] = rawString.split("/");
        parsedDay = split[0];
        parsedMonth = split[1];
        parsedYear = split[2];
    }

    @SuppressLint("ValidFragment")
    public static class StartDatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on the static start date fields, which the start icon handler sets just before
            // showing this fragment.
            return new DatePickerDialog(getActivity(), this, startYear, startMonth, startDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePickerDialog reports a 0-based month, so one is added before the date is written
            // back as dd/MM/yyyy.
            startDateInput.setText(formatDate(twoDigitFormat.format(year), twoDigitFormat.format(month + 1), twoDigitFormat.format(day)));
        }
    }

    @SuppressLint("ValidFragment")
    public static class EndDatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on the static end date fields, which the end icon handler sets just before
            // showing this fragment.
            return new DatePickerDialog(getActivity(), this, endYear, endMonth, endDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Adds one to the 0-based month and writes the date as dd/MM/yyyy, the same as the
            // start fragment.
            endDateInput.setText(formatDate(twoDigitFormat.format(year), twoDigitFormat.format(month + 1), twoDigitFormat.format(day)));
        }
    }
}
