package com.example.txassistant.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.txassistant.R;

/**
 * Button text for "send SMS code": startCountDown() disables it and shows the remaining seconds
 * with the format attr (e.g. "%ds"), stopCountDown() or the end of the time restores the text
 * attr and enables it again. Attrs: format, text, time (seconds).
 */
public class CountDownButtonView extends AppCompatTextView {

    private String mFormat = "%ds";
    private CharSequence mText;
    private int mTime = 60;
    private CountDownTimer mTimer;

    public CountDownButtonView(Context context) {
        this(context, null);
    }

    public CountDownButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownButtonView);
        String format = a.getString(R.styleable.CountDownButtonView_format);
        String text = a.getString(R.styleable.CountDownButtonView_text);
        mTime = a.getInt(R.styleable.CountDownButtonView_time, mTime);
        a.recycle();
        if (!TextUtils.isEmpty(format)) {
            mFormat = format;
        }
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        mText = TextUtils.isEmpty(getText()) ? "获取验证码" : getText();
        setText(mText);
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
