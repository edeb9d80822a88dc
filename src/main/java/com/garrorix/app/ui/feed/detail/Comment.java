/*
 * Event posted when a comment row or its more button is clicked.
 */
package com.garrorix.app.ui.feed.detail;

import com.garrorix.app.data.api.model.GarrorixComment;

public class Comment extends BaseComentEvent
{

    public Comment(int position, GarrorixComment garrorixComment)
    {
        super(position, garrorixComment);
    }
}
