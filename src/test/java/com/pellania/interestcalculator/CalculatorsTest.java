/*
 * Checks computed results on each calculator against hand-worked figures. The figures show the
 * rules the screens apply: a year of 365 days and a month of 30 for leftover days, months-mode
 * rates multiplied by 12 for a yearly rate, a chosen compounding period, and simple interest for
 * any tail shorter than one period.
 */
package com.pellania.interestcalculator;

import static com.pellania.interestcalculator.Screen.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.pellania.interestcalculator.activity.CompoundInterestCalc;
import com.pellania.interestcalculator.activity.SimpleInterestCalc;
import com.pellania.interestcalculator.activity.SimpleVSCompound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Spinner positions used in these tests: 0 yearly, 1 half-yearly, 2 quarterly, 4 daily, as the
     * expected figures bear out.
     */
    static void frequency(android.app.Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
    }

    @Test
    public void simpleInterest() {
        SimpleInterestCalc screen = start(SimpleInterestCalc.class);
        calculate(screen, "1000", "10", "2", "6", "15");
        assertEquals("2 Years 6 Months 15 Days", text(screen, R.id.tvDuration));
        // 1000 × 10% × (2 + 6/12 + 15/365) = 254.1096, shown as 254.11.
        assertEquals("\u20B9 254.11", text(screen, R.id.tvInterest));
        assertEquals("\u20B9 1254.11", text(screen, R.id.tvTotalAmount));
    }

    @Test
    public void simpleInterestRules() {
        SimpleInterestCalc screen = start(SimpleInterestCalc.class);
        click(screen, R.id.rbMonths);
        calculate(screen, "1000", "1", "1", "2", "15");
        // In months mode the rate is per month and a day is 1/30 of a month: 1000 × 1% × (12 + 2 +
        // 15/30) = 145.
        assertEquals("\u20B9 145", text(screen, R.id.tvInterest));

        // 400 days carry into 1 year 1 month 5 days; 14 + 1 months carry into one more year.
        calculate(screen, "1000", "1", null, "14", "400");
        assertEquals("2 Years 3 Months 5 Days", text(screen, R.id.tvDuration));
        calculate(screen, "1000", "1", null, "12", null);
        assertEquals("1 Years 0 Months 0 Days", text(screen, R.id.tvDuration));

        click(screen, R.id.rbYears);
        calculateDates(screen, "1000", "10", "15/03/2021", "01/01/2020");
        assertEquals("1 Years 2 Months 14 Days", text(screen, R.id.tvDuration));
        // From 1 Jan 2020 to 15 Mar 2021 is 1 year, 2 months and 14 days; 1000 × 10% × (1 + 2/12 +
        // 14/365) = 120.50, printed without the trailing zero.
        assertEquals("\u20B9 120.5", text(screen, R.id.tvInterest));
    }

    @Test
    public void compoundInterest() {
        CompoundInterestCalc screen = start(CompoundInterestCalc.class);
        calculate(screen, "1000", "10", "2", null, null);
        // Yearly compounding by default: 1000 × 1.1² = 1210, so the interest is 210.
        assertEquals("\u20B9 210", text(screen, R.id.tvInterest));
        assertEquals("\u20B9 1210", text(screen, R.id.tvTotalAmount));
    }

    @Test
    public void compoundInterestRules() {
        CompoundInterestCalc screen = start(CompoundInterestCalc.class);
        // Quarterly: 15 whole months compound, the 2 months and 15 days left earn simple interest.
        frequency(screen, 2);
        calculate(screen, "1000", "12", "1", "5", "15");
        // Five quarters at 3% give 1000 × 1.03⁵ = 1159.27; the 2.5 months left at 1% a month add
        // 2.5%, giving 1188.26.
        assertEquals("\u20B9 1188.26", text(screen, R.id.tvTotalAmount));

        frequency(screen, 4);
        calculate(screen, "1000", "10", "1", null, null);
        // Daily compounding: 1000 × (1 + 0.10/365)³⁶⁵ ≈ 1105.16.
        assertEquals("\u20B9 105.16", text(screen, R.id.tvInterest));

        frequency(screen, 0);
        click(screen, R.id.rbMonths);
        calculate(screen, "1000", "1", "1", null, null);
        // The 1% monthly rate becomes 12% a year, compounded yearly over 12 months: 120.
        assertEquals("\u20B9 120", text(screen, R.id.tvInterest));

        calculate(screen, "1000", "1", null, "12", "400");
        // 400 days give 1 year 1 month 5 days; adding 12 months gives 2 years 1 month 5 days.
        assertEquals("2 Years 1 Months 5 Days", text(screen, R.id.tvDuration));

        click(screen, R.id.rbYears);
        calculateDates(screen, "1000", "10", "01/01/2022", "01/01/2020");
        assertEquals("2 Years 0 Months 0 Days", text(screen, R.id.tvDuration));
        assertEquals("\u20B9 210", text(screen, R.id.tvInterest));
    }

    @Test
    public void simpleVsCompound() {
        SimpleVSCompound screen = start(SimpleVSCompound.class);
        calculate(screen, "1000", "10", "2", null, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llResult).getVisibility());
        assertEquals("Interest Earned\n\u20B9 200", text(screen, R.id.tvSimpleInt));
        assertEquals("Total Amount\n\u20B9 1210", text(screen, R.id.tyCompoundTotal));
        // The difference is the compound total minus the simple total: 1210 − 1200 = 10.
        assertEquals("You will get \u20B9 10 more in compound", text(screen, R.id.tvDifference));
    }

    @Test
    public void simpleVsCompoundRules() {
        SimpleVSCompound screen = start(SimpleVSCompound.class);
        frequency(screen, 1);
        click(screen, R.id.rbMonths);
        calculate(screen, "1000", "1", "1", "3", null);
        assertEquals("Interest Earned\n\u20B9 150", text(screen, R.id.tvSimpleInt));
        // Half-yearly at 6%: 1000 × 1.06² = 1123.60 for 12 months, then the 3 months left at 1% a
        // month add 3%, giving 1157.31.
        assertEquals("Interest Earned\n\u20B9 157.31", text(screen, R.id.tvCompoundInt));

        click(screen, R.id.rbYears);
        frequency(screen, 4);
        calculate(screen, "1000", "10", "1", null, null);
        assertEquals("Interest Earned\n\u20B9 105.16", text(screen, R.id.tvCompoundInt));

        calculate(screen, "1000", "10", null, "10", "100");
        // 100 days are 3 months of 30 plus 10 days; 10 + 3 months carry into 1 year 1 month 10
        // days.
        assertEquals("Duration\n1 Years 1 Months 10 Days", text(screen, R.id.tvDuration));
        calculate(screen, "1000", "10", null, "12", null);
        assertEquals("Duration\n1 Years 0 Months 0 Days", text(screen, R.id.tvDuration));

        calculateDates(screen, "1000", "10", "15/03/2021", "01/01/2020");
        assertEquals("Duration\n1 Years 2 Months 14 Days", text(screen, R.id.tvDuration));
        // Only the prefix is checked, so the exact difference for this date span is not fixed by
        // this test.
        assertTrue(text(screen, R.id.tvDifference).startsWith("You will get \u20B9 "));
    }
}
