package info.zalmenia.inventory.helper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.List;

import unnamed.CalculatorButtonListener;
import unnamed.OperatorClickListener;
import unnamed.CalculatorDecimalClickListener;
import unnamed.CalculatorClearClickListener;
import unnamed.EqualClickListener;
import net.objecthunter.exp4j.Expression;
import unnamed.CalculatorConfirmClickListener;
import net.objecthunter.exp4j.ExpressionBuilder;
import unnamed.CalculatorBackspaceListener;
import unnamed.ReportFragment;

// Calculator Activity
// Provides a basic calculator UI with digit and operator buttons.
// Supports basic arithmetic operations (+, -, x, /).
// Has a confirm button to return the calculated result to the calling activity.
// Prefills the display with a transaction amount passed via intent.

public class Calculator extends AppCompatActivity {

    public TextView displayText;   // TextView used to display input and calculation results

    // Flags to track calculator state
    public boolean hasAmount = false;
    /**
     * hasError blocks evaluate and confirmResult until it is reset. resultShown is set once a
     * result is on the display.
     */
    public boolean hasError = false;
    public boolean resultShown = false;

    // Button IDs for digits (0-9)
    public int[] digitButtons = {
            R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree,
            R.id.btnFour, R.id.btnFive, R.id.btnSix, R.id.btnSeven,
            R.id.btnEight, R.id.btnNine
    };

    // Button IDs for operators (+, -, x, /)
    public int[] operatorButtons = {
            R.id.btnAdd, R.id.btnSubtract,
            R.id.btnMultiply, R.id.btnDivide
    };

    // Static accessors for the calculator state
    public static boolean getHasError(Calculator calculator) {
        // These static accessors give listener classes access to the state flags. Each setter
        // returns the value it stored.
        return calculator.hasError;
    }

    public static boolean setHasError(Calculator calculator, boolean hasError) {
        calculator.hasError = hasError;
        return hasError;
    }

    public static TextView getDisplayText(Calculator calculator) {
        return calculator.displayText;
    }

    public static boolean setHasAmount(Calculator calculator, boolean hasAmount) {
        calculator.hasAmount = hasAmount;
        return hasAmount;
    }

    public static boolean getHasAmount(Calculator calculator) {
        return calculator.hasAmount;
    }

    public static boolean setResultShown(Calculator calculator, boolean resultShown) {
        calculator.resultShown = resultShown;
        return resultShown;
    }

    public static boolean getResultShown(Calculator calculator) {
        return calculator.resultShown;
    }

    public static void callEvaluate(Calculator calculator) {
        calculator.evaluate();
    }

    public static void callConfirmResult(Calculator calculator) {
        calculator.confirmResult();
    }

    // -----------------------------------------------
    // CONFIRM RESULT: confirmResult
    // Converts current display expression into numeric result and
    // returns the result back to the calling activity
    // -----------------------------------------------
    public final void confirmResult() {
        double res;
        try {
            // Does nothing until an amount is entered, and nothing while an error is shown, so
            // "Error" is never returned to the caller.
            if (!hasAmount || hasError) return;

            String xString = displayText.getText().toString();
            if (xString.isEmpty() || xString == null) return;

            // Parsing and evaluation are both inside the try; arithmetic and parse errors are
            // caught.
            res = new ExpressionBuilder(xString).build().evaluate();
            displayText.setText(Double.toString(res));
            resultShown = true;

            Intent result = new Intent();
            result.putExtra("calc_result", displayText.getText().toString());
            // The result code is 2 rather than RESULT_OK, so callers must test for 2. calc_result
            // carries Double.toString text, e.g. 12.5 as "12.5" and 5 as "5.0".
            setResult(2, result);
            finish();
        } catch (ArithmeticException | IllegalArgumentException ex) {
            // hasAmount is cleared too, so = and confirm stay inert until input sets it again.
            displayText.setText("Error");
            hasError = true;
            hasAmount = false;
        }
    }

