/*
 * Shows articles in a RecyclerView with one ArticleViewHolder per entry. The adapter keeps the
 * list reference it is given and reads it directly, so whoever changes that list must notify the
 * adapter. Every position reports the same view type. Each bind passes the article, its position
 * and whether image loading is disabled, a setting read from the context on every bind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritatra.newslibrary.R;

import java.util.List;

import app.ui.article.ArticleViewHolder;
import feed.model.Article;
import listener.OnArticleListener;
import util.AppUtils;

/**
 * Article rows over a list the caller owns and refills; read articles are dimmed.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Differs from the native ad rows' types 0 and 1. */
    private static final int TYPE_ARTICLE = 2;

    private final Context context;
    private final OnArticleListener listener;
    private final List<Article> articles;

    public ArticleAdapter(Context context, OnArticleListener listener, List<Article> articles) {
        this.context = context;
        this.listener = listener;
        this.articles = articles;
    }

    /**
     * Returns the held list itself, not a copy, so callers can change the rows in place.
     */
    public final List<Article> getArticles() {
        return articles;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, because every row is an article row.
        return TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, with attachToRoot false because
        // RecyclerView adds the row itself.
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ArticleViewHolder) holder).bind(articles.get(position), position, true, AppUtils.INSTANCE.isImageLoadingDisabled(context));
    }
}
