/*
 * Shows each title's publication name as a row in a RecyclerView, in a typeface loaded from the
 * app's assets. A click on a row first saves the row's position through SharedPreferenceHelper. It
 * then calls the item listener, and the title-image listener with that row's publication name.
 * Last, it records the position as the current selection and resets the row clicked before it.
 * Listeners should be set before rows are created, because each holder copies them when it is
 * built.
 */
package com.calretec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.calretec.model.NewsResult;
import com.dorvinor.library.R;

import java.util.ArrayList;
import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleHolder> {
    /**
     * Each holder gets copies of these references when it is created, so a listener set after rows
     * exist never reaches those rows.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnReplaceImageTitleListener mOnReplaceImageTitleListener;
    private List<NewsResult.Title> titles;
    /**
     * Holds the positions of clicked rows, matched against each row's Integer tag during binding;
     * onClick and setNewsList both clear it, so it holds at most one position.
     */
    private List<Integer> clickedViewPositionList;
    private Typeface typeface;
    /**
     * The row view clicked most recently, kept so the next click can reset its background before
     * it marks the new row.
     */
    View lastSelectedView;
    private Context mContext;

    public TitleAdapter(Context context) {
        super();
        titles = new ArrayList<>();
        clickedViewPositionList = new ArrayList<>();
        // Loaded once per adapter and applied to every row's title text when that row's holder is
        // built.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + "Ciutadella-Medium.ttf");
        mContext = context;
    }

    public void setNewsList(List<NewsResult.Title> titleList) {
        // The caller's list becomes the backing list as it is, and the old selection is dropped
        // because its positions belong to the previous list.
        titles = titleList;
        clickedViewPositionList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
        return new TitleHolder(v, mOnItemClickListener,mOnReplaceImageTitleListener);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        // The tag is a boxed Integer; List.contains compares with equals, so a tag of 3 matches a
        // stored Integer 3.
        holder.itemView.setTag(position);
        if (titles != null) {
            holder.tv_title.setText(titles.get(position).getPublicationName());
        }
        // Recycled holders are rebound to other rows, so the position that onClick reads must be
        // refreshed on every bind.
        holder.setPosition(position);
        if (clickedViewPositionList.contains(holder.itemView.getTag())) {
            holder.itemView.setBackgroundColor(Color.parseColor("#1e1e1e"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#1e1e1e"));
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        LinearLayout title_layout;
        private int position;
        private OnItemClickListener mOnItemClickListener;
        private OnReplaceImageTitleListener mOnReplaceImageTitleListener;

        public TitleHolder(View itemView, OnItemClickListener onItemClickListener, OnReplaceImageTitleListener onReplaceImageTitleListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mOnReplaceImageTitleListener = onReplaceImageTitleListener;
            mOnItemClickListener = onItemClickListener;
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_title.setTypeface(typeface);
            title_layout = (LinearLayout) itemView.findViewById(R.id.item_title_layout);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // user clicked on title, so just set that in preference
            SharedPreferenceHelper.getInstance(v.getContext()).savePublicationUrlIconId(position);
            // The title-image listener is reached only when an item listener is also set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemSelected(position);
                // replace title image in header
                if (mOnReplaceImageTitleListener != null) {
                    mOnReplaceImageTitleListener.onReplaceTitleImage(titles.get(position).getPublicationName());
                }
            }
            // Clearing first leaves the list empty, so the contains check below always passes and
            // the list ends up holding only this click's position.
            clickedViewPositionList.clear();
            if (lastSelectedView != null)
                lastSelectedView.setBackgroundColor(Color.parseColor("#1e1e1e"));
            if (!clickedViewPositionList.contains(v.getTag())) {
                clickedViewPositionList.add(new Integer(position));
                v.setBackgroundColor(Color.parseColor("#1e1e1e"));
            }
            lastSelectedView = v;

        }
    }

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnReplaceImageTitleListener{
        void onReplaceTitleImage(String titleName);
    }

    public void setOnReplaceImageTitleListener(OnReplaceImageTitleListener replaceImageTitleListener){
        this.mOnReplaceImageTitleListener = replaceImageTitleListener;
    }
}
