/*
 * Adapts a swappable list of articles to a `ListView` of search results. `getItem`, `getCount` and
 * `getPosition` read the `itemList` field rather than the superclass storage, so `setItemList` can
 * replace the whole list and refresh the view. `getView` inflates or reuses a row, puts
 * `headline1` in the title and `headline2` followed by the content in the body, and makes a tap
 * show the article id in a toast.
 */
package com.melviza.zhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvinor.library.R;
import com.dorvinor.library.model.ArticleArticle;

import java.util.List;

public class LibrarySearchEditionListAdapter extends ArrayAdapter<ArticleArticle> {
    private Context context;
    private List<ArticleArticle> itemList;

    public LibrarySearchEditionListAdapter(Context context, List<ArticleArticle> itemList){
        // The layout passed here is not the one this `getView` inflates; the rows come from the
        // inflation below.
        super(context, R.layout.smedia_list_item_search_result, itemList);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ArticleArticle getItem(int position) {
        return this.itemList.get(position);
    }

    @Override
    public int getCount(){
        return itemList.size();
    }

    @Override
    public int getPosition(ArticleArticle item){
        return this.itemList.indexOf(item);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final View rowView;
        TextView tvSearchTitle, tvSearchContent;

        if (view == null) {
            // get a new view and inflate it
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.smedia_library_list_item_search_result, parent, false);
        } else {
            // recycle an existing view
            rowView = view;
        }

        tvSearchTitle = (TextView) rowView.findViewById(R.id.tv_search_result_title);
        tvSearchContent = (TextView) rowView.findViewById(R.id.tv_search_result_content);

        // Reads from whatever list is current, so `position` must be below the size of the list
        // last set.
        final ArticleArticle article = itemList.get(position);

        String headLine1Str = article.getHeadline1();
        if (null != headLine1Str && headLine1Str.length() > 0) {
            tvSearchTitle.setText(headLine1Str);
        } else {
            tvSearchTitle.setText("");
        }

        // The two parts are joined with no separator and each null part becomes empty. For
        // example, "Tax" and "rises\nagain" display as "Taxrises again" after newlines are
        // replaced.
        String content = "" + (article.getHeadline2() != null ? article.getHeadline2(): "") + (article.getContent() != null ? article.getContent(): "");

        if (null != content && content.length() > 0) {
            tvSearchContent.setText(content.replace("\n", " "));
        } else {
            tvSearchContent.setText("");
        }

        // The listener is replaced on every bind, so a recycled row reports its current position.
        // It looks up the item at click time, so after `setItemList` it shows the id from the new
        // list at that position.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, itemList.get(position).getArticleId(), Toast.LENGTH_SHORT).show();
            }
        });

        return rowView;
    }

    /**
     * `notifyDataSetChanged` makes the `ListView` call `getCount` and `getView` again against the
     * new reference.
     */
    public void setItemList(List<ArticleArticle> itemList){
        this.itemList = itemList;
        notifyDataSetChanged();
    }
}
