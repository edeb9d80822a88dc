/*
 * Event posted when a comment row is long-pressed, carrying its position and comment.
 */
package com.garrorix.app.ui.feed.detail;

import com.garrorix.app.data.api.model.GarrorixComment;

public class CommentContextMenuEvent extends BaseComentEvent
{

    public CommentContextMenuEvent(int position, GarrorixComment garrorixComment)
    {
        super(position, garrorixComment);
    }
}
