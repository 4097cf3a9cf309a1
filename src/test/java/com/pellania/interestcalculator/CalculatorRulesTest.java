/*
 * Runs the same input checks on each calculator screen in turn. The test walks the Calculate
 * button through every missing or unreadable field, checks that reset clears inputs and results,
 * that slashes are inserted while typing a date, and that the date picker reads and writes the
 * dd/MM/yyyy fields. Each screen implements these rules itself, so one screen passing says nothing
 * about the others.
 */
package com.pellania.interestcalculator;

import static com.pellania.interestcalculator.Screen.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.pellania.interestcalculator.activity.CompoundInterestCalc;
import com.pellania.interestcalculator.activity.SimpleInterestCalc;
import com.pellania.interestcalculator.activity.SimpleVSCompound;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The input rules each of the three calculators implements on its own. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CalculatorRulesTest {

    /**
     * The name pattern puts the screen class into each run's name, so a failure shows which
     * calculator broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][] {{SimpleInterestCalc.class}, {CompoundInterestCalc.class}, {SimpleVSCompound.class}});
    }

    final Class<? extends Activity> screenClass;

    public CalculatorRulesTest(Class<? extends Activity> screenClass) {
        this.screenClass = screenClass;
    }

    /**
     * Each Calculate tap must raise exactly the expected toast; ShadowToast reports only the
     * latest one.
     */
    void expectToast(Activity screen, String toast) {
        click(screen, R.id.tvCalculate);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingOrUnreadableInputIsToldInTurn() {
        Activity screen = start(screenClass);
        // Toasts come in field order: amount, interest, duration. Each field is filled only after
        // its toast is seen, which proves the checks stop at the first missing input.
        expectToast(screen, "Enter Amount");
        type(screen, R.id.etAmount, "1000");
        expectToast(screen, "Enter Interest");
        type(screen, R.id.etInterest, "10");
        expectToast(screen, "Enter Duration");
        type(screen, R.id.etDurationYears, "2");
        // A lone "." passes the empty check but does not parse as a number, which gives a separate
        // message.
        type(screen, R.id.etAmount, ".");
        expectToast(screen, "Enter a valid number");
        type(screen, R.id.etAmount, "1000");

        click(screen, R.id.rbDates);
        assertEquals(View.GONE, screen.findViewById(R.id.llDuration).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llStartDate).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llEndDate).getVisibility());
        expectToast(screen, "Enter Start Date");
        type(screen, R.id.etStartDates, "01/01/2020");
        expectToast(screen, "Enter End Date");
        // 31 February is not a real date, so a strict parse rejects it even though the format
        // matches.
        type(screen, R.id.etEndDates, "31/02/2020");
        expectToast(screen, "Enter a valid date: dd-mm-yyyy");

        click(screen, R.id.rbYearMonthDay);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llDuration).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llStartDate).getVisibility());
    }

    @Test
    public void resetClearsInputsAndResults() {
        Activity screen = start(screenClass);
        Spinner frequency = screen.findViewById(R.id.spinner);
        // A screen without a frequency spinner returns null here, and the spinner checks are
        // skipped.
        if (frequency != null) {
            frequency.setSelection(2);
        }
        calculate(screen, "1000", "10", "2", null, null);
        click(screen, R.id.tvReset);
        for (int id : new int[] {R.id.etAmount, R.id.etInterest, R.id.etDurationYears, R.id.tvDuration}) {
            assertEquals("", text(screen, id));
        }
        // SimpleVSCompound hides its whole result block on reset, while the other two clear their
        // interest and total texts.
        if (screenClass == SimpleVSCompound.class) {
            assertEquals(View.GONE, screen.findViewById(R.id.llResult).getVisibility());
        } else {
            assertEquals("", text(screen, R.id.tvInterest));
            assertEquals("", text(screen, R.id.tvTotalAmount));
        }
        if (frequency != null) {
            assertEquals(0, frequency.getSelectedItemPosition());
        }
    }

    @Test
    public void typingADateInsertsTheSlashes() {
        EditText date = start(screenClass).findViewById(R.id.etStartDates);
        for (char c : "1205".toCharArray()) {
            date.append(String.valueOf(c));
        }
        // Typing "12" adds a slash after the day, and "05" adds one after the month, giving
        // "12/05/" from four digits.
        assertEquals("12/05/", date.getText().toString());
        // Deleting the trailing slash must not bring it back, or the field could never be
        // shortened past a separator.
        date.getText().delete(5, 6);
        assertEquals("12/05", date.getText().toString());
    }

    @Test
    public void datePickerOpensOnTheTypedDateAndFillsItsField() {
        Activity screen = start(screenClass);
        click(screen, R.id.rbDates);
        type(screen, R.id.etEndDates, "15/08/2023");
        click(screen, R.id.ivCalEndDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2023, picker.getDatePicker().getYear());
        // DatePicker months count from zero, so 7 is August from the typed "15/08/2023".
        assertEquals(7, picker.getDatePicker().getMonth());
        assertEquals(15, picker.getDatePicker().getDayOfMonth());

        click(screen, R.id.ivCalStartDate);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March; the field gets it back one-based and zero-padded as "07/03/2024".
        picker.updateDate(2024, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07/03/2024", text(screen, R.id.etStartDates));
    }
}
