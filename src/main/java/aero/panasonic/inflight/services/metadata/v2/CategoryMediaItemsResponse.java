package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

/**
 * Holds the media item list exactly as given to the constructor.
 */
public class CategoryMediaItemsResponse {
    private List<MediaItem> mediaItems;

    CategoryMediaItemsResponse(List<MediaItem> items) {
        try {
            this.mediaItems = items;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the list of media items.
     * 
     * @return List - Array list of media items
     */
    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    /**
     * Get the category id.
     * 
     * @return String The Category ID
     */
    public String getCategoryId() {
        // Always returns null; no category id is stored in this class.
        return null;
    }

    /**
     * Get the number of items available for this category
     * 
     * @return int Total number of items
     */
    public int getTotalItemCount() {
        // Always returns 0, whatever the size of the media item list.
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaItems: ").append(mediaItems).append(", Category id: ").append((String) null)
                .append(", total items: ").append(0);

        return sb.toString();

    }
}
