/*
 * List adapter for comments. newView inflates the layout given to the constructor and stores its
 * child views in a ViewHolder tag. bindView then fills those views from the comment at that
 * position. Row clicks and the more button post a Comment event, and long presses post a
 * CommentContextMenuEvent, all on the shared bus. getLastCommentId gives the id of the final row.
 */
package com.garrorix.app.ui.feed.detail;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.taghandler.CommondTagHandler;
import com.garrorix.app.data.api.model.GarrorixComment;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.utils.Utils;
import com.squareup.otto.Bus;

import java.util.List;

public class EvaluateListAdapter extends ItemBaseAdapter<GarrorixComment>
{
    /**
     * Shared bus from BusProvider; the per-row listeners post through this field.
     */
    final Bus bus;
    private LayoutInflater inflater;
    private int layoutResId;

    public EvaluateListAdapter(Context context, List<GarrorixComment> list, int layoutResId)
    {
        super(context, list);
        bus = BusProvider.getBus();
        this.layoutResId = layoutResId;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds the author line as markup. The author's nickname is wrapped in a user element with
     * the user id. For replies, fixed separator text follows, then the replied-to user wrapped the
     * same way. CommondTagHandler handles the custom user tags when Html.fromHtml parses the
     * string.
     */
    private Spanned formatCommentText(GarrorixComment comment)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("<a>");
        GarrorixUser user = comment.getAuthor();
        builder.append(Utils.wrapXmlElement("user", user.getNickName(), String.valueOf(user.getUserId())));
        if (comment.isReplyTo())
        {
            builder.append(" \u56DE\u590D\u4E86 ");
            user = comment.getReplyToUser();
            builder.append(Utils.wrapXmlElement("user", user.getNickName(), String.valueOf(user.getUserId())));
        }
        return Html.fromHtml(builder.toString(), null, new CommondTagHandler(getContext()));
    }

    @Override
    public void bindView(int position, View view)
    {
        EvaluateListAdapter$ViewHolder holder = (EvaluateListAdapter$ViewHolder)view.getTag();
        if (holder != null)
        {
            // The last row hides its divider and every other row shows it. Both branches set it, so a
            // view never keeps the state from an earlier bind.
            if (position + 1 == getCount())
            {
                holder.divider.setVisibility(View.GONE);
            } else
            {
                holder.divider.setVisibility(View.VISIBLE);
            }
            GarrorixComment comment = getItem(position);
            holder.avatar.setAvatar(comment.getAuthor().getAvatarUrl(), comment.getAuthor().getUserId());
            // Lets any clickable spans in the formatted author line respond to taps.
            holder.nickname.setMovementMethod(LinkMovementMethod.getInstance());
            holder.nickname.setText(formatCommentText(comment));
            holder.content.setText(comment.getContent());
            holder.time.setText(Utils.getRelativeTime(comment.getCrateAt()));
            // New listeners are built on every bind, so each one captures this row's position and
            // comment.
            holder.moreButton.setOnClickListener(new EvaluateListAdapter$1(this, position, comment));
            view.setOnClickListener(new EvaluateListAdapter$2(this, position, comment));
            view.setClickable(true);
            view.setOnLongClickListener(new EvaluateListAdapter$3(this, position, comment));
        }
    }

    /**
     * Id of the final item: with 3 comments it reads item 2. An empty adapter yields 0.
     */
    public long getLastCommentId()
    {
        if (getCount() > 0)
        {
            return getItem(getCount() - 1).getCommentId();
        } else
        {
            return 0L;
        }
    }

    @Override
    public View newView(int position, View view)
    {
        View itemView = inflater.inflate(layoutResId, null);
        EvaluateListAdapter$ViewHolder holder = new EvaluateListAdapter$ViewHolder(this);
        holder.avatar = (AvatarView)itemView.findViewById(R.id.user_avatar);
        holder.nickname = (TextView)itemView.findViewById(R.id.comment_user_name_textview);
        holder.content = (TextView)itemView.findViewById(R.id.comment_content_textview);
        holder.time = (TextView)itemView.findViewById(R.id.create_time_textview);
        holder.moreButton = (ImageButton)itemView.findViewById(R.id.reply_comment_button);
        holder.divider = itemView.findViewById(R.id.comment_bottom_line_view);
        itemView.setTag(holder);
        return itemView;
    }
}
