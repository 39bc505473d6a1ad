package com.dorvinor.library.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dorvinor.library.util.Downloader;
import com.dorvinor.library.util.FileManager;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

/**
 * Represent News Feed Object of which users can download, etc.
 */
public class NewsFeedObj extends Observable  implements Serializable {
	
	/**
	 * Changing this value makes objects serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1025L;
	
	/**
	 * Represent the {@link com.dorvinor.library.util.Downloader} state of current {@link com.dorvinor.library.model.NewsFeedObj} object.
	 */
	public static enum NewsFeedState { notAvailable, available, authenticating, downloading, pauseDownload, queuedDownload, unzipping, goodToRead, checking }

	/**
	 * Represent the event of current {@link com.dorvinor.library.model.NewsFeedObj} object.
	 */
	public static enum Event { normal, click, notify, error, block }
	
	public  NewsFeedState newsFeedState = NewsFeedState.notAvailable;
	
	public Event newsFeedEvent = Event.normal;

	public  String 	itemThumbPath 	        = null;
	public  String 	itemFileSize 	        = null;
	
	public  int 	pagesCount 	            = 0;
	public  int		downloadProgress        = 0;
	
	public 	int     idx						= 0;
	public 	String  date 					= null;
	public 	String  displayDate		        = null;
	
	public  String 	id                      = null;
	public  String  url                     = null;
	public  String  downloadFileName        = null;
	public  String 	unzipFilePath 	        = null;
	/**
	 * pdf file key for decrypting files.
	 */
	public  String fileKey                  = null;
	/**
	 * filesize_num value file size of issue in bytes
	 */
	public 	long  	fileSizeNum             = 0;
	/**
	 * total size of pdf already downloaded.
	 */
	public 	long  finishedFileSizeNum       = 0; // total size of pdf already downloaded
	
	/**
	 * Transient fields are not serialized, so after deserialization the downloader and cached
	 * thumbnail are null until set again.
	 */
	private transient Downloader downloader = null;
	private transient Bitmap thumbnail_bm   = null;                 //cached thumbnail bitmap
	
	private boolean isSpecial 				= false;
	/**
	 * New issues start locked and owned; callers must clear these explicitly.
	 */
	private boolean isLocked 				= true;
	
	private int version 					= 0;
	private String md5Value 				= null;

	/**
	 * Page numbering here starts at 1.
	 */
	private int currentPageNum 				= 1;
	
	private boolean isMagazine 		        = false;                    //this is if an issue is either of a newspaper (false) or magazine (true)
	
	private boolean deleteMode 		        = false;
	
	
	private String sku_id 			        = "";
	private String sku_price 		        = "";
	private boolean owned                   = true;
	private String description              = "";
	private String downloadDate             = "";
	private String downloadedTime           = "";
	private String publicationName          = "";
	private String size;
	private String frequency;

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getDownloadedTime() {
		return downloadedTime;
	}

	public void setDownloadedTime(String downloadedTime) {
		this.downloadedTime = downloadedTime;
	}

	public String getPublicationName() {
		return publicationName;
	}

	public void setPublicationName(String publicationName) {
		this.publicationName = publicationName;
	}

	public void deleteMode(boolean mode) {
		deleteMode = mode;
	}
	
	public boolean getDeleteMode() {
		return deleteMode;
	}
	
