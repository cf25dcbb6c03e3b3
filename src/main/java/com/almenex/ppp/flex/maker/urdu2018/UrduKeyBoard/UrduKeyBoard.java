/*
 * Replaces the system soft keyboard for one EditText with an inflated key layout hosted in a
 * ViewFlipper. The constructor hides the system keyboard, inflates the layout, adds it to the
 * flipper, binds 31 character keys plus the space, back, shift and number buttons, and registers
 * itself as the EditText's touch listener. Each touch on the EditText hides the system keyboard
 * again and re-shows the layout. Clicking a key appends that key's tag, shift swaps between two
 * parallel letter arrays, back deletes the last character, and the number key removes the layout
 * and brings the system keyboard back.
 */
package com.almenex.ppp.flex.maker.urdu2018.UrduKeyBoard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.almenex.ppp.flex.maker.urdu2018.R;

public class UrduKeyBoard implements View.OnClickListener, View.OnTouchListener {
    /**
     * Index i of this array shows and types entry i of whichever letter array is active, so
     * neither letter array may have more than 31 entries.
     */
    private Button[] keyButtons = new Button[31];
    private Button mBSpace, mBack, mBChange, mEnter, mNum;
    private Context context;
    private EditText mEditText;
    private SharedPreferences settingPreference;
    ViewFlipper viewFlipper;
    private View keyboardView;
    private LayoutInflater inflater;
    int heigth = 0;
    int width = 0;

    //**** Urdu Characters arrays
    private String[] shiftLetters = {"\u0622", "\u0628", "\u062b", "\u0688", "\u0651", "\u064b", "\u063a", "\u062d", "\u064d", "\u0636", "\u062e", "\u0644", "\u064b",
            "\u06ba", "\u06c3", "\u067e", "\u0642", "\u0691", "\u0635", "\u0679", "\u0626",
            "\u0638", "\u0624", "\u0698", "\u06d2", "\u0630", "\u2018\u00a0", "\u2019", "\u061f", ".", ","};

    /**
     * Unshifted set with the same length and index mapping; entries 1, 11, 15, 16, 24 and 26 to 30
     * equal their shift-set counterparts, so those keys do not change when shift is pressed.
     */
    private String[] normalLetters = {"\u0627", "\u0628", "\u0686", "\u062f", "\u0639", "\u0641", "\u06af", "\u06be", "\u06cc", "\u062c", "\u06a9", "\u0644", "\u0645",
            "\u0646", "\u0647", "\u067e", "\u0642", "\u0631", "\u0633", "\u062a", "\u0621",
            "\u0637", "\u0648", "\u0634", "\u06d2", "\u0632", "\u2018\u00a0", "\u2019", "\u061f", ".", ","};

    private String[] numberSymbols = {"!", ")", "'", "#", "3", "$", "%", "&", "8", "*",
            "?", "/", "+", "-", "9", "0", "1", "4",
            "@", "5", "7", "(", "2", "\"", "6", "_", "]", "[", "<", ">", "|"};


    /**
     * The layout must be inflated before setKeyboardKeys looks up buttons inside it, and context
     * must be an Activity because setKeyboardKeys casts it. The flipper's visibility is not
     * changed here, so the keyboard shows on the first touch or on a displayUrduKeyBoard call.
     */
    public UrduKeyBoard(Context context, EditText edittext, ViewFlipper viewFilp, TextView tv) {
        this.mEditText = edittext;
        this.context = context;
        viewFlipper = viewFilp;
        this.mhideDefaultKeyboard(edittext);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        keyboardView = inflater.inflate(R.layout.keyboard, null);
        viewFlipper.addView(keyboardView);
        setKeyboardKeys();
        Typeface.createFromAsset(context.getAssets(), "akshar.ttf");
        mEditText.setOnTouchListener(this);
    }