    // -----------------------------------------------
    // EVALUATE EXPRESSION: evaluate
    // Evaluates the mathematical expression on display
    // and updates the display with the result.
    // -----------------------------------------------
    public final void evaluate()
    {
        double res;
        if (!hasAmount || hasError) return;

        String xString = displayText.getText().toString();
        if (xString.isEmpty() || xString == null) return;

        // Parsed inside the try, so both parse errors and errors raised while computing
        // become "Error".
        try {
            Expression expression = new ExpressionBuilder(xString).build();
            res = expression.evaluate();
            displayText.setText(Double.toString(res));
            resultShown = true;
        } catch (ArithmeticException | IllegalArgumentException ex) {
            displayText.setText("Error");
            hasError = true;
            hasAmount = false;
        }
    }

    // -----------------------------------------------
    // DIGIT BUTTONS: bindDigitButtons
    // Assigns click listeners to all number buttons (0-9).
    // -----------------------------------------------
    public final void bindDigitButtons() {
        CalculatorButtonListener digitListener = new CalculatorButtonListener(this);
        for (int id : digitButtons) {
            findViewById(id).setOnClickListener(digitListener);
        }
    }

    // -----------------------------------------------
    // OPERATOR & CONTROL BUTTONS: bindOperatorButtons
    // Assigns click listeners to:
    // - Operators (+, -, x, /)
    // - Decimal point (.)
    // - Clear
    // - Backspace
    // - Equal (=)
    // - Confirm button
    // -----------------------------------------------
    public final void bindOperatorButtons() {
        OperatorClickListener operatorListener = new OperatorClickListener(this);
        for (int id : operatorButtons) {
            findViewById(id).setOnClickListener(operatorListener);
        }

        findViewById(R.id.btnDot).setOnClickListener(new CalculatorDecimalClickListener(this));

        findViewById(R.id.btnClear).setOnClickListener(new CalculatorClearClickListener(this));

        findViewById(R.id.btnEqual).setOnClickListener(new EqualClickListener(this));

        findViewById(R.id.confirm).setOnClickListener(new CalculatorConfirmClickListener(this));

        findViewById(R.id.btnClr).setOnClickListener(new CalculatorBackspaceListener(this));
    }

    // -----------------------------------------------
    // ACTIVITY RESULT HANDLING: onActivityResult
    // Passes results on to any ReportFragment.
    // -----------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // getFragments can return null, so the loop is guarded.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment frag : fragmentList) {
                if (frag instanceof ReportFragment) {
                    // Only ReportFragment instances receive the result; other fragments are
                    // skipped.
                    frag.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    // -----------------------------------------------
    // ON BACK PRESSED
    // Cancels calculation if user presses back before confirming.
    // -----------------------------------------------
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Send empty result (RESULT_CANCELED)
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    // -----------------------------------------------
    // ON CREATE: onCreate
    // Initializes calculator UI, binds buttons, prefills display
    // if calculator was launched with existing transaction amount.
    // -----------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.calculator);

        displayText = (TextView) findViewById(R.id.txtScreen);

        bindDigitButtons();
        bindOperatorButtons();

        // Pre-fill with transaction amount if passed via Intent
        if (getIntent().getStringExtra("tr_amount") != null && getIntent().getStringExtra("tr_amount").length() >= 1) {
            // Thousands separators are removed so the amount can be parsed, e.g. "1,250.50"
            // becomes "1250.50". Setting hasAmount lets = and confirm act on it straight away.
            displayText.setText(getIntent().getStringExtra("tr_amount").replaceAll(",", ""));
            hasAmount = true;

            // A prefilled amount with a decimal point sets the same flag evaluate sets after
            // showing a result.
            if (displayText.getText() != null && displayText.getText().toString().contains(".")) {
                resultShown = true;
            }
        }
    }
}
