/*
 * Adapter for library issue rows, each backed by a NewsFeedObj. Row views are kept per position in
 * viewMap and reused for that position only. Each getView registers the row's CalretecLibraryView
 * as an observer of its NewsFeedObj, then calls stateChanged on that item. setList swaps the whole
 * list and redraws.
 */
package com.dorvinor.library.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calretec.ui.CalretecLibraryView;
import com.dorvinor.library.R;
import com.dorvinor.library.model.NewsFeedObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibraryissuesAdapter extends BaseAdapter
{

	private CalretecLibraryView libraryIssue;
	private List<NewsFeedObj> list = new ArrayList<NewsFeedObj>();
	/**
	 * Holds every row view ever built for each position, so rows are never rebuilt or handed
	 * between positions.
	 */
	private HashMap<Integer, View> viewMap = new HashMap<Integer, View>();
	private Activity parentActivity;

	public LibraryissuesAdapter(Activity activity)
	{
		super();
		this.parentActivity = activity;
	}

	public void setList(List<NewsFeedObj> list)
	{
		Log.v("library", "No data");
		// The previous list is cleared before the reference is replaced; passing in the list
		// already held therefore leaves it empty.
		if(this.list != null && this.list.size() > 0)
		{
			this.list.clear();
			Log.v("library", list.size() + "");
		}
		this.list = list;
		notifyDataSetChanged();
	}

	public List<NewsFeedObj> getList()
	{
		return list;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns no item and a zero id for every position, so callers must use getList to reach
		// the data.
		return null;

	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
		// Views are cached per position instead of being recycled
		if(viewMap.containsKey(position) && viewMap.get(position) != null)
		{
			view = viewMap.get(position);
		}
		else
		{
			LayoutInflater layoutInflater = (LayoutInflater)parentActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(
					R.layout.smedia_item_library_recycleview, parent, false);
			viewMap.put(position, view);
		}

		initView(view, list.get(position));

		return view;
	}

	private void initView(View view, NewsFeedObj obj)
	{
		// The view is registered before stateChanged is called, so a notification raised by that
		// call can reach this row.
		libraryIssue = (CalretecLibraryView)view
				.findViewById(R.id.libraryissue);
		obj.addObserver(libraryIssue);
		obj.stateChanged();
	}

}
