package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width by the box-art shape of the media it shows: posters are
 * portrait, albums square, TV channels wide.
 */
public class AspectRatioFrameLayout extends FrameLayout {

  public enum AspectRatioType {
    Undefined(0f),
    Poster(1.5f),
    Square(1f),
    Wide(9f / 16f);

    final float heightPerWidth;

    AspectRatioType(float heightPerWidth) {
      this.heightPerWidth = heightPerWidth;
    }

    public static AspectRatioType getTypeForMedia(Media media) {
      if (media == null) {
        return Undefined;
      }
      if (media instanceof MusicAlbum || media instanceof MusicSong || media instanceof RadioCategory
          || media instanceof Audiobook || media instanceof Game) {
        return Square;
      }
      if (media instanceof LiveTVChannel) {
        return Wide;
      }
      return Poster;
    }
  }

  private AspectRatioType aspectRatioType = AspectRatioType.Undefined;

  public AspectRatioFrameLayout(Context context) {
    super(context);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AspectRatioType getAspectRatioType() {
    return aspectRatioType;
  }

  public void setAspectRatioType(AspectRatioType aspectRatioType) {
    if (this.aspectRatioType != aspectRatioType) {
      this.aspectRatioType = aspectRatioType;
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float ratio = aspectRatioType.heightPerWidth;
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (ratio > 0f && width > 0) {
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY));
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
