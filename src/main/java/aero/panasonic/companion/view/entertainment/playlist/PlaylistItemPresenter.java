/*
 * The contract for filling one playlist row: present pushes an item's image, title, subtitle and
 * State into a PlaylistItemView and connects the row's tap and overflow menu to the screen's play
 * and remove listeners, while refreshState receives the same view and item but no listeners.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.playlist.PlaylistItem;

/** Presents one playlist row. */
public interface PlaylistItemPresenter {

  enum State { PLAYING, PAUSED, INACTIVE }

  enum Mode { AUDIO, VIDEO }

  interface ItemClickListener {
    void onItemClicked();
  }

  interface OverflowClickListener {
    void onPlayNowClicked();

    void onRemoveClicked();
  }

  interface PlaylistItemView {
    void setImage(Media media);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setState(State state, Mode mode);

    void setOverflowClickListener(OverflowClickListener listener);

    void setItemClickListener(ItemClickListener listener);
  }

  void present(PlaylistItemView view, PlaylistItem item, PlaylistPresenter.ItemPlayListener itemPlayListener,
               PlaylistPresenter.ItemRemoveListener itemRemoveListener);

  void refreshState(PlaylistItemView view, PlaylistItem item);
}
