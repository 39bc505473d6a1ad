/*
 * Floating hotspot for an article continuation: a tap looks up the article and makes the PDF
 * activity jump to that article's page.
 */
package com.dorvinor.library.view.floatview;

import android.content.Context;

import com.dorvinor.library.activity.MainPDFActivity;
import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.util.DatabaseHelper;

public class ContinuationFloatView extends FloatView {

	public ContinuationFloatView(Context context, final DatabaseHelper.PageContinuation pageLink) {
		super(context, pageLink);
	}

	@Override
	public void handleTap() {
		DatabaseHelper.PageContinuation pc = (DatabaseHelper.PageContinuation) mPageLink;
		ArticleArticle articleInfo = DatabaseHelper.getInstance().getArticleInfo(pc.getArticleId());
		((MainPDFActivity) mContext).jumpToPage(articleInfo.getPage_No(), pc.getArticleId());
	}

}
