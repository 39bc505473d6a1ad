/*
 * Adapts a list of articles to popup search-result rows showing a title, a date and body text.
 * Counts and item lookups read the `itemList` field directly, so the list can be swapped with
 * `setItemList`. `getView` inflates or reuses a row, fills the title from `headline1`, fills the
 * time from the article's news feed object when there is one, and fills the body from `headline2`
 * followed by the content, with newlines replaced by spaces. Unlike the library adapter, it sets
 * no row click handling.
 */
package com.melviza.zhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvinor.library.R;
import com.dorvinor.library.activity.MainPDFActivity;
import com.dorvinor.library.model.ArticleArticle;

import java.util.ArrayList;
import java.util.List;

public class SearchListviewAdapter extends ArrayAdapter<ArticleArticle> {
    private Context context;
    private List<ArticleArticle> itemList = new ArrayList<>();
    private MainPDFActivity activity;

    public SearchListviewAdapter(Context context, List<ArticleArticle> itemList, MainPDFActivity activity) {
        // Rows are inflated in `getView` from the popup layout, not from the layout given to the
        // superclass.
        super(context, R.layout.smedia_list_item_search_result, itemList);
        this.context = context;
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.itemList.size();
    }

    @Override
    public ArticleArticle getItem(int position) {
        return this.itemList.get(position);
    }

    @Override
    public int getPosition(ArticleArticle item) {
        return this.itemList.indexOf(item);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final View rowView;
        TextView tvSearchTitle, tvSearchContent, tvTime;

        if (view == null) {
            // get a new view and inflate it
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.smedia_item_list_popup_search_result, parent, false);
        } else {
            // recycle an existing view
            rowView = view;
        }

        tvSearchTitle = (TextView) rowView.findViewById(R.id.tv_search_result_title);
        tvSearchContent = (TextView) rowView.findViewById(R.id.tv_search_result_content);
        tvTime = (TextView) rowView.findViewById(R.id.tv_search_result_time);

        // `position` must be below the size of the current list, which may be one supplied later
        // through `setItemList`.
        final ArticleArticle article = itemList.get(position);

        String headLine1Str = article.getHeadline1();
        if (null != headLine1Str && headLine1Str.length() > 0) {
            tvSearchTitle.setText(headLine1Str);
        } else {
            tvSearchTitle.setText("");
        }


        // With no news feed object the time view is left untouched, so a recycled row keeps the
        // text its previous article put there.
        if(article.getNewsFeedOjb() != null){
            tvTime.setText(article.getNewsFeedOjb().getDisplayDate());
        }

        // Null parts become empty and the two are joined directly: "A" and "b\nc" display as "Ab
        // c".
        String content = "" + (article.getHeadline2() != null ? article.getHeadline2(): "") + (article.getContent() != null ? article.getContent(): "");
        if (null != content && content.length() > 0) {
            tvSearchContent.setText(content.replace("\n", " "));
        } else {
            tvSearchContent.setText("");
        }

        return rowView;
    }

    /**
     * Only swaps the reference without notifying, so the caller must call `notifyDataSetChanged`
     * afterwards for the rows to update.
     */
    public void setItemList(List<ArticleArticle> itemList) {
        this.itemList = itemList;
    }

}