    /**
     * Asks the input method service, with no flags, to hide any soft keyboard attached to the
     * EditText's window.
     */
    public void mhideDefaultKeyboard(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    /**
     * Runs the same show steps as onTouch, but it neither forwards a touch event nor brings the
     * flipper to the front.
     */
    public void displayUrduKeyBoard() {

        mhideDefaultKeyboard(mEditText);
        // Cleared first, as in onTouch, because keyboardView may still be in the flipper.
        viewFlipper.removeAllViews();
        viewFlipper.addView(keyboardView);
        viewFlipper.setVisibility(View.VISIBLE);

    }

    // ****finds the all views in keyboard
    private void setKeyboardKeys() {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int widthp = display.getWidth();

        // Ids fill the slots in order, so slot i pairs with index i of the letter arrays; an id
        // missing from the layout leaves a null slot, and the listener loop below then throws.
        keyButtons[0] = (Button) keyboardView.findViewById(R.id.xA);
        keyButtons[1] = (Button) keyboardView.findViewById(R.id.xB);
        keyButtons[2] = (Button) keyboardView.findViewById(R.id.xC);
        keyButtons[3] = (Button) keyboardView.findViewById(R.id.xD);
        keyButtons[4] = (Button) keyboardView.findViewById(R.id.xE);
        keyButtons[5] = (Button) keyboardView.findViewById(R.id.xF);
        keyButtons[6] = (Button) keyboardView.findViewById(R.id.xG);
        keyButtons[7] = (Button) keyboardView.findViewById(R.id.xH);
        keyButtons[8] = (Button) keyboardView.findViewById(R.id.xI);
        keyButtons[9] = (Button) keyboardView.findViewById(R.id.xJ);
        keyButtons[10] = (Button) keyboardView.findViewById(R.id.xK);
        keyButtons[11] = (Button) keyboardView.findViewById(R.id.xL);
        keyButtons[12] = (Button) keyboardView.findViewById(R.id.xM);
        keyButtons[13] = (Button) keyboardView.findViewById(R.id.xN);
        keyButtons[14] = (Button) keyboardView.findViewById(R.id.xO);
        keyButtons[15] = (Button) keyboardView.findViewById(R.id.xP);
        keyButtons[16] = (Button) keyboardView.findViewById(R.id.xQ);
        keyButtons[17] = (Button) keyboardView.findViewById(R.id.xR);
        keyButtons[18] = (Button) keyboardView.findViewById(R.id.xS);
        keyButtons[19] = (Button) keyboardView.findViewById(R.id.xT);
        keyButtons[20] = (Button) keyboardView.findViewById(R.id.xU);
        keyButtons[21] = (Button) keyboardView.findViewById(R.id.xV);
        keyButtons[22] = (Button) keyboardView.findViewById(R.id.xW);
        keyButtons[23] = (Button) keyboardView.findViewById(R.id.xX);
        keyButtons[24] = (Button) keyboardView.findViewById(R.id.xY);
        keyButtons[25] = (Button) keyboardView.findViewById(R.id.xZ);
        keyButtons[26] = (Button) keyboardView.findViewById(R.id.xS2);
        keyButtons[27] = (Button) keyboardView.findViewById(R.id.xS3);
        keyButtons[28] = (Button) keyboardView.findViewById(R.id.xS4);
        keyButtons[29] = (Button) keyboardView.findViewById(R.id.xS5);
        keyButtons[30] = (Button) keyboardView.findViewById(R.id.xS6);


        mBSpace = (Button) keyboardView.findViewById(R.id.xSpace);
        mBChange = (Button) keyboardView.findViewById(R.id.xChange);
        mBack = (Button) keyboardView.findViewById(R.id.xBack);
        mNum = (Button) keyboardView.findViewById(R.id.xNum);


        for (int i = 0; i < keyButtons.length; i++) {

            keyButtons[i].setOnClickListener(this);

        }

        mBSpace.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mBChange.setOnClickListener(this);
        mNum.setOnClickListener(this);

        // Starts from the opposite of the layout's tag, just as a shift press would: a tag of
        // "shiftoff" loads the shifted letters and sets the tag to "shifton". The layout must give
        // the shift button a tag, because equals on a null tag throws; any other value leaves the
        // layout's own labels and tags.
        if (mBChange.getTag().equals("shiftoff")) {
            changeShiftONLetters();
            changeShiftONTags();

        } else if (mBChange.getTag().equals("shifton")) {
            changeShiftOFFLetters();
            changeShiftOFFTags();

        }


    }

    // ***** handles the click events of different buttons in keyboard
    @Override
    public void onClick(View v) {
        // Buttons are matched by identity. Anything not matched falls through to the last branch,
        // so the space key and all 31 letter keys append their tags.
        if (v == mBChange) {

            // Each branch rewrites the shift button's tag, so the next press takes the other
            // branch.
            if (mBChange.getTag().equals("shiftoff")) {
                changeShiftONLetters();
                changeShiftONTags();

            } else if (mBChange.getTag().equals("shifton")) {
                changeShiftOFFLetters();
                changeShiftOFFTags();

            }
        } else if (v == mBack || v == mBChange || v == mNum || v == mEnter) {

            if (v == mBack) {
                removeCh(v);

            } else if (v == mNum) {

                // Switching to the system keyboard detaches the custom layout completely; the next
                // touch on the EditText adds it back.
                viewFlipper.removeAllViews();
                viewFlipper.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);

            } else if (v == mEnter) {

            }


        } else {
            AddTextToEditBox(v);

        }


    }

