/*
 * Computes simple interest on a principal from a rate and a duration, where the duration is
 * entered either as year, month and day counts or as two dd/MM/yyyy dates that are typed or picked
 * from calendar dialogs. The calculate click handler checks the text fields and parses them into
 * instance fields. It then calls calculateDuration, which turns the input into normalized years,
 * months and days, and then calculateInterest, which reads those fields and writes the interest
 * and the total. The two date-picker fragments are static classes, so the activity hands them the
 * starting date and the target EditText through static fields, set in onCreate and the
 * calendar-icon handler. onCreate also sets up a native ad loader and an interstitial, and shows a
 * random in-house promotion when there is no network and the promotion list is not empty.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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

import org.joda.time.Period;

import com.pellania.interestcalculator.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class SimpleInterestCalc extends AppCompatActivity {
    /**
     * Static so the static picker fragments can write the chosen date back; onDestroy nulls both
     * references.
     */
    public static EditText startDateInput;
    public static EditText endDateInput;
    /**
     * Initial date for the start picker, read by StartDatePickerFragment.onCreateDialog; the month
     * is zero-based by the time the dialog is shown.
     */
    public static int startDay;
    public static int startMonth;
    public static int startYear;
    /**
     * Same role as the start fields, for EndDatePickerFragment.
     */
    public static int endDay;
    public static int endMonth;
    public static int endYear;
    /**
     * Pads to at least two digits: 7 becomes "07", while 2024 stays "2024".
     */
    public static DecimalFormat twoDigitFormat = new DecimalFormat("00");
    public j nativeAdLoader;
    /**
     * Shared by isValidDate and calculateDuration; isValidDate switches it to strict parsing, so
     * the later parse in calculateDuration is strict as well.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Rounds to at most two decimals and drops trailing zeros, so 250.0 is shown as "250".
     */
    public DecimalFormat amountFormat = new DecimalFormat("#.##");
    public DatePickerDialog startDatePicker;
    public DatePickerDialog endDatePicker;
    public EditText amountInput;
    public EditText interestInput;
    public EditText durationYearsInput;
    public EditText durationMonthsInput;
    public EditText durationDaysInput;
    public TextView durationView;
    public TextView interestView;
    public TextView totalAmountView;
    public TextView resetButton;
    public TextView calculateButton;
    public RadioGroup durationGroup;
    public RadioButton yearsRadio;
    public RadioButton monthsRadio;
    public RadioButton yearMonthDayRadio;
    public RadioButton datesRadio;
    public ImageView startCalendarIcon;
    public ImageView endCalendarIcon;
    public Toolbar toolbar;
    /**
     * Normalized duration written by calculateDuration and read by calculateInterest, so
     * calculateDuration must run first.
     */
    public int years = 0;
    public int months = 0;
    public int days = 0;
    /**
     * Parsed from the amount and interest fields; the click handler zeroes them before each parse.
     */
    public double principal = 0;
    public double interestRate = 0;
    /**
     * Raw counts typed in the year, month and day fields; unset fields stay 0.
     */
    public int inputYears = 0;
    public int inputMonths = 0;
    public int inputDays = 0;
    /**
     * Fixed day counts used both to split a day total into years and months and to prorate the
     * leftover days into a fraction of a year or month.
     */
    public int daysPerYear = 365;
    public int daysPerMonth = 30;
    public LinearLayout durationLayout;
    public LinearLayout startDateLayout;
    public LinearLayout endDateLayout;
    /**
     * Today's date as padded strings, the fallback start value for a picker when its field can't
     * be split.
     */
    public String currentDay;
    public String currentMonth;
    public String currentYear;
    /**
     * Output of splitDate, read right after it by the calendar-icon handler.
     */
    public String parsedDay;
    public String parsedMonth;
    public String parsedYear;
    public LinearLayout adContainer;
    public NativeAdHelper adManager;
    public i interstitialAd;

    /**
     * Takes its arguments as year, month, day but outputs day/month/year, matching the dateFormat
     * pattern, so text set by a picker passes isValidDate.
     */
    public static String formatDate(String year, String month, String day) {
        return day + "/" + month + "/" + year;
    }

    /**
     * Sums separate interest parts for years, months and days and writes the interest and
     * principal plus interest. With yearsRadio checked the rate is per year: principal 1000, rate
     * 10, 2 years 6 months gives 1000*2*10/100 = 200 plus 1000*(6/12)*10/100 = 50, so interest 250
     * and total 1250. With monthsRadio the rate is per month: 1000 at 1 over 1 year 3 months 15
     * days gives 120 + 30 + 5 = 155.
     */
    public static void calculateInterest(final SimpleInterestCalc activity) {
        double yearsAmount = 0.0;
        double monthsAmount = 0.0;
        double daysAmount = 0.0;
        if (activity.yearsRadio.isChecked()) {
            yearsAmount = activity.principal * Double.valueOf(activity.years) * activity.interestRate / 100.0;
            monthsAmount = activity.principal * (Double.valueOf(activity.months) / 12.0) * activity.interestRate / 100.0;
            daysAmount = activity.principal * (Double.valueOf(activity.days) / Double.valueOf(activity.daysPerYear)) * activity.interestRate / 100.0;
        } else if (activity.monthsRadio.isChecked()) {
            yearsAmount = activity.principal * (Double.valueOf(activity.years) * 12.0) * activity.interestRate / 100.0;
            monthsAmount = activity.principal * Double.valueOf(activity.months) * activity.interestRate / 100.0;
            daysAmount = activity.principal * (Double.valueOf(activity.days) / Double.valueOf(activity.daysPerMonth)) * activity.interestRate / 100.0;
        }
        // If neither radio is checked, all three parts stay 0, so the interest shown is 0 and the
        // total equals the principal.
        double totalAmount = yearsAmount + monthsAmount + daysAmount;
        // The char literal is concatenated with a String, so the currency sign, a space and the
        // formatted amount form one string.
        activity.interestView.setText('\u20B9' + " " + activity.amountFormat.format(totalAmount));
        activity.totalAmountView.setText('\u20B9' + " " + activity.amountFormat.format(activity.principal + totalAmount));
    }

    /**
     * Zeroes the duration fields first, so a mode that matches neither radio displays 0 Years 0
     * Months 0 Days instead of values from an earlier run.
     */
    public static void calculateDuration(final SimpleInterestCalc activity) {
        activity.years = 0;
        activity.months = 0;
        activity.days = 0;
        // Day overflow is carried into months and years, then month overflow into years. For
        // example, inputYears 1, inputMonths 13 and inputDays 400 become 1 year and 35 days, which
        // becomes 5 days and 1 month. The months then total 14, giving 2 months and 1 more year,
        // and adding the typed year gives 3 Years 2 Months 5 Days.
        if (activity.yearMonthDayRadio.isChecked()) {
            int remainAmount = activity.inputDays;
            if (remainAmount >= activity.daysPerMonth) {
                if (remainAmount >= activity.daysPerYear) {
                    activity.years = remainAmount / activity.daysPerYear;
                    remainAmount = remainAmount % activity.daysPerYear;
                }
                // Days under daysPerMonth stay as days, so a 35-day remainder becomes 1 month and
                // 5 days.
                activity.days = remainAmount % activity.daysPerMonth;
                activity.months = remainAmount / activity.daysPerMonth;
            } else {
                activity.days = remainAmount;
            }
            // inputMonths is changed in place. This only works because the click handler resets it
            // to 0 before every parse, so repeated presses don't accumulate.
            activity.inputMonths = activity.inputMonths + activity.months;
            if (activity.inputMonths >= 12) {
                activity.months = activity.inputMonths % 12;
                activity.years = activity.years + (activity.inputMonths / 12);
            } else {
                activity.months = activity.inputMonths;
            }
            activity.years = activity.years + activity.inputYears;
        } else if (activity.datesRadio.isChecked()) {
            Period period = null;
            try {
                String fromDate = startDateInput.getText().toString().trim();
                String toDate = endDateInput.getText().toString().trim();
                Date from = activity.dateFormat.parse(fromDate);
                Date to = activity.dateFormat.parse(toDate);
                // The earlier date is always passed first, so the period comes out non-negative
                // whichever order the two dates were entered in.
                if (from.compareTo(to) < 0) {
                    period = activity.buildPeriod(from, to);
                } else {
                    period = activity.buildPeriod(to, from);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.years = period.getYears();
            activity.months = period.getMonths();
            // Joda's standard period has a weeks field, so weeks are folded back into days. For
            // example, 01/01/2020 to 20/03/2021 is 1 year, 2 months, 2 weeks and 5 days, shown as
            // 19 days.
            activity.days = period.getWeeks() * 7 + period.getDays();
        }

        activity.durationView.setText(activity.years + " Years " + activity.amountFormat.format(activity.months) + " Months " + activity.amountFormat.format(activity.days) + " Days");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static references stops them from keeping the destroyed activity's views
        // reachable through the class.
        startDateInput = null;
        endDateInput = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_interest);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        amountInput = findViewById(R.id.etAmount);
        interestInput = findViewById(R.id.etInterest);
        durationYearsInput = findViewById(R.id.etDurationYears);
        durationMonthsInput = findViewById(R.id.etDurationMonths);
        durationDaysInput = findViewById(R.id.etDurationDays);
        startDateInput = findViewById(R.id.etStartDates);
        endDateInput = findViewById(R.id.etEndDates);

        durationView = findViewById(R.id.tvDuration);
        interestView = findViewById(R.id.tvInterest);
        totalAmountView = findViewById(R.id.tvTotalAmount);
        durationLayout = findViewById(R.id.llDuration);
        startDateLayout = findViewById(R.id.llStartDate);
        endDateLayout = findViewById(R.id.llEndDate);

        LinearLayout compoundLayout = findViewById(R.id.llCompound);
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

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        currentDay = twoDigitFormat.format(day);
        // Calendar.MONTH is zero-based, so 1 is added to store the calendar month; the icon
        // handler subtracts it again for the dialog.
        currentMonth = twoDigitFormat.format(month + 1);
        currentYear = twoDigitFormat.format(year);

        // Switches which inputs are visible: the year/month/day fields or the two date rows.
        durationGroup
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Shared by both calendar icons and told apart by view id. Each case seeds the matching
        // static date fields before showing its fragment, because the fragment reads them in
        // onCreateDialog.
        OnClickListener imagelistener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any error marks on both date fields before a picker is opened.
                startDateInput.setError(null);
                endDateInput.setError(null);
                switch (view.getId()) {
                    case R.id.ivCalStartDate: {
                        try {
                            // If the field is empty or has fewer than three '/' parts, splitDate
                            // or Integer.valueOf throws, and the catch falls back to today's date.
                            splitDate(startDateInput.getText().toString());
                            startDay = Integer.valueOf(parsedDay);
                            startMonth = Integer.valueOf(parsedMonth);
                            startYear = Integer.valueOf(parsedYear);
                        } catch (Exception ee) {
                            startDay = Integer.valueOf(currentDay);
                            startMonth = Integer.valueOf(currentMonth);
                            startYear = Integer.valueOf(currentYear);
                        }
                        // DatePickerDialog uses zero-based months, so "15/08/2021" opens on month
                        // index 7.
                        startMonth = startMonth - 1;
                        try {
                            startDatePicker.updateDate(startYear, startMonth, startDay);
                        } catch (Exception e) {
                        }
                        new StartDatePickerFragment().show(getSupportFragmentManager(), "DatePicker");
                        // Hides the soft keyboard so it doesn't cover the dialog.
                        View focusedView = getCurrentFocus();
                        if (focusedView != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                        break;
                    }
                    case R.id.ivCalEndDate:
                        try {
                            splitDate(endDateInput.getText().toString());
                            endDay = Integer.valueOf(parsedDay);
                            endMonth = Integer.valueOf(parsedMonth);
                            endYear = Integer.valueOf(parsedYear);
                        } catch (Exception ee) {
                            endDay = Integer.valueOf(currentDay);
                            endMonth = Integer.valueOf(currentMonth);
                            endYear = Integer.valueOf(currentYear);
                        }
                        endMonth = endMonth - 1;
                        try {
                            endDatePicker.updateDate(endYear, endMonth, endDay);
                        } catch (Exception e) {
                        }
                        new EndDatePickerFragment().show(getSupportFragmentManager(), "DatePicker");
                        View focusedView = getCurrentFocus();
                        if (focusedView != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                        break;
                }
            }
        };
        startCalendarIcon.setOnClickListener(imagelistener);
        endCalendarIcon.setOnClickListener(imagelistener);

        // Checks inputs in order (amount, interest, then the duration for the selected mode) and
        // shows one toast for the first missing item. Only when all are present does it parse them
        // and run the calculation.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the parsed values so a blank field counts as 0 and not as the value from
                // the last calculation.
                principal = 0;
                interestRate = 0;
                inputYears = 0;
                inputMonths = 0;
                inputDays = 0;

                String amount = amountInput.getText().toString().trim();
                String interest = interestInput.getText().toString().trim();
                String years = durationYearsInput.getText().toString().trim();
                String months = durationMonthsInput.getText().toString().trim();
                String days = durationDaysInput.getText().toString().trim();
                String startDate = startDateInput.getText().toString().trim();
                String endDate = endDateInput.getText().toString().trim();
                if (amount.length() > 0) {
                    if (interest.length() > 0) {
                        // In year/month/day mode any one non-empty duration field is enough; in
                        // dates mode both dates must be non-empty.
                        if ((yearMonthDayRadio.isChecked()
                                && ((years.length() > 0) || (months.length() > 0) || (days.length() > 0)))
                                || (datesRadio.isChecked() && startDate.length() > 0 && endDate.length() > 0)) {
                            try {
                                principal = Double.parseDouble(amount);
                                interestRate = Double.parseDouble(interest);
                                if (years.length() > 0) {
                                    inputYears = Integer.parseInt(years);
                                }
                                if (months.length() > 0) {
                                    inputMonths = Integer.parseInt(months);
                                }
                                if (days.length() > 0) {
                                    inputDays = Integer.parseInt(days);
                                }
                            } catch (NumberFormatException e) {
                                // A bad number in any field aborts here, before the duration or
                                // result views are changed.
                                Toast.makeText(SimpleInterestCalc.this, "Enter a valid number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (datesRadio.isChecked()) {
                                // Both dates must parse strictly as dd/MM/yyyy; an impossible date
                                // such as 31/02/2021 is rejected here and not rolled forward.
                                if (isValidDate(startDateInput.getText().toString().trim()) && isValidDate(endDateInput.getText().toString().trim())) {
                                    View focusedView = getCurrentFocus();
                                    if (focusedView != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                                    }
                                    // Order matters: calculateInterest reads the years, months and
                                    // days that calculateDuration has just written.
                                    calculateDuration(SimpleInterestCalc.this);
                                    calculateInterest(SimpleInterestCalc.this);
                                } else
                                    Toast.makeText(SimpleInterestCalc.this, "Enter a valid date: dd-mm-yyyy", Toast.LENGTH_SHORT).show();
                            } else {
                                View focusedView = getCurrentFocus();
                                if (focusedView != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                                }
                                calculateDuration(SimpleInterestCalc.this);
                                calculateInterest(SimpleInterestCalc.this);
                            }
                        } else if (datesRadio.isChecked() && startDate.length() <= 0) {
                            Toast.makeText(SimpleInterestCalc.this, "Enter Start Date", Toast.LENGTH_SHORT).show();
                        } else if (datesRadio.isChecked() && endDate.length() <= 0) {
                            Toast.makeText(SimpleInterestCalc.this, "Enter End Date",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SimpleInterestCalc.this, "Enter Duration",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SimpleInterestCalc.this, "Enter Interest",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SimpleInterestCalc.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                }
            }
        };
        calculateButton.setOnClickListener(listener);

        // Clears every input and result view; the numeric fields keep their values until the next
        // calculate press overwrites them.
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                amountInput.setText("");
                interestInput.setText("");
                durationYearsInput.setText("");
                durationMonthsInput.setText("");
                durationDaysInput.setText("");
                startDateInput.setText("");
                endDateInput.setText("");
                durationView.setText("");
                interestView.setText("");
                totalAmountView.setText("");
            }
        });

        // Both date fields share one watcher.
        startDateInput.addTextChangedListener(dateTextWatcher);
        endDateInput.addTextChangedListener(dateTextWatcher);

        // Interstitial ad, shown on back press once loaded
        interstitialAd = new i(this);
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID));
        FrameLayout flAdvertise = findViewById(R.id.flAdvertise);
        adContainer = findViewById(R.id.llAdvertise);
        adManager = new NativeAdHelper();

        // Native ad loader
        String nativeAdUnitId = getResources().getString(R.string.Native_Small_ID);
        v.b(this, "context cannot be null");
        // The native ad loader is built in steps, and each step that can throw RemoteException is
        // caught and logged, so a failure doesn't stop onCreate.
        fw1 builder = xv1.i.b_4.a(this, nativeAdUnitId, new g8());
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        try {
            builder.a(new k2(nativeAdLoadedListener));
        } catch (RemoteException e) {
            b.d.b.a.b.l.d.d("Failed to add google native ad listener", e);
        }
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            builder.b(new av1(nativeAdListener));
        } catch (RemoteException e) {
            b.d.b.a.b.l.d.d("Failed to set AdListener.", e);
        }
        b.d.b.a.a.c_2 adLoader;
        try {
            adLoader = new b.d.b.a.a.c_2(this, builder.x0());
        } catch (RemoteException e) {
            b.d.b.a.b.l.d.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // A request is only made when building the loader succeeded.
        if (adLoader != null) adLoader.a(new b.d.b.a.a.d.a_2().a());

        // Without a connection, show a random in-house app promotion instead
        if (!isNetworkAvailable(this) && MainActivity.moreApps.size() > 0) {
            Random r = new Random();
            // Picks a uniformly random index in [0, size).
            final int index = r.nextInt(MainActivity.moreApps.size());
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View adView = layoutInflater.inflate(R.layout.ad_inhouse, null);
            adContainer.addView(adView);
            adContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
            TextView inhouse_ad_headline = (TextView) adView.findViewById(R.id.ad_headline);
            TextView inhouse_ad_body = (TextView) adView.findViewById(R.id.ad_body);
            ImageView inhouse_ad_icon = (ImageView) adView.findViewById(R.id.ad_app_icon);
            inhouse_ad_headline.setText(MainActivity.moreApps.get(index).appName);
            inhouse_ad_body.setText(MainActivity.moreApps.get(index).extra);
            String icon_ad_Uri = MainActivity.moreApps.get(index).appIcon;
            // Glide loads the promoted app's icon from its URI and shows the placeholder drawable
            // while loading.
            com.bumptech.glide.Glide.with(this).load(icon_ad_Uri).centerCrop().placeholder(R.drawable.ic_noappicon).into(inhouse_ad_icon);
            Button button = (Button) adView.findViewById(R.id.ad_call_to_action);
            // The click listener gets the same index, so it acts on the app whose details are
            // shown.
            button.setOnClickListener(new InHouseAdClickListener(this, index));
        }

        b.d.b.a.a.d adRequest = new b.d.b.a.a.d.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        interstitialAd.a(new InterstitialAdListener(this));
    }

    // Inserts the '/' separators while a dd/MM/yyyy date is typed
    public TextWatcher dateTextWatcher = new TextWatcher() {
        // Text length before the current edit, used to tell typing apart from deleting.
        public int previousLength = 0;

        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            previousLength = cs.toString().length();
        }

        @Override
        public void afterTextChanged(Editable et) {
            int length = et.length();
            // Inserts a separator only while the text grows to 2 or 5 characters. Typing "1" then
            // "2" turns "12" into "12/". The append triggers the watcher again, but the length is
            // then 3, so no second slash is added. Deleting back to 2 characters adds nothing,
            // because the length shrank.
            if ((previousLength < length) && ((length == 2) || (length == 5))) {
                et.append("/");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int st, int b, int c) {
        }
    };

    /**
     * Wraps both Dates as Joda DateTimes in the default time zone and returns the period between
     * them; calculateDuration calls it with the earlier date first.
     */
    public final Period buildPeriod(Date from, Date to) {
        org.joda.time.DateTime nowFrom = null;
        org.joda.time.DateTime nowTo = null;
        if (from != null) {
            nowFrom = new org.joda.time.DateTime(from);
        }
        if (to != null) {
            nowTo = new org.joda.time.DateTime(to);
        }
        return new Period(nowFrom, nowTo);
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Turns off lenient parsing on the shared formatter, so out-of-range fields fail, and reports
     * whether the whole string parsed.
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
     * Splits on '/' and stores the first three parts as day, month and year. Input with fewer
     * parts throws ArrayIndexOutOfBoundsException, which the calendar-icon handler catches.
     */
    public final void splitDate(String date) {
        String[] splitDate = date.split("/");
        parsedDay = splitDate[0];
        parsedMonth = splitDate[1];
        parsedYear = splitDate[2];
    }

    /**
     * Opens a date dialog seeded from the static start fields and writes the chosen date into
     * startDateInput as dd/MM/yyyy.
     */
    @SuppressLint("ValidFragment")
    public static class StartDatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new DatePickerDialog(getActivity(), this, startYear, startMonth, startDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The dialog gives a zero-based month, so 1 is added before formatting.
            startDateInput.setText(formatDate(twoDigitFormat.format(year), twoDigitFormat.format(month + 1), twoDigitFormat.format(day)));
        }
    }

    /**
     * Works the same way as StartDatePickerFragment, using the end fields and endDateInput.
     */
    @SuppressLint("ValidFragment")
    public static class EndDatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new DatePickerDialog(getActivity(), this, endYear, endMonth, endDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            endDateInput.setText(formatDate(twoDigitFormat.format(year), twoDigitFormat.format(month + 1), twoDigitFormat.format(day)));
        }
    }

}
