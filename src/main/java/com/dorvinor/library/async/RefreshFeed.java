/*
 * Fetches the publication feed through the form request and turns each listed title into one
 * NewsFeedObj for its first issue. The combined list goes to NewsMagService.refreshFeeds. A result
 * other than 1 or a parse error ends in service.stopRefresh instead. A network failure calls
 * stopRefresh through the failure callback registered in the constructor, but the cached feed the
 * client falls back to is still parsed and delivered.
 */
package com.dorvinor.library.async;

import android.content.Context;

import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.service.NewsMagService;
import com.dorvinor.library.service.SmediaService;
import com.dorvinor.library.util.PubList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefreshFeed extends BaseTask implements RESTClient.OnFailureCallBack {

	private NewsMagService service;

	/**
	 * The cast requires a NewsMagService; any other SmediaService throws ClassCastException here.
	 */
	public RefreshFeed(Context context, SmediaService service) {
		super(context, 6);
		this.service = (NewsMagService) service;
		mSmhRestClientUsage.setOnFailureCallBack(this);
	}

	@Override
	protected void requestObj(Object sendObject, int type, Object obj) {
		// sendObject must be a List<RequestBody>.
		mSmhRestClientUsage.requestFormObj((List<RequestBody>) sendObject,
				mRequestType, obj);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		if (result == null) {
			return;
		}
		List<JSONObject> json_tiltes = new ArrayList<JSONObject>();
		List<NewsFeedObj> list_newspaper = new ArrayList<NewsFeedObj>();
		List<NewsFeedObj> list_magazine = new ArrayList<NewsFeedObj>();
		try {
			// getString also accepts a numeric 1, since org.json converts numbers to their string
			// form.
			if (result.getString("result").equals("1")) {
				JSONArray json_array = result.getJSONArray("titles");
				for (int i = 0; i < json_array.length(); i++) {
					JSONObject title_json = json_array.getJSONObject(i);
					json_tiltes.add(title_json);
					String publication_name = title_json
							.getString("publicationName");
					String type = title_json.getString("publicationType");
					// Any type other than newspaper is treated as a magazine and read from the
					// magazines array.
					if (type.equals("newspaper")) {
						NewsFeedObj news = convertJSONtoObj(publication_name,
								title_json.getJSONArray("issues"), false);
						list_newspaper.add(news);
					} else {
						NewsFeedObj magazine = convertJSONtoObj(
								publication_name,
								title_json.getJSONArray("magazines"), true);
						list_magazine.add(magazine);
					}
				}
			} else {
				service.stopRefresh();
				return;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			service.stopRefresh();
			return;
		}

		// Newspapers first, then magazines
		List<NewsFeedObj> temp = new ArrayList<NewsFeedObj>();
		// A feed ordered [magazine A, newspaper B, magazine C] becomes [B, A, C]; order within
		// each group is kept.
		temp.addAll(list_newspaper);
		temp.addAll(list_magazine);
		service.refreshFeeds(temp);

	}

	/**
	 * Builds one item per element, with idx set to its position, and skips elements whose fields
	 * fail to parse. Unlike convertJSONtoObj, it sets neither size nor publication name.
	 */
	private List<NewsFeedObj> loadObjectToList(JSONArray json_array,
			boolean is_magazine) {
		List<NewsFeedObj> list = new ArrayList<NewsFeedObj>();
		for (int i = 0; i < json_array.length(); i++) {
			try {
				JSONObject json_obj = json_array.getJSONObject(i).getJSONObject(
						"issue");
				NewsFeedObj news = new NewsFeedObj();
				news.setIdx(i);
				news.setItemThumbPath(json_obj.getString("cover"));
				int pageCount = Integer.parseInt(json_obj.getString("pages"));
				news.setPagesCount(pageCount);
				news.setDate(json_obj.getString("date"));
				news.setDisplayDate(json_obj.getString("displaydate"));
				news.setId(json_obj.getString("id"));
				news.setVersion(json_obj.getInt("version"));

				String title = PubList.getTitle(json_obj.getString("id").split(
						"_")[0]);
				news.setDescription(title);
				news.setMagazine(is_magazine);
				list.add(news);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Reads only element 0, so each title yields one item with idx 0; returns null when a required
	 * field is missing.
	 */
	private NewsFeedObj convertJSONtoObj(String publication,
			JSONArray json_array, boolean is_magazine) {
		try {
			JSONObject json = json_array.getJSONObject(0);
			JSONObject json_obj = json.getJSONObject("issue");
			NewsFeedObj news = new NewsFeedObj();
			news.setIdx(0);
			news.setItemThumbPath(json_obj.getString("cover"));
			int pageCount = Integer.parseInt(json_obj.getString("pages"));
			news.setPagesCount(pageCount);
			news.setDate(json_obj.getString("date"));
			news.setDisplayDate(json_obj.getString("displaydate"));
			news.setId(json_obj.getString("id"));
			String size = json_obj.getString("size");
			news.setSize(size);
			news.setVersion(json_obj.getInt("version"));
			// The title key is the id part before the first underscore: id x_12 gives key x.
			String title = PubList.getTitle(json_obj.getString("id").split("_")[0]);
			news.setDescription(title);
			news.setMagazine(is_magazine);
			news.setPublicationName(publication);
			return news;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

	@Override
	public void onFailure() {
		service.stopRefresh();
	}
}
