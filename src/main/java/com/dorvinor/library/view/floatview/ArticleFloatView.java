/*
 * Floating hotspot for an article link: a tap loads the article record by id and opens it in the
 * shared content dialog.
 */
package com.dorvinor.library.view.floatview;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.util.DatabaseHelper;
import com.dorvinor.library.view.ContentDialog;

public class ArticleFloatView extends FloatView {

	public ArticleFloatView(Context context, final DatabaseHelper.PageArticle pageLink) {
		super(context, pageLink);
	}

	@Override
	public void handleTap() {
		DatabaseHelper.PageArticle pageArticle = (DatabaseHelper.PageArticle) mPageLink;
		ArticleArticle articleInfo = DatabaseHelper.getInstance().getArticleInfo(pageArticle.getArticleId());

		// The context must be a FragmentActivity, otherwise this cast throws.
		FragmentActivity activityTemp = (FragmentActivity) mContext;
		ContentDialog contentDialog = ContentDialog.getInstance();
		contentDialog.setData(articleInfo);
		FragmentManager fm = activityTemp.getSupportFragmentManager();
		// The dialog is one shared instance, so a visible copy is dismissed before showing it
		// again with the new data.
		if (contentDialog.isVisible()) {
			contentDialog.dismiss();
		}
		contentDialog.show(fm, "");
	}

}
