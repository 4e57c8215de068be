/*
 * Builds its children once in the constructor in a fixed order: left text, right action row,
 * title, then divider. The title's layout rules come from titleParams, which reads the ids of the
 * left and right views, so those two must exist first. The public setters change the child views
 * directly. A custom title reuses the title's placement. Actions are appended to the right-hand
 * row with a click listener that forwards to the Action. onMeasure forces the height whenever the
 * parent does not fix it.
 */
package com.example.txassistant.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.txassistant.R;

/**
 * Title bar: left image/text (back), title or a custom title view, right-hand actions and a
 * bottom divider. With isLeftRightSymmetry (default true) the title is centred in the whole bar,
 * otherwise in the room between the left view and the actions. A wrap_content height is 48dp.
 */
public class TitleBar extends RelativeLayout {

    /**
     * Holds both the back label and, through its left compound drawable, the back image, so one
     * click listener covers both.
     */
    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mRightLayout;
    private final View mDivider;
    /**
     * Read once from isLeftRightSymmetry; it decides which rules titleParams gives to the title
     * and to any custom title.
     */
    private final boolean mSymmetry;
    /**
     * 48dp in pixels, used by onMeasure for every height that is not exact.
     */
    private final int mHeight;
    /**
     * The custom title now attached, kept so the next setCustomTitle call can remove it.
     */
    private View mCustomTitle;
    /**
     * Read only when addAction builds a text action, so changing it leaves existing actions as
     * they are.
     */
    private int mActionTextColor = Color.BLACK;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one flag is read from the TitleBars styleable and kept in a final field, so the
        // TypedArray can be recycled right away.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBars);
        mSymmetry = a.getBoolean(R.styleable.TitleBars_isLeftRightSymmetry, true);
        a.recycle();
        mHeight = dp(48);
        int padding = dp(12);

        mLeftText = new TextView(context);
        // An id is needed so titleParams can place the title RIGHT_OF this view.
        mLeftText.setId(generateViewId());
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setCompoundDrawablePadding(dp(4));
        mLeftText.setTextColor(Color.BLACK);
        mLeftText.setTextSize(15);
        // MATCH_PARENT height makes the full bar height tappable, and CENTER_VERTICAL gravity
        // keeps the label in the middle.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mRightLayout = new LinearLayout(context);
        // Id used by titleParams for the LEFT_OF rule.
        mRightLayout.setId(generateViewId());
        mRightLayout.setPadding(0, 0, dp(4), 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setTextColor(Color.BLACK);
        mTitleText.setTextSize(17);
        // Added after the left and right views because titleParams reads their ids; called any
        // earlier, those final fields would still be null.
        addView(mTitleText, titleParams());

        mDivider = new View(context);
        // Zero height by default, so no divider shows until setDividerHeight sets one. Added last,
        // it draws over the other children along the bottom edge.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST (wrap_content) and UNSPECIFIED are both replaced by an exact mHeight, so a
        // parent's smaller AT_MOST limit is ignored and the bar still measures 48dp. Only an exact
        // height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LayoutParams titleParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Symmetric: the title wraps its text and is centred on the whole bar, whatever the widths
        // of the left view and the actions.
        if (mSymmetry) {
            params.addRule(CENTER_IN_PARENT);
        } else {
            // Asymmetric: the title fills the gap between the left view and the actions, and its
            // CENTER gravity centres the text in that gap. For example, a 40px left view and a
            // 120px action row put the text 40px left of the bar's middle.
            params.width = LayoutParams.MATCH_PARENT;
            params.addRule(RIGHT_OF, mLeftText.getId());
            params.addRule(LEFT_OF, mRightLayout.getId());
        }
        return params;
    }

    private int dp(float value) {
        // Multiplies by the display density and truncates; at density 2.75, 48dp gives 132px and
        // 4dp gives 11px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLeftImageResource(int resId) {
        // Passing 0 clears the image. The top, right and bottom drawables are always cleared,
        // since 0 is passed for them.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /**
     * size in sp.
     */
    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(size);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    /**
     * size in sp.
     */
    public void setTitleSize(float size) {
        mTitleText.setTextSize(size);
    }

    /**
     * Shows the view in the title's place instead of the title text.
     */
    public void setCustomTitle(View view) {
        // Removes the previous custom view first, so at most one custom title is attached at a
        // time.
        if (mCustomTitle != null) {
            removeView(mCustomTitle);
        }
        mCustomTitle = view;
        // A null view brings the title text back; any other view hides it with GONE so it takes no
        // space.
        mTitleText.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            LayoutParams params = titleParams();
            // Unlike the title text, the custom view keeps its own height and CENTER_VERTICAL
            // centres it; its horizontal rules are the same as the title's.
            params.height = LayoutParams.WRAP_CONTENT;
            params.addRule(CENTER_VERTICAL);
            // As with any addView, a view that already has another parent throws
            // IllegalStateException.
            addView(view, params);
        }
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    /**
     * height in pixels.
     */
    public void setDividerHeight(int height) {
        // Edits the divider's existing params in place; requestLayout is needed because changing
        // the params alone does not start a new layout.
        mDivider.getLayoutParams().height = height;
        mDivider.requestLayout();
    }

    /**
     * Text color of the text actions added after this call.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
    }

    /**
     * Adds the action at the right end; returns its view (the custom view, or a text view).
     */
    public View addAction(final Action action) {
        View view;
        // A CustomAction supplies its own view and its text is never read. Any other Action gets a
        // new TextView showing getText(), which shows nothing when that is null.
        if (action instanceof CustomAction) {
            view = ((CustomAction) action).mView;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(8), 0, dp(8), 0);
            text.setTextColor(mActionTextColor);
            text.setTextSize(15);
            text.setText(action.getText());
            view = text;
        }
        // Replaces any click listener the custom view already had; the listener passes the clicked
        // view on to performAction.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // The row is horizontal by default, so each new action lands to the right of the earlier
        // ones. A custom view that is already attached, for example one added twice, throws here.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void removeAllActions() {
        // Removes text and custom actions alike; the colour set by setActionTextColor stays for
        // later actions.
        mRightLayout.removeAllViews();
    }

    /**
     * A title bar action; performAction runs when its view is clicked.
     */
    public interface Action {
        String getText();

        void performAction(View view);
    }

    /**
     * Action shown as text.
     */
    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }
    }

    /**
     * Action shown as the given view.
     */
    public static abstract class CustomAction implements Action {
        /**
         * Read directly by TitleBar.addAction, which Java's nested-class access allows even though
         * it is private.
         */
        private final View mView;

        public CustomAction(View view) {
            mView = view;
        }

        @Override
        public String getText() {
            // Null, because addAction never asks a CustomAction for text.
            return null;
        }
    }
}
