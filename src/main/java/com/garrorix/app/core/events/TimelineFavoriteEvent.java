/*
 * Bus event carrying a post id, its list position and whether it is now favorited.
 */
package com.garrorix.app.core.events;

public class TimelineFavoriteEvent {
    public int position;
    public long postId;
    public boolean favorited;

    public TimelineFavoriteEvent(int position, long postId, boolean favorited) {
        this.position = position;
        this.postId = postId;
        this.favorited = favorited;
    }
}
