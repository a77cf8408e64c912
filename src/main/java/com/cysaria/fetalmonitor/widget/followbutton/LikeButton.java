/*
 * Shows one of two drawables from XML and flips between them on each tap. The liked flag is the
 * single state: showState draws it, setLiked changes it quietly, and onClick toggles it, redraws
 * and then tells the LikeListener which way it went. When disabled, taps change nothing.
 */
package com.cysaria.fetalmonitor.widget.followbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cysaria.fetalmonitor.StyleableAttributes;

/**
 * A button that the user likes and unlikes with a tap; the listener is told of each change.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private final ImageView icon;
    private final Drawable likeDrawable;
    private final Drawable unlikeDrawable;
    /**
     * Starts from the liked attribute and defaults to false.
     */
    private boolean liked;
    private LikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.LikeButton);
        likeDrawable = a.getDrawable(StyleableAttributes.LikeButton_like_drawable);
        unlikeDrawable = a.getDrawable(StyleableAttributes.LikeButton_unlike_drawable);
        liked = a.getBoolean(StyleableAttributes.LikeButton_liked, false);
        // Disabled buttons ignore taps in onClick, so the state can then be changed only through
        // setLiked.
        setEnabled(a.getBoolean(StyleableAttributes.LikeButton_is_enabled, true));
        a.recycle();
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The view listens to its own clicks, so setting another OnClickListener on it would
        // replace the toggle.
        setOnClickListener(this);
        showState();
    }

    private void showState() {
        icon.setImageDrawable(liked ? likeDrawable : unlikeDrawable);
        // Selected mirrors liked, so state-list drawables or colours can react to it.
        icon.setSelected(liked);
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(LikeListener listener) {
        likeListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        // The state flips and redraws before the listener runs, so isLiked inside the callback
        // returns the new value.
        liked = !liked;
        showState();
        if (likeListener != null) {
            if (liked) {
                // A tap that makes the button liked calls the add callback; one that clears it
                // calls the remove callback.
                likeListener.onAddCollectionClick(this);
            } else {
                likeListener.onRemoveCollectionClick(this);
            }
        }
    }
}
