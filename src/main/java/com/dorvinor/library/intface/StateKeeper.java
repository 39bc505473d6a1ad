/*
 * Contract for keeping an ArticleArticle: persist it, read it back, or hold a temporary one.
 */
package com.dorvinor.library.intface;

import com.dorvinor.library.model.ArticleArticle;

public interface StateKeeper {
    void saveArticleToPersist();

    ArticleArticle readArticleFromPersist();

    void saveTempArticle(ArticleArticle article);
}
