/*
 * Carries a content discovery request across a Binder as a Parcelable: a request type, a seat
 * class and a set of string and int query options. The constructor takes the request type and seat
 * class and defaults the rest: empty strings, startOffset 0, pageSize 150, and -1 for matchType
 * and treeDepth. writeToParcel and readFromParcel handle the fields in one fixed order, with the
 * request type sent as its integer id and mapped back through RequestType.getRequestTypeById. Each
 * setter assigns its value as given, without checks.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentDiscoveryRequestParcelable implements Parcelable {

	/**
	 * Sent as its integer id, so it must be non-null before writeToParcel runs.
	 */
	private RequestType requestType;
	private String contentName;
	private String formatVersion;
	private String rootCategory;
	private String format;
	private String lang;
	private String requestedFields;
	private String imageSizeSelector;
	private String imageResolution;
	private String contentType;
    private String text;
	private int matchType;
    private String tags;
    private String orderBy;
    private String sortOrder;
    private int startOffset;
    private int pageSize;
    private String contentUriList;
    private String price;
    private String tagNames;
    private String searchFilter;
    private int treeDepth;
    private String seatClass;
	
	/**
	 * Only the request type and seat class come from the caller; all other fields get the defaults
	 * below until a setter changes them.
	 */
	public ContentDiscoveryRequestParcelable(RequestType requestType, String seatClass) {
		this.requestType = requestType;
		this.seatClass = seatClass;
		this.contentName = "";
		this.rootCategory = "";
		this.format = "";
		this.requestedFields = "";
		this.imageSizeSelector = "";
		this.imageResolution = "";
		this.contentType = "";
		this.lang = "";
		this.tags = "";
		this.orderBy = "";
		this.sortOrder = "";
		this.startOffset = 0;
		// Default page size of 150, starting at offset 0.
		this.pageSize = 150;
		// matchType and treeDepth default to -1 rather than 0, so 0 stays a distinct value a
		// caller can set.
		this.matchType = -1;
		this.contentUriList = "";
		this.price = "";
		this.tagNames = "";
		this.text = "";
		this.searchFilter = "";
		this.treeDepth = -1;
		this.formatVersion = "";
	}

	/**
	 * Delegates to readFromParcel, so construction from a parcel and refilling an existing object
	 * share one read order.
	 */
	public ContentDiscoveryRequestParcelable(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Public, so an existing instance can be refilled from a parcel, which overwrites every field.
	 * The order here must match writeToParcel exactly: request type id, seat class, then the
	 * remaining fields down to formatVersion.
	 */
	public void readFromParcel(Parcel in) {
		// The int written by writeToParcel is turned back into a RequestType through its id.
		this.requestType = RequestType.getRequestTypeById(in.readInt());
		this.seatClass = in.readString();
		this.contentName = in.readString();
		this.rootCategory = in.readString();
		this.format = in.readString();
		this.requestedFields = in.readString();
		this.imageSizeSelector = in.readString();
		this.imageResolution = in.readString();
		this.contentType = in.readString();
		this.lang = in.readString();
		this.tags = in.readString();
		this.orderBy = in.readString();
		this.sortOrder = in.readString();
		this.startOffset = in.readInt();
		this.pageSize = in.readInt();
		this.matchType = in.readInt();
		this.contentUriList = in.readString();
		this.price = in.readString();
		this.tagNames = in.readString();
		this.text = in.readString();
		this.searchFilter = in.readString();
		this.treeDepth = in.readInt();
		this.formatVersion = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the request type's id rather than the object, and must stay in step with the read
		// order in readFromParcel.
		dest.writeInt(requestType.getRequestTypeId());
		dest.writeString(seatClass);
		dest.writeString(contentName);
		dest.writeString(rootCategory);
		dest.writeString(format);
		dest.writeString(requestedFields);
		dest.writeString(imageSizeSelector);
		dest.writeString(imageResolution);
		dest.writeString(contentType);
		dest.writeString(lang);
		dest.writeString(tags);
		dest.writeString(orderBy);
		dest.writeString(sortOrder);
		dest.writeInt(startOffset);
		dest.writeInt(pageSize);
		dest.writeInt(matchType);
		dest.writeString(contentUriList);
		dest.writeString(price);
		dest.writeString(tagNames);
		dest.writeString(text);
		dest.writeString(searchFilter);
		dest.writeInt(treeDepth);
		// formatVersion is written last, and readFromParcel reads it last.
		dest.writeString(formatVersion);
	}

	/**
	 * Android uses this creator to rebuild requests from a parcel and to allocate typed arrays of
	 * them.
	 */
	public static final Parcelable.Creator<ContentDiscoveryRequestParcelable> CREATOR = new Parcelable.Creator<ContentDiscoveryRequestParcelable>() {

		public ContentDiscoveryRequestParcelable createFromParcel(Parcel in) {
			return new ContentDiscoveryRequestParcelable(in);
		}

		public ContentDiscoveryRequestParcelable[] newArray(int size) {
			return new ContentDiscoveryRequestParcelable[size];
		}

	};

	public RequestType getRequestType() {
		return requestType;
	}

	public void setRequestType(RequestType requestType) {
		this.requestType = requestType;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}


	@Override
	public String toString() {
		// Reports only the seat class, not the query options.
		return "ContentDiscoveryRequestParcelable [seatClass="+ seatClass +"]";
	}


	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public void setFormatVersion(String formatVersion) {
		this.formatVersion = formatVersion;
	}

	public void setRootCategory(String rootCategory) {
		this.rootCategory = rootCategory;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setRequestedFields(String requestedFields) {
		this.requestedFields = requestedFields;
	}

	public void setImageSizeSelector(String imageSizeSelector) {
		this.imageSizeSelector=imageSizeSelector;
	}

	public void setImageResolution(String imageResolution) {
		this.imageResolution=imageResolution;
	}

	public void setContentType(String contentType) {
		this.contentType=contentType;
	}

	public void setLang(String lang) {
		this.lang=lang;
	}

	public void setTags(String tags) {
		this.tags=tags;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Stored as given; together with setPageSize it selects which slice of results the request
	 * asks for.
	 */
	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public void setContentUriList(String contentUriList) {
		this.contentUriList = contentUriList;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTagNames(String tagNames) {
		this.tagNames = tagNames;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setSearchFilter(String searchFilter) {
		this.searchFilter = searchFilter;
	}

	/**
	 * Stored as given; the constructor default is -1.
	 */
	public void setTreeDepth(int treeDepth) {
		this.treeDepth = treeDepth;
	}

	public String getContentName() {
		return contentName;
	}

	public String getFormatVersion() {
		return formatVersion;
	}

	public String getRootCategory() {
		return rootCategory;
	}

	public String getFormat() {
		return format;
	}

	public String getLang() {
		return lang;
	}

	public String getRequestedFields() {
		return requestedFields;
	}

	public String getImageSizeSelector() {
		return imageSizeSelector;
	}

	public String getImageResolution() {
		return imageResolution;
	}

	public String getContentType() {
		return contentType;
	}

	public String getText() {
		return text;
	}

	public int getMatchType() {
		return matchType;
	}

    public String getTags() {
        return tags;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getContentUriList() {
        return contentUriList;
    }

    public String getPrice() {
        return price;
    }

    public String getTagNames() {
        return tagNames;
    }

    public String getSearchFilter() {
        return searchFilter;
    }

    public int getTreeDepth() {
        return treeDepth;
    }
}
