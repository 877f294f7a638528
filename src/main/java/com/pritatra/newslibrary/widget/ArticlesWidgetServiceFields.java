/*
 * Static setters that write the widget service's two public repository fields from outside the
 * class; both fields must be filled before onGetViewFactory reads them.
 */
package com.pritatra.newslibrary.widget;

import article.repository.ArticleRepository;
import app.repository.extended.SourceExtendedRepository;

public final class ArticlesWidgetServiceFields {
  public static void setArticleRepository(ArticlesWidgetRemoteViewsService instance,
      ArticleRepository articleRepository) {
    instance.articleRepository = articleRepository;
  }

  public static void setSourceExtendedRepository(ArticlesWidgetRemoteViewsService instance,
      SourceExtendedRepository sourceExtendedRepository) {
    instance.sourceExtendedRepository = sourceExtendedRepository;
  }
}
