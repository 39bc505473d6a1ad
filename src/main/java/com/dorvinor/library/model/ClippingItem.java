/*
 * Plain holder for one clipping's fields, read and written only through the getters and setters
 * below. Nothing is checked or filled in, so the ints stay 0 and the strings stay null until their
 * setters run.
 */
package com.dorvinor.library.model;

/** One clipping: a cropped page image with the article it belongs to. */
public class ClippingItem {
    /**
     * The class never assigns this itself; it is 0 until setId is called.
     */
    private int id;
    private String newsFeedObjId;
    private String uriPath;
    private String titleString;
    private String contentString;
    private String articleID;
    private int pageNum;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNewsFeedObjId() { return newsFeedObjId; }
    public void setNewsFeedObjId(String newsFeedObjId) { this.newsFeedObjId = newsFeedObjId; }
    public String getUriPath() { return uriPath; }
    public void setUriPath(String uriPath) { this.uriPath = uriPath; }
    public String getTitleString() { return titleString; }
    public void setTitleString(String titleString) { this.titleString = titleString; }
    public String getContentString() { return contentString; }
    public void setContentString(String contentString) { this.contentString = contentString; }
    public String getArticleID() { return articleID; }
    public void setArticleID(String articleID) { this.articleID = articleID; }
    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
}
