package com.cysaria.fetalmonitor.widget.followbutton;

/**
 * Told when the user likes or unlikes with a LikeButton.
 */
public interface LikeListener {
    void onAddCollectionClick(LikeButton likeButton);

    void onRemoveCollectionClick(LikeButton likeButton);
}
