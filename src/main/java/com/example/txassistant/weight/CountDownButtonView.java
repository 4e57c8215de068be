package com.example.txassistant.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button text for "send SMS code": startCountDown() disables it and shows the remaining seconds
 * as "%ds" for 60 s, stopCountDown() or the end of the time restores the layout's text and
 * enables it again.
 */
public class CountDownButtonView extends AppCompatTextView {

    private String mFormat = "%ds";
    private CharSequence mText;
    private int mTime = 60;
    private CountDownTimer mTimer;

    public CountDownButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = getText();
    }

    public void startCountDown() {
        stopCountDown();
        setEnabled(false);
        mTimer = new CountDownTimer(mTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format(mFormat, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        mTimer.start();
    }

    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        setText(mText);
        setEnabled(true);
    }
}
