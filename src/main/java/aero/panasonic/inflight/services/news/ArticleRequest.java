/*
 * Requests one news article by id: the base request sends articleId under the parameter name
 * "article_id". handleResponse parses the returned text as JSON into an ArticleV1, and calls
 * fail() on any parse error.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/** One news article. */
class ArticleRequest extends NewsRequest<NewsV1.ArticleRequestListener> {
    String articleId;

    ArticleRequest(NewsController controller, NewsV1.ArticleRequestListener listener) {
        super(controller, RequestType.REQUEST_LTN_ARTICLE, listener);
    }

    @Override
    String paramName() { return "article_id"; }

    @Override
    String paramValue() { return articleId; }

    @Override
    void handleResponse(Bundle data) {
        final ArticleV1 article;
        try {
            article = ArticleV1.fromJson(new JSONObject(text(data)));
        } catch (Exception e) {
            fail();
            return;
        }
        // The listener is read when the posted runnable runs, so a null listener by then simply
        // drops the article.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onArticleReceived(article);
            }
        });
    }
}