	public void setDescription(String str) {
		description = str;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setOwned(boolean b) {
		owned = b;
	}
	
	public boolean getOwned() {
		return owned;
	}
	
	public void setSku_id(String str) {
		sku_id = str; 
	}
	
	public String getSku_id() {
		return sku_id;
	}
	
	public void setSku_price(String str) {
		sku_price = str;
	}
	
	public String getSku_price() {
		return sku_price;
	}
	
	public void setMagazine(boolean b) {
		isMagazine = b;
	}
	
	public boolean isMagazine() {
		return isMagazine;
	}
	
	/**
	 * Matches by id through eqaulsTo, not by reference. A null list or obj gives false.
	 */
	public static boolean hasObj(List<NewsFeedObj> list, NewsFeedObj obj) {
		if(list==null || obj==null) return false;
		for(NewsFeedObj o : list) {
			if(o.eqaulsTo(obj)) return true;
		}
		return false;
	}
	
	public String getBigImageFileName() {
		return id + "_big";
	}
	
	public String getImageFileName() {
		return id;
	}
	
	/**
	 * Get the {@link NewsFeedObj} from the list by {@link NewsFeedObj#id}.
	 * @param  list list of {@link NewsFeedObj} objects.
	 * @param  id   id of {@link NewsFeedObj} object.
	 * @return {@link NewsFeedObj} object if found, otherwise return null.
	 */
	public static NewsFeedObj getObj(List<NewsFeedObj> list, String id) {
		// Any exception while scanning, such as a null list or an element with a null id, is
		// swallowed and reported as not found.
		try {
			for(NewsFeedObj obj : list) {
				if(obj.getId().equals(id)) {
					return obj;
				}
			}
		}
		catch(Exception e) {}
		return null;
	}
	
	/**
	 * Get sub-list of the list of {@link NewsFeedObj} objects with the {@link NewsFeedObj#newsFeedState}.
	 * @param  objList source list of {@link NewsFeedObj} objects.
	 * @param  state   state of {@link NewsFeedObj} object to filter by.
	 * @return list of {@link NewsFeedObj} objects filtered by the given state.
	 */
	public static List<NewsFeedObj> getObjList(List<NewsFeedObj> objList, NewsFeedState state) {
		// Always returns a new list, which is empty for a null source, so callers never get null.
		// The source list is left unchanged.
		List<NewsFeedObj> objFilteredList = new ArrayList<NewsFeedObj>();
		
		if(objList!=null) {
			for(NewsFeedObj obj : objList) {
				if(obj.getNewsFeedState()==state) 
					objFilteredList.add(obj);
			}
		}
		
		return objFilteredList;
	}
	
	/**
	 * Sort the given list of {@link NewsFeedObj} objects by date.
	 * @param objList list of {@link NewsFeedObj} objects.
	 */
	public static void sortObjListByDate(List<NewsFeedObj> objList ) {
		// Sorts the given list in place, newest first. A null list is ignored.
		if(objList!=null)
			Collections.sort(objList, new NewsFeedObjComparator());
	}
	
	//State Changed
	public void stateChanged() {
		// setChanged must come first, otherwise Observable skips the notification.
		setChanged();
		notifyObservers();
	}
	
	//Getters and Setters. 
	
	public  String 	getId() 							{  return id;  											}
	public 	void 	setId(String idStr) 				{  id = idStr;  										}
	
	public  String 	getUrl() 							{  return url;  										}
	public  void 	setUrl(String idStr) 				{  url = idStr;  										}
	
	public  String getDownloadFileName() 				{  return downloadFileName;  							}
	public 	void   setDownloadFileName(String dfn) 		{  downloadFileName = dfn;  							}
	
	public 	String getUnzipFilePath() 					{  return unzipFilePath;  								}
	public 	void   setUnzipFilePath(String filePath) 	{  unzipFilePath = filePath; }
	
	public  long 	getFileSizeNum() 					{  return fileSizeNum;  								}
	public 	void 	setFileSizeNum(long fileSizeNum) 	{  this.fileSizeNum = fileSizeNum; 						}
	
	public  long 	getFinishedFileSizeNum()			{  return finishedFileSizeNum;  						}
	public 	void 	setFinishedFileSizeNum(long fileSizeNum) {  this.finishedFileSizeNum = fileSizeNum; 	}
	
	public 	int 	getPagesCount() 					{  return pagesCount;  									}
	public 	void 	setPagesCount(int pagesCount) 		{  this.pagesCount = pagesCount; 						}
	
	public 	int 	getDownloadProgress() 				{  return downloadProgress;  							}
	public 	void 	setDownloadProgress(int progress) 	{  this.downloadProgress = progress; 					}
	
	public NewsFeedState getNewsFeedState() 			{  return newsFeedState;  								}
	/**
	 * Observers are notified on every call, even when the state is unchanged.
	 */
	public 	void 	setNewsFeedState(NewsFeedState newsFeedState) {  this.newsFeedState = newsFeedState; 
															this.stateChanged();  
														}
	
	public String getItemFileSize() 					{  return itemFileSize;  								}
	public void setItemFileSize(String itemFileSize) 	{  this.itemFileSize = itemFileSize; 					}
	
	public String getItemThumbPathBig() {
		String thumbPath = this.itemThumbPath;
		if(thumbPath!=null && !thumbPath.isEmpty()) {
			// Every occurrence of "thumb" is replaced, so "a/thumb/x_thumb.jpg" becomes
			// "a/thumb_big/x_thumb_big.jpg".
			thumbPath= thumbPath.replace("thumb", "thumb_big");
		}
		return thumbPath;
	}
	
	/**
	 * Returns the big-image path. Use getSmallItemThumbPath for the stored path as is.
	 */
	public String getItemThumbPath() {
		return getItemThumbPathBig();
	}
	
	public String getSmallItemThumbPath() 				{  return itemThumbPath;  								}
	public void setItemThumbPath(String thumbURL) 		{  this.itemThumbPath = thumbURL; 						}
	
	public String getDate() 							{  return date;  										}
	public void setDate(String date) 					{  this.date = date;  									}
	
	public String getDisplayDate() 						{  return displayDate;  								}
	public void setDisplayDate(String displayDate) 		{  this.displayDate = displayDate;  					}
	
	public int  getIdx() 								{  return idx;  										}
	public void setIdx(int idx) 						{  this.idx = idx;  									}
	
	
	/**
	 * Equality is by id only. A null id on this object throws NullPointerException.
	 */
	public boolean eqaulsTo(NewsFeedObj obj) {
		return this.id.equals(obj.id);
	}
	
	public Downloader getDownloader() 				{	return downloader;									}
	public void setDownloader(Downloader downloader){	this.downloader = downloader;						}
	
	public String getFileKey() 						{	return fileKey;										}
	public void setFileKey(String fileKey) 			{	this.fileKey = fileKey;								}
	
	public Bitmap getThumbnail() 					{	return thumbnail_bm;								}
	public void setThumbnail(Bitmap thumbnail_bm) 	{	this.thumbnail_bm = thumbnail_bm;					}
	
	public boolean isSpecial() 					{	return isSpecial;  										}
	public void setSpecial(boolean isSpecial) 	{	this.isSpecial = isSpecial;  							}
	
	public boolean isLocked() 					{	return isLocked;  										}
	public void setLocked(boolean isLocked) 	{	this.isLocked = isLocked;  								}
	
	public int getVersion() 								{  return version;  									}
	public void setVersion(int version) 					{  this.version = version;  							}
	
	public String getMd5Value() 							{  return md5Value;  									}
	public void setMd5Value(String md5Value) 				{  this.md5Value = md5Value;  							}
	
	public int getCurrentPageNum() 							{  return currentPageNum;  								}
	public void setCurrentPageNum(int currentPageNum) 		{  this.currentPageNum = currentPageNum;  				}
	
	public String getDownloadDate() 							{  return downloadDate;  								}
	public void setDownloadDate(String date) 				{  this.downloadDate = date;  							}

	/**
	 * Attempt to set the {@link ImageView} with the image from the {@link NewsFeedObj} corresponding bitmap.
	 * If the {@link NewsFeedObj} object has not bitmap, try to make use of {@link FileManager#getImgCache(String)}
	 * function on the {@link NewsFeedObj#id}. If the bitmap is still not available, then execute the given 
	 * {@link AsyncTask} for loading the bitmap from the {@link #getItemThumbPath()} url.  
	 * 
	 * @param imgView {@link ImageView} object on which bitmap would be loaded.
	 * @param asyncTask {@link AsyncTask} which to be used to batch-load.
	 * @param obj {@link NewsFeedObj} object, corresponding to which the bitmap will be loaded.
	 */
	public static void setOrDownloadBitmapForView(ImageView imgView, AsyncTask asyncTask, NewsFeedObj obj) {
			// Lookup order is the in-memory thumbnail, then the file cache keyed by id, then a
			// download through asyncTask.
			if(imgView==null || obj==null)
				return;
			
			Bitmap bm = null;
			if(obj.getThumbnail()!=null) {
				bm = obj.getThumbnail();
			}
			else {
				File imgFile = FileManager.getImgCache( obj.getId() );
				if(imgFile!=null) {
					// The decoded bitmap is kept on the object, so later calls skip the file read.
					// A failed decode stores null, so the cache is tried again next time.
					bm = BitmapFactory.decodeFile( imgFile.getPath() );
					obj.setThumbnail(bm);
				}
			}
			
			if(bm!=null) {
				imgView.setImageBitmap(bm);
				updateStateOfObj(obj);
			}
			else {
				// An AsyncTask instance can run only once, so each call needs a fresh task. The
				// thumbnail URL is passed as the single parameter.
				asyncTask.execute( new String[]{ obj.getItemThumbPath() } );
			}
	}
	
	public static void updateStateOfObj(NewsFeedObj obj) {
	}
	
	/**
	 * Comparator for comparing {@link com.dorvinor.library.model.NewsFeedObj} objects by their dates.
	 *
	 * @see {@link java.util.Comparator}
	 */
	public static class NewsFeedObjComparator implements Comparator<NewsFeedObj> {
		
		/**
		 * Orders objects by date, newest first. Returns a negative integer, zero, or a positive integer as the first date is 
		 * later than, equal to, or earlier than the second date.
		 * Dates must be of format like 2013-10-21.
		 */
		@Override
		public int compare(NewsFeedObj obj1, NewsFeedObj obj2) {
			Date date1 = null;
			Date date2 = null;
			int result = 0;
			try {
				// Locale.ENGLISH keeps parsing independent of the device locale. A new formatter
				// is built per call because SimpleDateFormat is not thread-safe.
				date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(obj1.getDate());
				date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(obj2.getDate());
				// The arguments are reversed to give newest first. For example, obj1 "2013-10-21"
				// against obj2 "2013-10-20" gives a negative result, so obj1 sorts first.
				result = date2.compareTo(date1); 
			} catch (ParseException e) {
				// An unparseable date leaves result at 0, so the pair is treated as equal.
				e.printStackTrace();
			} 
			return result;
		}
	}  
}
