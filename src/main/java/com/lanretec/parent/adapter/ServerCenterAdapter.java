/*
 * Shows a customer-service chat in a RecyclerView with two row kinds. Messages with a positive
 * manager id use the admin layout, and the rest use the user layout, which has an avatar.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it. A type 1 message whose content is an http URL appears as a rounded
 * picture that opens ImageBrowseActivity on tap; any other message is shown as text. Building the
 * image browser's arguments reads the hosting activity's messageTexts list.
 */
package com.lanretec.parent.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretec.bean.ServerCenterMsg;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.home.ImageBrowseActivity;
import com.lanretec.parent.activity.me.ServerCenterActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UrlLinkMovement;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class ServerCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read in place by getItemCount and by every bind, so whoever changes it must notify the
     * adapter.
     */
    private List<ServerCenterMsg> messages;
    /**
     * Serves as the context for inflating and loading images, starts the image browser, and
     * supplies messageTexts.
     */
    private ServerCenterActivity activity;

    /**
     * One avatar URL, loaded into every user-side row; admin rows have no avatar view.
     */
    private String avatarUrl;

    public ServerCenterAdapter(ServerCenterActivity activity, List<ServerCenterMsg> messages, String avatarUrl) {
        this.activity = activity;
        this.messages = messages;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ServerCenterMsg message = messages.get(position);
        // A manager id above 0 gives type 1; for example, 3 gives type 1, while 0 or a negative id
        // gives type 2.
        if (message.getManagerId() > 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ServerCenterMsg msg = messages.get(position);
        // The holder's class picks the branch, and that class follows from the view type used in
        // onCreateViewHolder.
        if (holder instanceof TextImageViewHolder) {
            TextImageViewHolder textImageViewHolder = (TextImageViewHolder) holder;
            // Only type 1 messages can become pictures, and only when isHttpUrl also accepts the
            // content; otherwise they fall back to text.
            if (msg.getType() == 1) {
                //显示图片icon
                if (CommonUtils.isHttpUrl(msg.getContent())) {
                    // Both views get their visibility on every bind because holders are reused, so
                    // a row that last showed text must hide it here.
                    textImageViewHolder.pictureView.setVisibility(View.VISIBLE);
                    textImageViewHolder.contentView.setVisibility(View.GONE);
                    ImageLoader.loadRounded(activity, msg.getContent(), textImageViewHolder.pictureView);
                    textImageViewHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The browser gets the whole messageTexts list under pic plus the
                            // index of this content in it. indexOf returns the first match, so
                            // repeated URLs open at their first occurrence.
                            bundle.putStringArrayList("pic", activity.messageTexts);
                            bundle.putBoolean("isDownload", false);
                            bundle.putInt("position", activity.messageTexts.indexOf(msg.getContent()));
                            Intent intent = new Intent(activity, ImageBrowseActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    textImageViewHolder.pictureView.setVisibility(View.GONE);
                    textImageViewHolder.contentView.setVisibility(View.VISIBLE);
                    // The movement method is set again on each text bind, together with the
                    // visibility, because the view may have come from a picture row.
                    textImageViewHolder.contentView.setMovementMethod(UrlLinkMovement.getInstance());
                    textImageViewHolder.contentView.setText(msg.getContent());
                }

            } else {
                textImageViewHolder.pictureView.setVisibility(View.GONE);
                textImageViewHolder.contentView.setVisibility(View.VISIBLE);
                textImageViewHolder.contentView.setMovementMethod(UrlLinkMovement.getInstance());
                textImageViewHolder.contentView.setText(msg.getContent());
            }
            // The time label is filled for both picture and text messages.
            textImageViewHolder.timeView.setText(msg.getCreateDate());
        } else if (holder instanceof ImageTextViewHolder) {
            ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
            if (msg.getType() == 1) {
                // Follows the admin branch step for step, using the user layout's view ids.
                if (CommonUtils.isHttpUrl(msg.getContent())) {
                    imageTextViewHolder.pictureView.setVisibility(View.VISIBLE);
                    imageTextViewHolder.contentView.setVisibility(View.GONE);
                    ImageLoader.loadRounded(activity, msg.getContent(), imageTextViewHolder.pictureView);
                    imageTextViewHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // Same extras as in the admin branch: the index of this URL in
                            // messageTexts, the full list and isDownload false.
                            bundle.putInt("position", activity.messageTexts.indexOf(msg.getContent()));
                            bundle.putStringArrayList("pic", activity.messageTexts);
                            bundle.putBoolean("isDownload", false);
                            Intent intent = new Intent(activity, ImageBrowseActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    });

                } else {
                    imageTextViewHolder.pictureView.setVisibility(View.GONE);
                    imageTextViewHolder.contentView.setVisibility(View.VISIBLE);
                    imageTextViewHolder.contentView.setText(msg.getContent());
                    imageTextViewHolder.contentView.setMovementMethod(UrlLinkMovement.getInstance());
                }

            } else {
                imageTextViewHolder.pictureView.setVisibility(View.GONE);
                imageTextViewHolder.contentView.setVisibility(View.VISIBLE);
                imageTextViewHolder.contentView.setText(msg.getContent());
                imageTextViewHolder.contentView.setMovementMethod(UrlLinkMovement.getInstance());
            }
            // The avatar is loaded again on every bind from the single adapter-wide URL.
            ImageLoader.loadAvatar(activity, avatarUrl, imageTextViewHolder.avatarView);
            imageTextViewHolder.timeView.setText(msg.getCreateDate());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Type 1 maps to the admin layout, and any other value, which getItemViewType only gives
        // as 2, maps to the user layout.
        if (type == 1) {
            // Inflating with attachToRoot false leaves it to RecyclerView to attach the row to the
            // parent.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_server_center_admin, parent, false);
            return new TextImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_server_center_user, parent, false);
            return new ImageTextViewHolder(view);
        }

    }

    /**
     * Holder for user-side rows; it looks up the views once here so each bind reuses them.
     */
    class ImageTextViewHolder extends RecyclerView.ViewHolder {

        ImageView pictureView;
        TextView contentView;
        TextView timeView;
        ImageView avatarView;

        public ImageTextViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_avatar);
            contentView = itemView.findViewById(R.id.item_server_center_text_user_msg);
            pictureView = itemView.findViewById(R.id.item_server_center_image_user_msg);
            timeView = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for manager-side rows, which have no avatar view; its time view uses a different id
     * from the user layout's.
     */
    class TextImageViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        ImageView pictureView;
        TextView timeView;

        public TextImageViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.item_server_center_text_admin_msg);
            pictureView = itemView.findViewById(R.id.item_server_center_image_admin_msg);
            timeView = itemView.findViewById(R.id.content_time);
        }
    }
}
