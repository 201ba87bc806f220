/*
 * Five-star rating dialog that routes the user by score. A rating of 4 or 5 opens the app's store
 * page and records in shared preferences that the app was rated, while 1 to 3 opens an email
 * chooser addressed to a contact address. Each star tap sets the rating, swaps the emoji and
 * feedback texts, and ends in updateStars, which keeps the star images and submit label in step
 * with the rating. Submitting with no star chosen replays the slide-in animation and leaves the
 * dialog open.
 */
package app.presenters;

import app.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public final class RatingDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * Star views in order, index 0 being the first star, so updateStars can light them by
     * comparing each index with rating.
     */
    public final ImageView[] stars;
    public final TextView submitButton;
    public final ViewGroup container;
    public final ImageView emojiView;
    public final TextView feedbackTitle;
    public final TextView feedbackMessage;

    /**
     * Builds the view from the layout and registers this dialog as click handler for the submit
     * button and all five stars. It also hides the feedback title until a star is chosen and
     * slides the panel in.
     */
    public RatingDialog(final Activity activity) {
        super(activity);
        stars = new ImageView[5];
        finishOnSend = false;
        rating = 0;
        this.activity = activity;
        setContentView(R.layout.rating_dialog_layout);
        submitButton = (TextView) findViewById(R.id.rating_submit);
        container = (ViewGroup) findViewById(R.id.rating_frame_bg);
        submitButton.setOnClickListener(this);
        emojiView = (ImageView) findViewById(R.id.rating_emoji_view);
        feedbackTitle = (TextView) findViewById(R.id.title_feedback_desc);
        feedbackMessage = (TextView) findViewById(R.id.message_feedback_desc);
        // 8 is View.GONE, so the title takes no space until a star tap sets it to 0, View.VISIBLE.
        feedbackTitle.setVisibility(8);
        final ImageView star1 = (ImageView) findViewById(R.id.rate_star_1);
        final ImageView star2 = (ImageView) findViewById(R.id.rate_star_2);
        final ImageView star3 = (ImageView) findViewById(R.id.rate_star_3);
        final ImageView star4 = (ImageView) findViewById(R.id.rate_star_4);
        final ImageView star5 = (ImageView) findViewById(R.id.rate_star_5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;
        container.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_up));
    }

    public final boolean finishOnSend;
    /**
     * Number of stars chosen: 0 until the first star tap, then 1 to 5.
     */
    public int rating;

    /**
     * Lights each star whose index is below rating; for rating 3, indices 0 to 2 turn on and 3 and
     * 4 turn off. It then labels submit with the rate text for 4 or more, else the submit text.
     */
    public final void updateStars() {
        int i = 0;
        while (i < stars.length) {
            if (i < rating) {
                stars[i].setImageResource(R.drawable.rate_star_on_mini);
            } else {
                stars[i].setImageResource(R.drawable.rate_star_off_mini);
            }
            ++i;
        }
        if (rating < 4) {
            submitButton.setText(R.string.submit);
        } else {
            submitButton.setText(R.string.rate);
        }
    }

    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.rating_submit) {
            // Same threshold of 4 that updateStars uses for the label, so the button text tells
            // which path runs.
            if (rating >= 4) {
                final Activity activity = this.activity;
                final StringBuilder sb = new StringBuilder();
                // The store link is built from the running package name, so it follows the
                // application id.
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(this.getContext().getPackageName());
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                // apply writes the flag asynchronously; control then falls through to dismiss.
                this.activity.getSharedPreferences("QUSHOT", Context.MODE_PRIVATE).edit().putBoolean("is_rated_2", true).apply();
            } else if (rating > 0) {
                // message/rfc822 narrows the chooser to email apps, and EXTRA_EMAIL must be a
                // String array, here holding one address.
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getResources().getString(R.string.contact_mail)});
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.star));
                activity.startActivity(Intent.createChooser(intent, "Send Email"));
                if (finishOnSend) {
                    activity.finish();
                    return;
                }
            } else {
                // With rating still 0, nothing is sent; the panel slides in again and the return
                // keeps the dialog open.
                container.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_up));
                return;
            }
        } else if (id != R.id.rate_star_1 && id != R.id.rate_star_2 && id != R.id.rate_star_3 && id != R.id.rate_star_4 && id != R.id.rate_star_5) {
            return;
        } else {
            // Ratings 1-3 share one feedback text, ratings 4-5 another.
            if (id == R.id.rate_star_1) {
                rating = 1;
                emojiView.setImageResource(R.drawable.very_angry_emoji);
                feedbackTitle.setText(getContext().getResources().getString(2131952224));
                feedbackTitle.setVisibility(0);
                feedbackMessage.setText(getContext().getResources().getString(2131952221));
            } else if (id == R.id.rate_star_2) {
                rating = 2;
                emojiView.setImageResource(R.drawable.angry_emoji);
                feedbackTitle.setText(getContext().getResources().getString(2131952224));
                feedbackTitle.setVisibility(0);
                feedbackMessage.setText(getContext().getResources().getString(2131952221));
            } else if (id == R.id.rate_star_3) {
                rating = 3;
                emojiView.setImageResource(R.drawable.unhappy_emoji);
                feedbackTitle.setText(getContext().getResources().getString(2131952224));
                feedbackTitle.setVisibility(0);
                feedbackMessage.setText(getContext().getResources().getString(2131952221));
            } else if (id == R.id.rate_star_4) {
                rating = 4;
                emojiView.setImageResource(R.drawable.happy_emoji);
                feedbackTitle.setText(getContext().getResources().getString(2131952225));
                feedbackTitle.setVisibility(0);
                feedbackMessage.setText(getContext().getResources().getString(2131952222));
            } else if (id == R.id.rate_star_5) {
                rating = 5;
                emojiView.setImageResource(R.drawable.very_hoppy_emoji);
                feedbackTitle.setText(getContext().getResources().getString(2131952225));
                feedbackTitle.setVisibility(0);
                feedbackMessage.setText(getContext().getResources().getString(2131952222));
            }
            // Redraws stars and the submit label from the rating just set.
            updateStars();
            return;
        }
        // Reached after the store page or the mail chooser is launched, closing the dialog.
        dismiss();
    }
}