    // ****sets the shift on keyboard
    private void changeShiftONLetters() {
        // Sets the labels only. Typed text comes from the tags, so this is paired with
        // changeShiftONTags to keep labels and typed text in step.
        mBChange.setVisibility(View.VISIBLE);
        for (int i = 0; i < shiftLetters.length; i++) {
            keyButtons[i].setText(shiftLetters[i]);
        }
        mNum.setText("12#");

    }

    /**
     * Sets each key's tag to the string it will append and marks the shift button "shifton", which
     * onClick reads to choose the next direction.
     */
    private void changeShiftONTags() {
        for (int i = 0; i < shiftLetters.length; i++) {
            keyButtons[i].setTag(shiftLetters[i]);
        }
        mBChange.setTag("shifton");
        mNum.setTag("num");
    }


    // ****sets the shift off on keyboard
    private void changeShiftOFFLetters() {
        mBChange.setVisibility(View.VISIBLE);
        for (int i = 0; i < normalLetters.length; i++) {
            keyButtons[i].setText(normalLetters[i]);
        }
        // On this path the shift button's tag is set together with the labels rather than in the
        // tags method.
        mBChange.setTag("shiftoff");
        mNum.setText("ABC12#");

    }

    /**
     * Normal-set counterpart of changeShiftONTags; the shift tag is left to changeShiftOFFLetters.
     */
    private void changeShiftOFFTags() {
        for (int i = 0; i < normalLetters.length; i++) {
            keyButtons[i].setTag(normalLetters[i]);
        }
        mNum.setTag("num");
    }


    // ***** adds the character to current edit box

    private void AddTextToEditBox(View v) {

        // The tag, not the label, is what gets typed. A key with no tag appends nothing, and a tag
        // that is not a String throws on this cast.
        String ch = (String) v.getTag();
        if (ch != null) {

            // append always adds at the end of the text, whatever the cursor position.
            mEditText.append(ch);

        }
    }

    // ***** remove the last character on edit box
    private void removeCh(View v) {
        // Removes the last char of the whole text, wherever the cursor is. For example, "abc" is
        // cleared and "ab" is appended back, which leaves the cursor at the end. Empty text is
        // left unchanged.
        CharSequence chseq = mEditText.getText();
        if (chseq != null && chseq.length() > 0) {
            mEditText.setText("");
            mEditText.append(chseq.subSequence(0, chseq.length() - 1));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forwarding the event lets the EditText still take focus and place its cursor. Returning
        // true below consumes the event, so no other handler would see it.
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any system keyboard that focusing the EditText may have raised.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // addView throws IllegalStateException when keyboardView already has a parent.
        viewFlipper.removeAllViews();
        viewFlipper.addView(keyboardView);
        viewFlipper.setVisibility(View.VISIBLE);
        // Raises the flipper above its siblings so the keyboard draws over them.
        viewFlipper.bringToFront();

        // Allows ancestors to intercept later touch events again.
        v.getParent().requestDisallowInterceptTouchEvent(false);
        return true;
    }


}
