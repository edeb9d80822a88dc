/*
 * Base for comment events posted on the event bus, pairing a comment with the list position it was
 * shown at.
 */
package com.garrorix.app.ui.feed.detail;

import com.garrorix.app.data.api.model.GarrorixComment;

public abstract class BaseComentEvent
{
    public GarrorixComment comment;
    public int position;

    public BaseComentEvent(int position, GarrorixComment garrorixComment)
    {
        this.position = position;
        comment = garrorixComment;
    }

    public GarrorixComment getComment()
    {
        return comment;
    }
}
