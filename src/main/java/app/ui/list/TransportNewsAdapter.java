/*
 * Adapter for a paged list of transport news posts. A null entry becomes a loading footer row.
 * Every other entry is bound from its post: the rendered title, the first featured image URL
 * found, a formatted publish date, the first post_tag name, and the content as plain text. Each
 * row's click handler pulls the first src attribute out of the content. A play click opens
 * VideoPlayActivity with a video id parsed from it; a share click sends a text built from the
 * row's title, content and that URL.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.CornerFamily;
import com.branetix.user.R;
import com.branetix.user.repository.model.TransportNews;
import com.branetix.user.repository.model.WpTerm;
import com.branetix.user.view.activity.VideoPlayActivity;

import app.common.AppHelper;
import app.common.PreferenceStore;
import app.ui.binding.AbstractPoiCardBinding;
import app.ui.callback.ClickCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RecyclerView adapter for transport news items, with a loading footer for null entries.
 */

public class TransportNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public AppHelper messageHelper;
    /**
     * Read on share to pick the language of the trailing share text.
     */
    public PreferenceStore languagePrefs;

    public ArrayList<TransportNews> transportNews;
    /**
     * Compiled once; group 1 captures the value of the first src="..." attribute in the post
     * content.
     */
    public Pattern urlPattern;

    public TransportNewsAdapter(Context context, List<TransportNews> transportNews) {
        this.context = context;
        // The caller must pass an ArrayList or this cast throws ClassCastException; the list is
        // kept by reference, so footer entries added to it show after a notify call.
        this.transportNews = (ArrayList<TransportNews>) transportNews;
        this.messageHelper = new AppHelper(context);
        this.languagePrefs=new PreferenceStore(context);
        this.urlPattern = Pattern.compile("src=\"([^\"]+)\"");
    }

    @Override
    public int getItemCount() {
        return transportNews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Transport news with given position is empty, hence it is loading item
        if (transportNews.get(position) == null) {
            // 2 selects the loading footer and 1 a news row; onCreateViewHolder branches on these
            // same values.
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            TransportNews news = transportNews.get(position);

            // A missing title binds a single space rather than null.
            viewHolder.binding.setDescription(news.getTitle() != null ? news.getTitle().getRendered() : " ");

            String imageUrl = "";
            if (news.getEmbedded() != null && news.getEmbedded().getWpFeaturedmedia() != null
                    && news.getEmbedded().getWpFeaturedmedia().size() > 0) {
                // Image choice for the first featured media: with no media details its source URL
                // is used; otherwise the thumbnail size, then the medium size; if neither exists
                // the URL stays empty.
                if (news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails() == null)
                    imageUrl = news.getEmbedded().getWpFeaturedmedia().get(0).getSourceUrl();
                else if (news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getThumbnail() != null)
                    imageUrl = news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getThumbnail().getSourceUrl();
                else if (news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getMedium() != null)
                    imageUrl = news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getMedium().getSourceUrl();
            }

            viewHolder.binding.setImageurl(imageUrl);

            String subtitle;
            // The date is parsed as a zone-less date-time and reformatted as full month name,
            // two-digit day and year, both in the default locale; any failure, including a null
            // date, leaves the subtitle empty.
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                subtitle = new SimpleDateFormat("MMMM dd, yyyy").format(inputFormat.parse(news.getDate()));
            } catch (Exception e) {
                e.printStackTrace();
                subtitle = "";
            }
            viewHolder.binding.setSubtitle(subtitle);
            String actionLabel = "";
            // Scans the nested term lists in order and takes the name of the first term whose
            // taxonomy is post_tag, ignoring case; the exit flag carries the inner break out of
            // the outer loop so later lists are not searched.
            if (news.getEmbedded() != null && news.getEmbedded().getWpTerm() != null && news.getEmbedded().getWpTerm().size() > 0) {
                List<List<WpTerm>> terms = news.getEmbedded().getWpTerm();
                for (List<WpTerm> tp : terms) {
                    boolean exit = false;
                    for (WpTerm tm : tp) {
                        if (tm.getTaxonomy().equalsIgnoreCase("post_tag")) {
                            exit = true;
                            actionLabel = tm.getName();
                            break;
                        }

                    }
                    if (exit)
                        break;
                }
            }
            viewHolder.binding.setActionLabel(actionLabel);
            // From API 24 the flagged fromHtml overload is used, older versions use the
            // single-argument one; markup is stripped and the text trimmed, and missing content
            // binds a space.
            String title = news.getContent() != null ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(news.getContent().getRendered(), Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(news.getContent().getRendered())).toString().trim() : " ";
            viewHolder.binding.setTitle(title);

            viewHolder.binding.setClickHandler(new ClickCallback() {
                @Override
                public void onClick(View v) {
                    // The URL is looked up on each click, from the content captured for this row;
                    // no match leaves it empty.
                    Matcher m = urlPattern.matcher(news.getContent() != null ? news.getContent().getRendered() : "");
                    String audioUrl = "";
                    if (m.find()) {
                        audioUrl = m.group(1);
                    }
                    switch (v.getId()) {
                        case R.id.img_play:
                            Intent broadcastIntent = new Intent(context, VideoPlayActivity.class);
                            // The lookbehind takes the text after youtu.be/, watch?v=, /videos/ or
                            // embed/ up to the first #, & or ?; for example watch?v=abc123&t=5
                            // gives abc123, and with no match the extra is the literal "error".
                            Matcher videoIdMatcher = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
                                    .matcher(audioUrl);
                            broadcastIntent.putExtra(context.getString(R.string.youtube_video_id),
                                    videoIdMatcher.find() ? videoIdMatcher.group() : "error");
                            context.startActivity(broadcastIntent);
                            break;
                        case R.id.img_share:
                            Context cont = context;
                            // These read back values bound earlier in this method: desc holds the
                            // post's rendered title and title holds the plain-text content.
                            String desc = viewHolder.binding.mDescription;
                            String title = viewHolder.binding.mTitle;
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            String shareText = "";
                            String appLink = "https://app-link.example/news";
                            String tailText ="";
                            // The English tail is used when the stored language is en or ta,
                            // ignoring case; any other value gets the other-language tail.
                            if (languagePrefs.getString(context.getString(R.string.select_your_language)).equalsIgnoreCase("en")||languagePrefs.getString(context.getString(R.string.select_your_language)).equalsIgnoreCase("ta")) {
                                tailText= "In order to keep getting regular and authentic news about trucking and transport,install the Roadwise App(" + appLink + ")";
                            } else {
                                tailText= "ट्रांसपोर्ट और ट्रक ड्राइवर्स के लिए समाचार सुनने के लिए डाउनलोड करें (" + appLink + ")";

                            }
                            // Shared text layout: the title wrapped in asterisks, a blank line,
                            // the content, a blank line, a line with the extracted URL, a blank
                            // line, then the tail text.
                            shareText="*"+desc +"*\n\n"+title+"\n\n*Hear the news*-"+audioUrl+"\n\n"+tailText;
                            shareIntent.putExtra(Intent.EXTRA_TEXT,shareText);

                            shareIntent.setType("text/plain");
                            cont.startActivity(Intent.createChooser(shareIntent, "Share Via"));
                            break;
                    }

                }
            });
        }

    }

@NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the pagination progress footer, which has no binding.
        if (viewType == 1) {
            AbstractPoiCardBinding newsBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.listrow_news,
                    parent,
                    false);
            return new NewsViewHolder(newsBinding);
        } else {
            View basicLayout = LayoutInflater.from(context).inflate(R.layout.footer_pagination_progress, parent, false);
            return new LoadingViewHolder(basicLayout);
        }
        }


    /**
     * Inner class because it reads the adapter's context to look up the corner radius.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public AbstractPoiCardBinding binding;

        public NewsViewHolder(AbstractPoiCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            float cornerSize = context.getResources().getDimension(R.dimen.default_corner_radius);
            // Round only the top corners of the news image
            binding.poiImage.setShapeAppearanceModel(binding.poiImage.getShapeAppearanceModel().toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerSize)
                    .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
                    .build());
        }
    }

    /**
     * Static and free of data binding: the footer only shows its inflated progress layout.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
